package app.editor.overlay;

import android.view.View;

import com.syneno.man.menhairstyle.EditActivity_woman;

import app.colorpicker.ColorPickerDialog;

/**
 * Opens ColorPickerDialog starting at the current textColor. TextColorListener stores whatever
 * color is picked.
 */
public class ColorPickerClickListener implements View.OnClickListener {
    public final EditActivity_woman activity;

    public ColorPickerClickListener(EditActivity_woman editActivity_woman) {
        activity = editActivity_woman;
    }

    @Override
    public void onClick(View view) {
        new ColorPickerDialog(activity, activity.textColor, new TextColorListener(activity)).dialog.show();
    }
}
