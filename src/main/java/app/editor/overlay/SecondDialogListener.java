package app.editor.overlay;

import android.content.DialogInterface;

import com.syneno.man.menhairstyle.SecondActivity;

/**
 * Whichever button is pressed, this calls d.f.b.a.d with the host activity,
 * SecondActivity.permissions and 102.
 */
public class SecondDialogListener implements DialogInterface.OnClickListener {
    public final SecondActivity activity;

    public SecondDialogListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        d.f.b.a.d(activity.hostActivity, SecondActivity.permissions, 102);
    }
}
