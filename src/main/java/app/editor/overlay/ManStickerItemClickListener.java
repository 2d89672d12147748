/*
 * Adds a new overlay to the man editor's canvas when an item in the sticker grid is tapped. The
 * tapped position indexes ClipartIconSet.clipartIcons, so the grid must list that array in the
 * same order, or a position past its end throws ArrayIndexOutOfBoundsException. Tapping the
 * overlay later clears the selection and hides stickerGallery.
 */
package app.editor.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.syneno.man.menhairstyle.EditActivity_Man;

public class ManStickerItemClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity_Man activity;

    public ManStickerItemClickListener(EditActivity_Man activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The canvas is made visible before the overlay is added in case it is still hidden.
        if (activity.canvasLayout.getVisibility() == View.GONE) {
            activity.canvasLayout.setVisibility(View.VISIBLE);
        }
        ClipartView overlay = new ClipartView(activity);
        overlay.activeClipart.setImageResource(ClipartIconSet.clipartIcons[position]);
        activity.canvasLayout.addView(overlay);
        // nextOverlayId is incremented after each use, so each added view gets a different id.
        overlay.setId(activity.nextOverlayId++);

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clearSelection();
                activity.stickerGallery.setVisibility(View.GONE);
            }
        });
    }
}
