package g.a;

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
public class g_2 {
    /**
     * a: the colour was chosen with OK. b: the dialog was cancelled.
     */
    public interface a {
        void a(g_2 dialog, int color);

        void b(g_2 dialog);
    }

    public final AlertDialog a;
    public int color;

    public g_2(Context context, int color, final a listener) {
        this.color = color;
        final View swatch = new View(context);
        swatch.setBackgroundColor(this.color);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        final SeekBar[] channels = new SeekBar[3];
        int[] values = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            channels[i] = new SeekBar(context);
            channels[i].setMax(255);
            channels[i].setProgress(values[i]);
            channels[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    g_2.this.color = Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
                    swatch.setBackgroundColor(g_2.this.color);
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
        this.a = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.a(g_2.this, g_2.this.color);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.b(g_2.this);
                    }
                })
                .create();
    }
}
