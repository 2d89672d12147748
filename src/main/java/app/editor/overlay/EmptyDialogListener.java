/*
 * A dialog button listener whose click does nothing. The SecondActivity given to the constructor
 * is not stored.
 */
package app.editor.overlay;

import android.content.DialogInterface;

import com.syneno.man.menhairstyle.SecondActivity;

public class EmptyDialogListener implements DialogInterface.OnClickListener {
    public EmptyDialogListener(SecondActivity secondActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
