/*
 * Start screen that sends the user to the man or woman photo gallery, shows a promotional banner
 * that opens a web page, and reacts to a denied storage permission. onCreate starts the MoPub SDK
 * and asks for storage and camera permissions in one batch, with code 102, when write storage is
 * not granted. It also wires the image buttons. Whether the banner shows comes from the "Splash"
 * preferences, and its cancel button only hides it on this screen instance. When the permission is
 * denied, one of two dialogs appears, and its buttons are handled by the dialog listener classes.
 * Pressing back broadcasts ACTION_CLOSE and finishes.
 */
package com.syneno.man.menhairstyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;

import app.editor.overlay.SecondDialogListener;
import app.editor.overlay.EmptyDialogListener;
import app.editor.overlay.listener.SettingsDialogListener;
import app.editor.overlay.listener.SecondSdkListener;

public class SecondActivity extends AppCompatActivity {

    public ImageView womanImage,manImage,secondImage, cancelButton;
    public RelativeLayout infoLayout;
    public boolean infoShown;
    /**
     * Requested together; index 0 is write storage, which is the only result
     * onRequestPermissionsResult inspects.
     */
    public static String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    
    public Activity activity = this;
    public LinearLayout parentLayout;
    public RequestParameters requestParams;
    public MoPubNative nativeAd;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_second);
        this.parentLayout = findViewById(R.id.parent_view);
        MoPub.initializeSdk(this,new SdkConfiguration.Builder(getResources().getString(R.string.phicom_native_mpub)).build(), new SecondSdkListener(this));
        // Only write storage is checked, so if it is already granted, read and camera are not
        // asked for here even when they are missing.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 102);
        }
        this.infoLayout = findViewById(R.id.man_phicom_info);
        this.cancelButton = findViewById(R.id.man_phicom_cancel);
        // The banner and the second image both open the same web page in whatever app handles VIEW
        // for it; startActivity throws ActivityNotFoundException if there is none.
        infoLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri uri = Uri.parse("http://1237.win.qureka.com");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            }
        });
        this.secondImage = findViewById(R.id.man_phicom_secnd);
        secondImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri uri = Uri.parse("http://1237.win.qureka.com");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            }
        });
        this.manImage = findViewById(R.id.imgman);
        this.womanImage = findViewById(R.id.imgwoman);
        manImage.setOnClickListener(new View.OnClickListener() {

            @SuppressLint({"ResourceType"})
            public void onClick(View view) {
                // The man and woman buttons differ only in the gallery activity they start, and
                // this activity stays on the back stack.
                Intent intent = new Intent(SecondActivity.this, GalleryActivity.class);
                SecondActivity.this.startActivity(intent);
            }
        });
        womanImage.setOnClickListener(new View.OnClickListener() {

            @SuppressLint({"ResourceType"})
            public void onClick(View view) {
                Intent intent = new Intent(SecondActivity.this, GalleryActivity_woman.class);
                SecondActivity.this.startActivity(intent);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Nothing is written to the "Splash" preferences here, so on the next onCreate the
                // stored "show" value again decides visibility.
                SecondActivity.this.infoLayout.setVisibility(View.GONE);
            }
        });
        // Private preferences file "Splash". A missing "show" key counts as false, which shows the
        // banner.
        this.infoShown = getSharedPreferences("Splash", MODE_PRIVATE).getBoolean("show", false);
        infoLayout.setVisibility(infoShown ? View.GONE : View.VISIBLE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        boolean shouldShowRequestPermissionRationale;
        AlertDialog.Builder builder;
        String string;
        // Stays null in the settings branch, so that dialog's negative button only dismisses it.
        EmptyDialogListener emptyDialogListener = null;
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        // An empty result array, which comes back when the request is interrupted, is ignored.
        if (grantResults.length <= 0) {
            return;
        }

        // The request code is not checked and only the first result counts; for the code-102
        // request that is write storage, so denying only the camera shows no dialog.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // True means the user denied before without blocking further prompts; false after
                // a denial usually means prompts are blocked, which leads to the settings dialog.
                shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                // Before API 23, permissions are granted at install time, so this path always uses
                // the settings dialog.
                shouldShowRequestPermissionRationale = false;
            }
            if (shouldShowRequestPermissionRationale) {
                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.permission_denied));
                builder.setMessage(getString(R.string.permission_storage_save));
                builder.setPositiveButton(getString(R.string.yes), new SecondDialogListener(this));
                string = getString(R.string.no);
                emptyDialogListener = new EmptyDialogListener(this);
            } else {
                builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.permission_denied));
                builder.setMessage(getString(R.string.permission_storage_save_settings));
                builder.setPositiveButton(getString(R.string.goToSettings), new SettingsDialogListener(this));
                string = getString(R.string.cancel);
            }
            builder.setNegativeButton(string, emptyDialogListener);
            builder.show();
        }
    }

    public void onBackPressed() {
        // Sends an implicit broadcast with action ACTION_CLOSE, so any receiver registered for it
        // can react, then ends this activity.
        sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }
}
