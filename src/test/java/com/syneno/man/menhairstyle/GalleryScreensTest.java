/*
 * Robolectric tests for the man and woman gallery screens, which take a photo from a camera app or
 * a picked gallery image and hand it to the matching editor. A shared helper drives the whole
 * round trip: the permission request on start, a camera intent with a FileProvider output file, a
 * picked image resolved through a fake content provider, and a camera result delivered after the
 * screen is recreated. Static helpers manage the shared external-storage folder and are reused by
 * EditorScreensTest, so storage must be set up before any screen starts.
 */
package com.syneno.man.menhairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest {

    /** Plays the gallery app: a picked image's "_data" is a path named after the uri, and none for image 0. */
    public static class PickedImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor.addRow throws if the array length differs from the column count, so the
            // screen's query must project exactly one column. For example, .../images/7 gives
            // /storage/picked/7.jpg, and .../images/0 gives null.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"0".equals(uri.getLastPathSegment()) ? null : "/storage/picked/" + uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * As on a device, the public Pictures folder lies in the external storage: one folder for the
     * whole run, since FileProvider keeps the roots it has read. Each test starts without the
     * app's folder in it.
     */
    public static final Path STORAGE = Paths.get("target", "external-storage").toAbsolutePath();

    public static void deviceStorage() {
        // Points both the storage root and the public-directory lookup at the same folder, so
        // Pictures resolves under STORAGE through either API.
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        // Removing the app folder lets each test check that the screen creates it again.
        removeFolder();
    }

    @Before
    public void setUp() {
        deviceStorage();
    }

    /** Empties and removes the app's folder under Pictures; the screens make it again. */
    private static File removeFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Man Hair Style");
        File[] left = folder.listFiles();
        // listFiles returns null when the folder is missing or is a plain file, and the loop then
        // runs over an empty array.
        for (File file : left == null ? new File[0] : left) {
            file.delete();
        }
        folder.delete();
        // Returns the path even though nothing is there any more, so callers can create or check
        // it.
        return folder;
    }

    /** A plain file where the folder goes, so nothing can be written into it. */
    public static void blockFolder() {
        try {
            // createNewFile returns true only when nothing was at the path, so this also asserts
            // that the removal worked.
            assertTrue(removeFolder().createNewFile());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void installCameraApp(Activity activity) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registers an activity that resolves ACTION_IMAGE_CAPTURE. Without it, the screens find
        // no camera app and start nothing, as nothingStartsWithoutCameraOrOnCancel checks.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    private static Activity photoReachesTheEditor(Class<? extends Activity> screen, int permissionCode, int cameraButton, int cameraCode,
                                                  int galleryButton, int galleryCode, Class<?> editor, String extra) {
        File folder = removeFolder();
        // During setup() the screen must request storage and camera permissions with its own code,
        // create the app folder, and add one view to parent_view.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(permissionCode, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        assertTrue(folder.isDirectory());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.parent_view)).getChildCount());

        installCameraApp(activity);
        activity.findViewById(cameraButton).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(cameraCode, capture.requestCode);
        // The capture intent's output extra must be a FileProvider content uri. Its last segment
        // names a file that must already exist in the app folder, named JPEG_ followed by an
        // 8-digit group, a 6-digit group and .jpg.
        Uri output = capture.intent.getParcelableExtra("output");
        assertEquals("content", output.getScheme());
        assertEquals("com.syneno.man.menhairstyle.provider", output.getAuthority());
        File shot = new File(folder, output.getLastPathSegment());
        assertTrue(shot.getName(), shot.getName().matches("JPEG_\\d{8}_\\d{6}_.*\\.jpg") && shot.isFile());
        // The camera result carries no data, so the screen must reuse the file it created and pass
        // its file: path to the editor.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent fromCamera = shadow.getNextStartedActivity();
        assertEquals(editor.getName(), fromCamera.getComponent().getClassName());
        assertEquals("file:" + shot.getAbsolutePath(), fromCamera.getStringExtra(extra));

        // Registers PickedImages under the authority that the picked uris use, so the screen's
        // query on them reaches it.
        Robolectric.buildContentProvider(PickedImages.class).create("picked.images");
        activity.findViewById(galleryButton).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(galleryCode, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Image 7 resolves to a _data path, which the editor receives as it is, with no file:
        // prefix.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.images/images/7")));
        Intent fromGallery = shadow.getNextStartedActivity();
        assertEquals(editor.getName(), fromGallery.getComponent().getClassName());
        assertEquals("/storage/picked/7.jpg", fromGallery.getStringExtra(extra));
        activity.findViewById(galleryButton).performClick();
        Uri noPath = Uri.parse("content://picked.images/images/0");
        // Image 0 has a null _data, so the screen falls back to passing the uri string itself.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(noPath));
        assertEquals(noPath.toString(), shadow.getNextStartedActivity().getStringExtra(extra));

        // The screen is recreated while the camera app is in front.
        activity.findViewById(cameraButton).performClick();
        Uri second = shadow.getNextStartedActivityForResult().intent.getParcelableExtra("output");
        // recreate() replaces the activity with a new instance. The result must still name the
        // second shot, so the pending file has to outlive the old instance.
        activity = controller.recreate().get();
        shadowOf(activity).callOnActivityResult(cameraCode, Activity.RESULT_OK, null);
        assertEquals("file:" + new File(folder, second.getLastPathSegment()).getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra(extra));
        return activity;
    }

    private static void nothingStartsWithoutCameraOrOnCancel(Class<? extends Activity> screen, int cameraButton, int galleryButton) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Clears whatever was started during setup, so the null checks below see only what the
        // buttons start.
        shadow.clearNextStartedActivities();
        activity.findViewById(cameraButton).performClick();
        // No camera app is registered yet, so the camera button starts nothing.
        assertNull(shadow.getNextStartedActivity());

        installCameraApp(activity);
        // With a file blocking the folder, the shot file cannot be made and no capture is started.
        blockFolder();
        activity.findViewById(cameraButton).performClick();
        assertNull(shadow.getNextStartedActivityForResult());
        // Restores the folder so the next click can create its shot file.
        removeFolder().mkdirs();
        activity.findViewById(cameraButton).performClick();
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        activity.findViewById(galleryButton).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.clearNextStartedActivities();
        // Cancelled results from either request must start no editor.
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void manGalleryHandsACameraShotOrAPickedImageToTheManEditor() {
        // Each gallery has its own request codes: the man gallery uses 124 for permissions, 22 for
        // the camera and 1 for picking, and the woman gallery uses 12, 2 and 11.
        GalleryActivity activity = (GalleryActivity) photoReachesTheEditor(GalleryActivity.class, 124, R.id.imgcameraimage, 22, R.id.imggalleryimage, 1,
                EditActivity_Man.class, "mcurrentphotopath");
        assertTrue(activity.interstitialAd.isReady());
    }

    @Test
    public void womanGalleryHandsACameraShotOrAPickedImageToTheWomanEditor() {
        GalleryActivity_woman activity = (GalleryActivity_woman) photoReachesTheEditor(GalleryActivity_woman.class, 12, R.id.imgcameraimage_woman, 2, R.id.imggalleryimage_woman, 11,
                EditActivity_woman.class, "mcurrentphotopath1");
        assertTrue(activity.interstitialAd.isReady());
    }

    @Test
    public void manGalleryStartsNothingWithoutACameraOrOnCancel() {
        nothingStartsWithoutCameraOrOnCancel(GalleryActivity.class, R.id.imgcameraimage, R.id.imggalleryimage);
    }

    @Test
    public void womanGalleryStartsNothingWithoutACameraOrOnCancel() {
        nothingStartsWithoutCameraOrOnCancel(GalleryActivity_woman.class, R.id.imgcameraimage_woman, R.id.imggalleryimage_woman);
    }
}
