/*
 * Clears the edit screen's current selection and hides its sticker gallery whenever the view it is
 * attached to is clicked.
 */
package app.editor.overlay;

import android.view.View;

import com.syneno.man.menhairstyle.EditActivity_Man;

public class HideOnClickListener implements View.OnClickListener {
    public final EditActivity_Man activity;

    public HideOnClickListener(EditActivity_Man activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSelection();
        activity.stickerGallery.setVisibility(View.GONE);
    }
}
