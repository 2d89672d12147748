/*
 * Supplies the rows of the man editor's font list, one per entry in fontNames, each showing the
 * word "Text" in that font. Every entry is an asset path that is loaded as a Typeface each time a
 * row is bound. Recycled rows keep their TextView in a FontHolder tag, so findViewById runs only
 * when a row is first inflated.
 */
package app.editor.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syneno.man.menhairstyle.EditActivity_Man;
import com.syneno.man.menhairstyle.R;

public class ManFontListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public String[] fontNames;
    public Activity activity;

    public ManFontListAdapter(EditActivity_Man editActivity_man, String[] fontNames) {
        this.fontNames = fontNames;
        activity = editActivity_man;
        inflater = (LayoutInflater) editActivity_man.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the font path, so click handlers must index fontNames
        // by position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontHolder holder;
        // A null convertView means no row is available to reuse, so a new one is inflated and its
        // holder attached as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.textrawitem_pm, null);
            holder = new FontHolder();
            holder.label = convertView.findViewById(R.id.txt_Font_at);
            convertView.setTag(holder);
        } else {
            // Reused rows always carry a FontHolder, because every inflated row gets one set
            // above.
            holder = (FontHolder) convertView.getTag();
        }

        // Typeface.createFromAsset throws if the path is not found among the assets, so every
        // fontNames entry must be a valid asset path.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), fontNames[position]);
        holder.label.setTypeface(tf);
        holder.label.setText("Text");
        return convertView;
    }

    public static class FontHolder {
        public TextView label;
    }
}
