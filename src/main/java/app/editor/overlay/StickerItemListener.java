/*
 * Each gallery click adds a new ClipartView to the activity's canvasLayout, showing the
 * textureIcons entry at the clicked position, with an id taken from the activity's counter.
 */
package app.editor.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.syneno.man.menhairstyle.EditActivity_woman;

/**
 * Adds an overlay showing textureIcons[position]. Clicking it clears the selection and hides
 * locatGallery.
 */
public class StickerItemListener implements AdapterView.OnItemClickListener {
    public final EditActivity_woman activity;

    public StickerItemListener(EditActivity_woman editActivity_woman) {
        activity = editActivity_woman;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // The canvas is made visible first, so the overlay shows even when the canvas was hidden.
        if (activity.canvasLayout.getVisibility() == View.GONE) {
            activity.canvasLayout.setVisibility(View.VISIBLE);
        }
        ClipartView holderView = new ClipartView(activity);
        // The array holds 20 entries, so only positions 0 to 19 work here.
        holderView.activeClipart.setImageResource(TextureIconSet.textureIcons[position]);
        activity.canvasLayout.addView(holderView);
        // Each overlay takes nextOverlayId as its id.
        holderView.setId(activity.nextOverlayId++);
        // ClipartView calls performClick on each touch down, so this listener runs whenever the
        // overlay is touched.
        holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.clearSelection();
                activity.locatGallery.setVisibility(View.GONE);
            }
        });
    }
}
