package app.editor.overlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syneno.man.menhairstyle.EditActivity_woman;
import com.syneno.man.menhairstyle.R;

/**
 * Lists font assets, each previewed as the word "Text".
 */
public class WomanFontListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public String[] fontNames;
    public Activity activity;

    /**
     * The service name is passed as a string literal rather than the constant, so the lint check
     * is suppressed.
     */
    @SuppressLint("WrongConstant")
    public WomanFontListAdapter(EditActivity_woman editActivity_woman, String[] fontNames2) {
        fontNames = fontNames2;
        activity = editActivity_woman;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) editActivity_woman.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return fontNames.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontHolder holder;
        // A recycled row keeps its holder in the tag, so findViewById runs only once per row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.textrawitem_pm, null);
            holder = new FontHolder();
            holder.label = (TextView) convertView.findViewById(R.id.txt_Font_at);
            convertView.setTag(holder);
        } else {
            holder = (FontHolder) convertView.getTag();
        }

        // fontNames entries are asset paths; a typeface is loaded from assets on every call,
        // including for recycled rows.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), fontNames[position]);
        holder.label.setTypeface(tf);
        holder.label.setText("Text");
        return convertView;
    }

    public static class FontHolder {
        public TextView label;
    }
}
