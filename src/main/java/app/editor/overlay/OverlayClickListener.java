/*
 * A click listener that clears the activity's selection and hides stickerGallery.
 * TextStyleListener attaches it to each text overlay.
 */
package app.editor.overlay;

import android.view.View;

import com.syneno.man.menhairstyle.EditActivity_woman;

public class OverlayClickListener implements View.OnClickListener {
    public final EditActivity_woman activity;

    public OverlayClickListener(EditActivity_woman editActivity_woman) {
        activity = editActivity_woman;
    }

    @Override
    public void onClick(View view) {
        activity.clearSelection();
        activity.stickerGallery.setVisibility(View.GONE);
    }
}
