/*
 * A dialog button listener that triggers the runtime permission request for SecondActivity's
 * permission list.
 */
package app.editor.overlay;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.syneno.man.menhairstyle.SecondActivity;

/**
 * Whichever button is pressed, this calls ActivityCompat.requestPermissions with the host
 * activity, SecondActivity.permissions and 102.
 */
public class SecondDialogListener implements DialogInterface.OnClickListener {
    public final SecondActivity activity;

    public SecondDialogListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 102,
        // whichever button was pressed.
        ActivityCompat.requestPermissions(activity.activity, SecondActivity.permissions, 102);
    }
}
