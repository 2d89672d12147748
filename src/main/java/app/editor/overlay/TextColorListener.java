package app.editor.overlay;

import com.syneno.man.menhairstyle.EditActivity_woman;

import app.colorpicker.ColorPickerDialog;

/**
 * The picked color is applied to the woman editor's text field and stored in textColor. onCancel
 * does nothing.
 */
public class TextColorListener implements ColorPickerDialog.OnColorPickerListener {
    public final EditActivity_woman activity;

    public TextColorListener(EditActivity_woman editActivity_woman) {
        activity = editActivity_woman;
    }

    @Override
    public void onCancel(ColorPickerDialog dialog) {
    }

    @Override
    public void onOk(ColorPickerDialog dialog, int color) {
        activity.textEditText.setTextColor(color);
        activity.textColor = color;
    }
}
