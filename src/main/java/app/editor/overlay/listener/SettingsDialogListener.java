/*
 * Acts as a dialog button handler for the start screen. Whichever button it is attached to, it
 * starts the system's application-details settings screen for this app's own package.
 */
package app.editor.overlay.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.syneno.man.menhairstyle.SecondActivity;

/**
 * Opens this app's page in the system settings, where the denied permissions can be allowed.
 */
public class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final SecondActivity activity;

    public SettingsDialogListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uri.fromParts builds a package:<name> uri, which tells the settings screen which app to
        // show.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
