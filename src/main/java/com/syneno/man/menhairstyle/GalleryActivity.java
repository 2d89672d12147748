/*
 * On API 23 and later, launch asks for whichever of the storage and camera permissions is missing,
 * and it also makes sure the Man Hair Style folder exists in the public Pictures directory. The
 * camera path creates an empty JPEG there, records its file: URI in photoUri, and gives the camera
 * app a FileProvider content URI for the same file. The picker path turns the chosen item into a
 * file path when it can. onActivityResult then starts EditActivity_Man with one of these strings.
 * photoUri survives recreation through the saved-instance bundle, because this activity can be
 * destroyed while the camera app is in front.
 */
package com.syneno.man.menhairstyle;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;

import app.editor.overlay.NativeInitListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Man gallery: asks for storage and camera permissions, then hands a camera shot or a picked
 * image to EditActivity_Man through the "mcurrentphotopath" extra.
 */
public class GalleryActivity extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {

    /**
     * Holds the file: URI of the last file made by createImageFile, which is read when the camera
     * result arrives.
     */
    public Uri photoUri = null;
    /**
     * Set to photoUri just before a camera result is passed to the editor.
     */
    public Uri selectedUri = null;
    public static final int NO_RESULT = 0;


    public MoPubInterstitial interstitialAd;
    public MoPubView bannerView;

    public RequestParameters requestParams;

    public MoPubNative nativeAd;
    public LinearLayout parentLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the URI written by onSaveInstanceState, so a camera result still finds its file
        // after recreation.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        setContentView(R.layout.activity_gallery);

        parentLayout = findViewById(R.id.parent_view);

        SdkConfiguration configuration = new SdkConfiguration.Builder(getResources().getString(R.string.phicom_native_mpub)).build();
        // The ads SDK is set up with the native ad unit string resource, and NativeInitListener
        // gets this activity.
        MoPub.initializeSdk(GalleryActivity.this, configuration, new NativeInitListener(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list = new ArrayList<>();
            List<String> arrayList = new ArrayList<>();
            // arrayList gathers each permission that is not granted, whatever addIfNotGranted
            // returns.
            if (!addIfNotGranted(arrayList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                list.add("Write Storage");


            }
            if (!addIfNotGranted(arrayList, Manifest.permission.CAMERA)) {
                list.add("CAMERA");

            }
            // The request, with code 124, is made only when at least one permission is missing.
            if (arrayList.size() > 0) {
                requestPermissions(arrayList.toArray(new String[arrayList.size()]), 124);
            }
        }
        findViewById(R.id.imgcameraimage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This action string is the standard image-capture action.
                Intent camera_intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Without an app that handles the capture intent, the tap only logs an error.
                if (camera_intent.resolveActivity(getApplicationContext().getPackageManager()) == null) {
                    Log.e("Error", "This Application do not have Camera Application");
                    return;
                }
                File file = null;
                try {
                    // If the file cannot be created, the tap stops here and no camera is launched.
                    file = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // This local photoUri is a content URI and hides the field of the same name. The
                // field keeps the file: URI set by createImageFile.
                Uri photoUri = FileProvider.getUriForFile(GalleryActivity.this, "com.syneno.man.menhairstyle.provider", file);
                // Grants read and write on the URI to every app that can take the capture intent,
                // since which camera app will run is not known beforehand.
                for (ResolveInfo resolveInfo : getApplicationContext().getPackageManager().queryIntentActivities(camera_intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    getApplicationContext().grantUriPermission(resolveInfo.activityInfo.packageName, photoUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // "output" is the extra key a camera app reads to write the full-size image into
                // the given URI.
                camera_intent.putExtra("output", photoUri);
                startActivityForResult(camera_intent, 22);
            }
        });
        findViewById(R.id.imggalleryimage).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the system picker over external image media, and its result comes back
                // with request code 1.
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);

            }
        });
        // The folder must exist because createImageFile puts its temp file here, and
        // File.createTempFile throws when the directory is missing.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Man Hair Style");
        if (!file.exists()) {
            file.mkdirs();

        }



    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Shows the interstitialAd field once it is ready, and the callback argument is not used.
        if (interstitialAd.isReady())
            interstitialAd.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks do nothing. Request code 22 is the camera and 1 is the gallery pick.
        if (resultCode == RESULT_OK) {
            // Codes other than 1 and 22 return here. For code 22 the check below fails on
            // requestCode, so only the camera branch runs.
            if (requestCode != 1) {
                if (requestCode != 22) {
                    return;
                }
                // createImageFile sets this field, and onSaveInstanceState keeps it if the activity
                // is recreated while the camera is open.
                Uri uri = this.photoUri;
                // If photoUri was never set, the camera result is dropped and no editor starts.
                if (uri != null) {
                    this.selectedUri = uri;
                    Intent intent = new Intent(this, EditActivity_Man.class);
                    // The string passed is the file: URI form, that is "file:" followed by the
                    // absolute path of the captured JPEG.
                    intent.putExtra("mcurrentphotopath", this.selectedUri.toString());
                    startActivity(intent);
                }
            }
            // data must be non-null for the picked URI to be read.
            if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
                Uri selectedImage = data.getData();
                // Resolves the picked content URI to a file path through the DATA column. The
                // editor receives that path, or the URI itself when there is no path.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                String picturePath = selectedImage.toString();
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // The path replaces the URI string only when a first row exists and its DATA
                    // column is present and non-null. Otherwise the editor gets the content URI
                    // string.
                    if (cursor.moveToFirst() && columnIndex >= 0 && !cursor.isNull(columnIndex))
                        picturePath = cursor.getString(columnIndex);
                    cursor.close();
                }
                Intent intent = new Intent(this, EditActivity_Man.class);

                intent.putExtra("mcurrentphotopath", picturePath);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores photoUri, even when null, under the key that onCreate reads back.
        outState.putParcelable("photoUri", photoUri);
    }

    /**
     * These ad events are ignored.
     */
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }

    /**
     * Adds permission to list when it is not granted. Returns true if it is granted, below API 23,
     * or when a rationale should be shown. Returns false when it is not granted and no rationale
     * is due, for example before the first request.
     */
    public final boolean addIfNotGranted(List<String> list, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean checkSelfPermissionValue = true;
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // The permission joins the list whatever the return value, so onCreate requests it
                // in both cases.
                list.add(permission);
                if (!shouldShowRequestPermissionRationale(permission)) {
                    checkSelfPermissionValue = false;
                }
                return checkSelfPermissionValue;
            }
        }
        return true;
    }

    /**
     * The file name is "JPEG_", then a yyyyMMdd_HHmmss timestamp and "_", then a number chosen by
     * createTempFile, ending in ".jpg". As a side effect, photoUri is set to "file:" plus the
     * file's absolute path, which onActivityResult later hands to the editor.
     */
    public final File createImageFile() throws IOException {
        File image = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Man Hair Style"));
        this.photoUri = Uri.parse("file:" + image.getAbsolutePath());
        return image;
    }


}
