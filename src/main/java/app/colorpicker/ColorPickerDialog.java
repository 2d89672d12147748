/*
 * Builds, but does not show, an AlertDialog for choosing a colour: a 120-pixel-high swatch above
 * three SeekBars, each running from 0 to 255 and starting at the red, green or blue part of the
 * given colour. Moving any slider rebuilds the colour from all three bars into the color field and
 * repaints the swatch, so the field always matches what the swatch shows. The caller shows the
 * dialog through the dialog field, and its OK and Cancel buttons report to the listener.
 */
package app.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker dialog: a swatch of the colour over one slider each for red, green and blue. It
 * opens on the given colour; OK hands the chosen colour to the listener, Cancel only tells it.
 */
public class ColorPickerDialog {
    /**
     * onOk: the colour was chosen with OK. onCancel: the dialog was cancelled.
     */
    public interface OnColorPickerListener {
        void onOk(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    public final AlertDialog dialog;
    /**
     * Starts as the colour passed in, alpha included. After the first slider change it is rebuilt
     * with Color.rgb, which sets alpha to 255, so a translucent starting colour turns opaque once
     * a slider moves.
     */
    public int color;

    public ColorPickerDialog(Context context, int color, final OnColorPickerListener listener) {
        this.color = color;
        final View swatch = new View(context);
        swatch.setBackgroundColor(this.color);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        final SeekBar[] channels = new SeekBar[3];
        // Bar order 0, 1, 2 is red, green, blue, and the listener reads the bars in the same
        // order; for example, 0xFF336699 starts the bars at 51, 102 and 153.
        int[] values = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            // The progress is set before the listener is attached, so this initial value does not
            // rewrite color or repaint the swatch.
            channels[i].setProgress(values[i]);
            channels[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Reads all three bars, so the result does not depend on which one moved; bars
                    // at 255, 0 and 128 give 0xFFFF0080.
                    ColorPickerDialog.this.color = Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
                    swatch.setBackgroundColor(ColorPickerDialog.this.color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(channels[i]);
        }
        this.dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the colour last built from the sliders, or the starting colour if
                        // no slider moved.
                        listener.onOk(ColorPickerDialog.this, ColorPickerDialog.this.color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel(ColorPickerDialog.this);
                    }
                })
                .create();
    }
}
