/*
 * Each gallery click adds a new ClipartView to the activity's canvasLayout, showing the
 * clipartIcons entry at the clicked position, with a fresh id from the activity's counter.
 */
package app.editor.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.syneno.man.menhairstyle.EditActivity_woman;

/**
 * Adds an overlay showing clipartIcons[position]. Clicking it clears the selection and hides
 * stickerGallery.
 */
public class FrameItemListener implements AdapterView.OnItemClickListener {
    public final EditActivity_woman activity;

    public FrameItemListener(EditActivity_woman editActivity_woman) {
        activity = editActivity_woman;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The canvas is made visible first, so the new overlay shows even when the canvas was
        // hidden.
        if (activity.canvasLayout.getVisibility() == View.GONE) {
            activity.canvasLayout.setVisibility(View.VISIBLE);
        }
        ClipartView holderView = new ClipartView(activity);
        holderView.activeClipart.setImageResource(ClipartIconSet.clipartIcons[position]);
        activity.canvasLayout.addView(holderView);
        // Post-increment gives this overlay the current counter value and leaves the next value
        // for the following overlay.
        holderView.setId(activity.nextOverlayId++);
        // ClipartView calls performClick on each touch down, so this listener runs whenever the
        // overlay is touched.
        holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.clearSelection();
                activity.stickerGallery.setVisibility(View.GONE);
            }
        });
    }
}
