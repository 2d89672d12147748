package app.editor.overlay;

import com.syneno.man.menhairstyle.EditActivity_woman;

/**
 * The picked color is applied to the woman editor's text field and stored in textColor. b does
 * nothing.
 */
public class TextColorListener implements g.a.g_2.a {
    public final EditActivity_woman activity;

    public TextColorListener(EditActivity_woman editActivity_woman) {
        activity = editActivity_woman;
    }

    @Override
    public void b(g.a.g_2 dialog) {
    }

    @Override
    public void a(g.a.g_2 dialog, int i) {
        activity.textEditText.setTextColor(i);
        activity.textColor = i;
    }
}
