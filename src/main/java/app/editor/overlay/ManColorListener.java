package app.editor.overlay;

import com.syneno.man.menhairstyle.EditActivity_Man;

import app.colorpicker.ColorPickerDialog;

/**
 * The picked color is applied to the man editor's text field and stored in textColor. onCancel
 * does nothing.
 */
public class ManColorListener implements ColorPickerDialog.OnColorPickerListener {
    public final EditActivity_Man manActivity;

    public ManColorListener(EditActivity_Man editActivity_man) {
        manActivity = editActivity_man;
    }

    @Override
    public void onCancel(ColorPickerDialog dialog) {
    }

    @Override
    public void onOk(ColorPickerDialog dialog, int color) {
        manActivity.textEditText.setTextColor(color);
        manActivity.textColor = color;
    }
}
