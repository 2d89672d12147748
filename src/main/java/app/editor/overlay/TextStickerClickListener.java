/*
 * Turns the text typed in the editor into an image overlay when a font is picked from the dialog's
 * list. The text is drawn at size 100 in the chosen asset font and the current textColor onto a
 * bitmap just wide enough for it, and that bitmap becomes a new ClipartView on the canvas. The
 * dialog is cancelled whether or not an overlay was added.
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

import com.syneno.man.menhairstyle.EditActivity_Man;

public class TextStickerClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity_Man activity;
    public final Dialog dialog;

    public TextStickerClickListener(EditActivity_Man activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An empty string only shows a toast; no overlay is made.
        if (activity.textEditText.getText().toString().equals("")) {
            Toast.makeText(activity, "Add Text", Toast.LENGTH_SHORT).show();
        } else {
            final String text = activity.textEditText.getText().toString();
            try {
                // The position indexes activity.fontFiles, so the list must show the fonts in that
                // array's order.
                String fLocation = activity.fontFiles[position];
                Typeface currentTypeFace = Typeface.createFromAsset(activity.getAssets(), fLocation);
                Paint tempPaint = new Paint();
                tempPaint.setTextSize(100f);
                tempPaint.setTypeface(currentTypeFace);
                tempPaint.setTextAlign(Paint.Align.LEFT);
                tempPaint.setColor(activity.textColor);
                // Width is the measured text width rounded to the nearest pixel.
                int width = (int) (tempPaint.measureText(text) + 0.5f);
                // Ascent is negative, so negating it gives the height above the baseline. Example:
                // an ascent of -92.8 gives a baseline of 93.
                float baseline = (int) ((-tempPaint.ascent()) + 0.5f);
                // Continuing the example, a descent of 24.4 gives int(93 + 24.4 + 50) = 167, so 50
                // pixels of extra room sit below the text.
                int height = (int) (baseline + tempPaint.descent() + 50.0F);
                Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(image);
                canvas.drawText(text, 0, baseline, tempPaint);
                BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), image);
                if (activity.canvasLayout.getVisibility() == View.GONE) {
                    activity.canvasLayout.setVisibility(View.VISIBLE);
                }
                ClipartView overlay = new ClipartView(activity);
                overlay.activeClipart.setImageDrawable(drawable);
                activity.canvasLayout.addView(overlay);
                overlay.setId(activity.nextOverlayId++);
                overlay.setOnClickListener(new HideOnClickListener(activity));

            } catch (Exception unused) {
            }
        }

        if (activity.canvasLayout.getVisibility() == View.GONE) {
            activity.canvasLayout.setVisibility(View.VISIBLE);
        }
        // The dialog closes on every tap, including when the text was empty.
        this.dialog.cancel();
    }
}
