/*
 * Lets the user get a source photo in one of two ways, by capturing it with a camera app or by
 * picking it from the device's image gallery, and then opens EditActivity_woman with that image's
 * location in the "mcurrentphotopath1" extra. onCreate starts the MoPub SDK and requests any
 * storage or camera permission not yet granted. It also wires the two buttons and creates the "Man
 * Hair Style" folder under the public Pictures directory. The camera path makes a temp file in
 * that folder, records its file: URI in photoUri and launches the capture with request code 2.
 * onActivityResult reads photoUri back, and onSaveInstanceState keeps it across recreation. The
 * gallery path uses request code 11 and turns the returned URI into a path through the media
 * store.
 */
package com.syneno.man.menhairstyle;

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

import app.editor.overlay.listener.WomanGallerySdkListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GalleryActivity_woman extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {
    /**
     * Request code 0, whose successful results onActivityResult ignores.
     */
    public static final int NO_RESULT = 0;
    public LinearLayout parentLayout;
    public RequestParameters requestParams;
    /**
     * Set only by createImageFile, as a file: URI of the capture target, and kept across a
     * recreation. It stays null until the camera flow has run.
     */
    public Uri photoUri = null;
    /**
     * Set from photoUri just before a successful capture opens the editor; the gallery path never
     * sets it.
     */
    public Uri selectedUri = null;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Restores the capture target, since this activity may be destroyed while the camera
            // app runs; without it a code-2 result would find photoUri null and do nothing.
            this.photoUri = bundle.getParcelable("photoUri");
        }
        setContentView(R.layout.activity_gallery_woman);
        this.parentLayout = findViewById(R.id.parent_view);
        // The ad unit id comes from a string resource, and completion of the initialization is
        // reported through the listener, which is given this activity.
        MoPub.initializeSdk(this,new SdkConfiguration.Builder(getResources().getString(R.string.phicom_native_mpub)).build(), new WomanGallerySdkListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionNames = new ArrayList<>();
            ArrayList<String> missingPermissions = new ArrayList<>();
            // addIfNotGranted lists each ungranted permission whatever it returns; the return
            // value only decides whether a display name also goes into permissionNames.
            if (!addIfNotGranted(missingPermissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                permissionNames.add("Write Storage");
            }
            if (!addIfNotGranted(missingPermissions, "android.permission.CAMERA")) {
                permissionNames.add("CAMERA");
            }
            // Only ungranted permissions are asked for, together, with request code 12; if both
            // are granted no request is made.
            if (missingPermissions.size() > 0) {
                String[] permissionArray = new String[missingPermissions.size()];
                missingPermissions.toArray(permissionArray);
                requestPermissions(permissionArray, 12);
            }
        }
        findViewById(R.id.imgcameraimage_woman).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // With no app able to handle the capture intent, the click only logs an error.
                if (intent.resolveActivity(getApplicationContext().getPackageManager()) == null) {
                    Log.e("Error", "This Application do not have Camera Application");
                    return;
                }
                File file = null;
                try {
                    // createImageFile also sets photoUri, which the result handling relies on; if
                    // the file cannot be created the capture is abandoned.
                    file = GalleryActivity_woman.this.createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The camera app gets a content: URI from FileProvider rather than the raw path;
                // the authority string must match a provider declared for the app, or
                // getUriForFile throws.
                Uri photoFileUri = FileProvider.getUriForFile(GalleryActivity_woman.this,"com.syneno.man.menhairstyle.provider", file);
                // MATCH_DEFAULT_ONLY is the same matching that startActivityForResult uses to pick a
                // target.
                List<ResolveInfo> queryIntentActivities = GalleryActivity_woman.this.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                Iterator<ResolveInfo> iterator = queryIntentActivities.iterator();
                // Let every camera app write to the shared file
                while (iterator.hasNext()) {
                    String packageName = iterator.next().activityInfo.packageName;
                    GalleryActivity_woman.this.getApplicationContext().grantUriPermission(packageName, photoFileUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                // The "output" extra tells the camera app where to write the full-size image, so
                // the result intent need not carry the picture.
                intent.putExtra("output", photoFileUri);
                // Request code 2 sends the result to the camera branch of onActivityResult.
                GalleryActivity_woman.this.startActivityForResult(intent, 2);
            }
        });
        findViewById(R.id.imggalleryimage_woman).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Lists images from the shared external media collection; the chosen item's
                // content URI comes back as the result data under request code 11.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                GalleryActivity_woman.this.startActivityForResult(intent, 11);
            }
        });
        // This is the same folder createImageFile writes into; mkdirs also creates missing
        // parents, and its result is not checked.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Man Hair Style");
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    // Adds a missing permission to the list; false when no rationale should be shown for it.
    public final boolean addIfNotGranted(List<String> list, String permission) {
        // Below API 23 this always returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Shows the ad as soon as loading completes, but only if it reports ready.
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }

    @Override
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

    public final File createImageFile() throws IOException {
        // The name is "JPEG_", a local timestamp in yyyyMMdd_HHmmss form and "_", and
        // createTempFile adds a random part before ".jpg", so two shots in the same second still
        // get distinct files; it throws IOException if the folder cannot be written.
        File imageFile = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Man Hair Style"));
        // Stores a file: URI of the absolute path, which onActivityResult later passes to the
        // editor as a string.
        this.photoUri = Uri.parse("file:" + imageFile.getAbsolutePath());
        return imageFile;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a result arriving after recreation can still find the capture file.
        outState.putParcelable("photoUri", this.photoUri);
    }

    public MoPubInterstitial interstitialAd;
    public MoPubNative nativeAd;
    public MoPubView bannerView;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri data;
        super.onActivityResult(requestCode, resultCode, intent);
        // 2: camera capture, 11: gallery pick
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case NO_RESULT /*0*/:
                    return;
                // After the editor starts, the break reaches the gallery check below, which fails
                // for code 2, so nothing more runs.
                case 2:
                    if (this.photoUri != null) {
                        this.selectedUri = this.photoUri;
                        if (this.selectedUri != null) {
                            Intent editIntent = new Intent(this, EditActivity_woman.class);
                            editIntent.putExtra("mcurrentphotopath1", this.selectedUri.toString());
                            startActivity(editIntent);
                            break;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }

                case 11:
                    break;
            }
            // The "_data" column holds a plain file path. The same extra therefore carries a file:
            // URI for camera shots and a bare path for gallery picks, or the picked URI itself when
            // there is no path.
            if (requestCode == 11 && resultCode == RESULT_OK && intent != null) {
                data = intent.getData();
                String[] projection = {"_data"};
                Cursor cursor = getContentResolver().query(data, projection, null, null, null);
                // Fallback used when the cursor is null or empty, lacks the column, or holds null
                // in it.
                String picturePath = data.toString();
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0 && !cursor.isNull(columnIndex))
                        picturePath = cursor.getString(columnIndex);
                    cursor.close();
                }
                Intent editIntent = new Intent(this, EditActivity_woman.class);
                editIntent.putExtra("mcurrentphotopath1", picturePath);
                startActivity(editIntent);
            }
        }
    }
}
