/*
 * Opens a color picker seeded with the editor's current textColor and passes the chosen color to a
 * ManColorListener.
 */
package app.editor.overlay;

import android.view.View;

import com.syneno.man.menhairstyle.EditActivity_Man;

import app.colorpicker.ColorPickerDialog;

public class OpenDialogClickListener implements View.OnClickListener {
    public final EditActivity_Man activity;

    public OpenDialogClickListener(EditActivity_Man activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog starts at activity.textColor, so it opens on the color last applied.
        new ColorPickerDialog(activity, activity.textColor, new ManColorListener(activity)).dialog.show();
    }
}
