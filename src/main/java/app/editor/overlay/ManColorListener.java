package app.editor.overlay;

import com.syneno.man.menhairstyle.EditActivity_Man;

/**
 * The picked color is applied to the man editor's text field and stored in textColor. b does
 * nothing.
 */
public class ManColorListener implements g.a.g_2.a {
    public final EditActivity_Man manActivity;

    public ManColorListener(EditActivity_Man editActivity_man) {
        manActivity = editActivity_man;
    }

    @Override
    public void b(g.a.g_2 dialog) {
    }

    @Override
    public void a(g.a.g_2 dialog, int i) {
        manActivity.textEditText.setTextColor(i);
        manActivity.textColor = i;
    }
}
