package app.editor.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syneno.man.menhairstyle.EditActivity_Man;
import com.syneno.man.menhairstyle.R;

public class ManImageGridAdapter extends BaseAdapter {
    public Context context;
    public int[] imageIds;
    /**
     * Static, so each new adapter replaces the inflater seen by every instance.
     */
    public static LayoutInflater inflater=null;

    /**
     * Shows one image per resource id in imageIds; getItem and getItemId return the position, so
     * click handlers must map positions to the same array.
     */
    public ManImageGridAdapter(EditActivity_Man manactivity, int[] imageIds) {
        context = manactivity;
        this.imageIds=imageIds;
        inflater = (LayoutInflater) manactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no row is reused.
        convertView = inflater.inflate(R.layout.emogbdayitem, null);
        ImageView ivImageView = convertView.findViewById(R.id.ii_Imge4);
        ivImageView.setImageResource(imageIds[position]);
        // setPadding takes pixels, so the 8-pixel gap around each image is not scaled by screen
        // density.
        ivImageView.setPadding(8, 8, 8, 8);
        return convertView;
    }
}
