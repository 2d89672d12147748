/*
 * When a font is picked from the list, draws the current text in that font and color onto a bitmap
 * and adds the bitmap as a new overlay on the canvas. The font is loaded from assets by the picked
 * position, the bitmap is sized from the text's measured width and font metrics, and the overlay
 * gets an id from the activity's counter. The dialog is closed whatever the outcome.
 */
package app.editor.overlay;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.syneno.man.menhairstyle.EditActivity_woman;

public class TextStyleListener implements AdapterView.OnItemClickListener {
    public final EditActivity_woman activity;
    public final Dialog dialog;

    public TextStyleListener(EditActivity_woman editActivity_woman, Dialog dialog) {
        activity = editActivity_woman;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Empty text only shows a toast and adds no overlay.
        if (activity.textEditText.getText().toString().equals("")) {
            Toast.makeText(activity, "Add Text", Toast.LENGTH_SHORT).show();
        } else {
            String text = activity.textEditText.getText().toString();
            try {
                // Render the text with the chosen font into a bitmap and add it as an overlay
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]);
                Paint paint = new Paint();
                paint.setTextSize(100.0f);
                paint.setTypeface(typeface);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setColor(activity.textColor);
                // The width is rounded to whole pixels. Text measuring 412.3 gives 412, and 412.6
                // gives 413.
                int width = (int) (paint.measureText(text) + 0.5f);
                // ascent is negative, so negating it gives the baseline's distance from the top of
                // the bitmap.
                float baseline = (int) (-paint.ascent() + 0.5f);
                // The height covers ascent plus descent plus 50 pixels of spare room below the
                // text.
                Bitmap bitmap = Bitmap.createBitmap(width, (int) (paint.descent() + baseline + 50.0f), Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawText(text, 0.0f, baseline, paint);
                BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                if (activity.canvasLayout.getVisibility() == View.GONE) {
                    activity.canvasLayout.setVisibility(View.VISIBLE);
                }
                ClipartView holderView = new ClipartView(activity);
                holderView.activeClipart.setImageDrawable(drawable);
                activity.canvasLayout.addView(holderView);
                holderView.setId(activity.nextOverlayId++);
                // Touching the overlay clears the selection and hides stickerGallery through
                // OverlayClickListener.
                holderView.setOnClickListener(new OverlayClickListener(activity));
            } catch (Exception e) {
                // The text is not added when the font or bitmap cannot be created
            }
        }
        // This runs even when no overlay was added, so the canvas is always visible after a pick.
        if (activity.canvasLayout.getVisibility() == View.GONE) {
            activity.canvasLayout.setVisibility(View.VISIBLE);
        }
        // Cancels the font dialog for empty text, success and failure alike.
        dialog.cancel();
    }
}
