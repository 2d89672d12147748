/*
 * Robolectric tests for the man and woman editor screens, run with native graphics so bitmaps
 * really decode and encode. open() copies a drawable PNG into the app's Pictures folder and starts
 * an editor with its file: uri under the extra the galleries use. Shared helpers then drive tool
 * strips, overlay handles, photo drags and saving, checking layout params, visibilities,
 * broadcasts and toasts. Before every test, setUp resets external storage through
 * GalleryScreensTest, so each test starts without the app folder.
 */
package com.syneno.man.menhairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import app.editor.overlay.BackgroundIconSet;
import app.editor.overlay.ClipartIconSet;
import app.editor.overlay.ClipartView;
import app.editor.overlay.FrameIconSet;
import app.editor.overlay.StickerIconSet;
import app.editor.overlay.TextureIconSet;

/** Real graphics: the photo's file: uri is decoded as on a device, and the saved image is real. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorScreensTest {

    @Before
    public void setUp() {
        // Points external storage at the shared test folder and removes the app folder, so open()
        // recreates it and the save tests see no earlier output.
        GalleryScreensTest.deviceStorage();
    }

    /** Starts an editor as its gallery does, on a photo in the Pictures folder. */
    public static <T extends Activity> T open(Class<T> editor, String extra) {
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/Man Hair Style/photo.png");
        try {
            // mkdirs is needed because setUp removed the folder. Its result is not checked; if the
            // folder is missing, the copy fails instead.
            photo.getParentFile().mkdirs();
            // The source path is relative to the working directory, so the tests must run from the
            // module root.
            Files.copy(Paths.get("src/main/res/drawable/dadhi_1.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Intent intent = new Intent().putExtra(extra, "file:" + photo.getAbsolutePath());
        // setup() runs create, start and resume. The idle() after it lets posted main-looper work
        // finish before the caller inspects the screen.
        T activity = Robolectric.buildActivity(editor, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Robolectric's paused main looper does not run posted tasks on its own; this drains them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int resIdOf(ImageView view) {
        // Reads which drawable resource the image was created from, which works only for drawables
        // made from a resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static ClipartView overlay(RelativeLayout canvas, int index) {
        // Overlays are read from index 1 onward in the order they were added; these tests expect
        // child 0 to stay on the canvas after overlays are deleted.
        return (ClipartView) canvas.getChildAt(index);
    }

    /** Each tool opens its strip alone; an item adds an overlay of it; a canvas tap hides the handles and strips. */
    private static void stripsAddOverlays(Activity activity, int canvasId, int photoId, int[] tools, int[] strips, int[][] icons) {
        RelativeLayout canvas = activity.findViewById(canvasId);
        assertNotNull(((ImageView) activity.findViewById(photoId)).getDrawable());
        // For each tool i, clicking it must show strip i and hide every other strip. The strip's
        // adapter must hold the whole icon set, and its last view must show the last icon.
        // Clicking that item appends an overlay with id 1000 + i, so the third tool gives 1002.
        for (int i = 0; i < tools.length; i++) {
            activity.findViewById(tools[i]).performClick();
            for (int j = 0; j < strips.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, activity.findViewById(strips[j]).getVisibility());
            }
            Gallery strip = activity.findViewById(strips[i]);
            assertEquals(icons[i].length, strip.getAdapter().getCount());
            int last = icons[i].length - 1;
            assertEquals(icons[i][last], resIdOf((ImageView) strip.getAdapter().getView(last, null, strip)));
            strip.performItemClick(null, last, last);
            ClipartView added = overlay(canvas, canvas.getChildCount() - 1);
            assertEquals(1000 + i, added.getId());
            assertEquals(icons[i][last], resIdOf(added.getImageView()));
        }
        // Later additions are appended, so the first tool's overlay is still at index 1.
        assertEquals(icons[0][icons[0].length - 1], resIdOf(overlay(canvas, 1).getImageView()));
        // Clicking the tool of the open strip again hides that strip.
        activity.findViewById(tools[tools.length - 1]).performClick();
        assertEquals(View.GONE, activity.findViewById(strips[strips.length - 1]).getVisibility());
        activity.findViewById(tools[0]).performClick();
        // After the first strip is reopened, a tap on the empty canvas must close every strip and
        // hide each overlay's delete button and imageView.
        canvas.performClick();
        for (int strip : strips) {
            assertEquals(View.GONE, activity.findViewById(strip).getVisibility());
        }
        for (int i = 1; i < canvas.getChildCount(); i++) {
            assertEquals(View.INVISIBLE, overlay(canvas, i).deleteButton.getVisibility());
            assertEquals(View.INVISIBLE, overlay(canvas, i).imageView.getVisibility());
        }
    }

    @Test
    public void manEditorShowsThePhotoAndAddsDadhiHairAndStickerOverlays() {
        EditActivity_Man activity = open(EditActivity_Man.class, "mcurrentphotopath");
        // The editor's interstitial must report ready by the time open() returns.
        assertTrue(activity.interstitialAd.isReady());
        stripsAddOverlays(activity, R.id.relative, R.id.FinalImage,
                new int[]{R.id.imgdadhi, R.id.imgmenhair, R.id.imgsticker},
                new int[]{R.id.mandadhiView, R.id.manhairView, R.id.man_stickers},
                new int[][]{FrameIconSet.frameIcons, BackgroundIconSet.backgroundIcons, ClipartIconSet.clipartIcons});
    }

    @Test
    public void womanEditorShowsThePhotoAndAddsLocatHairAndStickerOverlays() {
        EditActivity_woman activity = open(EditActivity_woman.class, "mcurrentphotopath1");
        assertTrue(activity.interstitialAd.isReady());
        stripsAddOverlays(activity, R.id.relative_woman, R.id.FinalImage_woman,
                new int[]{R.id.womanlocat, R.id.womanhair, R.id.womansticker},
                new int[]{R.id.womanlocatView, R.id.womanhairView, R.id.woman_stickers},
                new int[][]{TextureIconSet.textureIcons, StickerIconSet.stickerIcons, ClipartIconSet.clipartIcons});
    }

    private static MotionEvent touch(int action, float rawX, float rawY) {
        // Builds a single-pointer event at the given position. Down and event times are 0 because
        // only the positions matter to the handlers under test.
        return MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
    }

    @Test
    public void overlayIsDraggedScaledRotatedAndDeletedByItsHandles() {
        EditActivity_Man activity = open(EditActivity_Man.class, "mcurrentphotopath");
        activity.findViewById(R.id.imgsticker).performClick();
        activity.stickerGallery.performItemClick(null, 0, 0);
        idle();
        ClipartView clip = overlay(activity.canvasLayout, 1);
        // Starts with the handles hidden, so the drag below can show that a touch brings them
        // back.
        clip.hideControls();

        // Dragging from (100, 100) to (150, 130) must leave the margins equal to the finger's
        // movement: 50 across and 30 down.
        clip.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        clip.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 130));
        clip.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 130));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clip.getLayoutParams();
        assertEquals(50, params.leftMargin);
        assertEquals(30, params.topMargin);
        assertEquals(View.VISIBLE, clip.scaleButton.getVisibility());
        assertEquals(View.VISIBLE, clip.imageView.getVisibility());
        // Lets the new margins lay out, so getWidth and getHeight below give the overlay's current
        // size.
        idle();

        int width = clip.getWidth();
        int height = clip.getHeight();
        // Dragging the scale handle 30 to the right grows the width by 60 and moves the left
        // margin from 50 to 20. The overlay widens equally on both sides of its centre, and the
        // height stays the same because the drag has no vertical part.
        clip.scaleButton.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 300));
        clip.scaleButton.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 330, 300));
        assertEquals(width + 60, params.width);
        assertEquals(height, params.height);
        assertEquals(20, params.leftMargin);
        idle();

        // The rotate handle's angle is measured around the overlay's centre on screen: the canvas
        // position, plus the margins, plus half the size.
        int[] canvasAt = new int[2];
        activity.canvasLayout.getLocationOnScreen(canvasAt);
        int centerX = canvasAt[0] + params.leftMargin + clip.getWidth() / 2;
        int centerY = canvasAt[1] + params.topMargin + clip.getHeight() / 2;
        // Moving from 100 px right of the centre to 100 px below it is a quarter turn clockwise,
        // because screen y grows downward, so the rotation reads 90 degrees.
        clip.rotateButton.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, centerX + 100, centerY));
        clip.rotateButton.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, centerX, centerY + 100));
        assertEquals(90f, clip.getRotation(), 0f);
        idle();

        // Turned a quarter, a drag 30 across and 40 down is 30 against the overlay's own height.
        clip.scaleButton.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 300));
        clip.scaleButton.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 330, 340));
        // As with the width, the change is doubled: 30 against the height gives height - 60. The
        // tolerance of 2 allows for rounding after the rotation.
        assertEquals(height - 60, params.height, 2);

        // setButton fixes the overlay: it stays at index 1, its rotate handle hides, and its
        // imageView is detached (indexOfChild returns -1). The delete button still works
        // afterwards and removes the overlay, leaving one canvas child.
        clip.setButton.performClick();
        assertEquals(clip, overlay(activity.canvasLayout, 1));
        assertEquals(View.INVISIBLE, clip.rotateButton.getVisibility());
        assertEquals(-1, clip.indexOfChild(clip.imageView));
        clip.deleteButton.performClick();
        assertEquals(1, activity.canvasLayout.getChildCount());
    }

    private static void photoFollowsTheFinger(ImageView photo) {
        // The first touch on the photo shows a toast. Moving from (100, 100) to (140, 170) sets
        // the margins to 40 and 70.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        assertEquals("Set image!", ShadowToast.getTextOfLatestToast());
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 140, 170));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photo.getLayoutParams();
        assertEquals(40, params.leftMargin);
        assertEquals(70, params.topMargin);
        // A new DOWN resets the anchor, so the second drag of (-10, +20) adds to the current
        // margins: 40 - 10 = 30 and 70 + 20 = 90, rather than jumping to the finger's position.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 190, 220));
        assertEquals(30, params.leftMargin);
        assertEquals(90, params.topMargin);
    }

    @Test
    public void dragMovesThePhotoInBothEditors() {
        photoFollowsTheFinger(open(EditActivity_Man.class, "mcurrentphotopath").finalImage);
        photoFollowsTheFinger(open(EditActivity_woman.class, "mcurrentphotopath1").finalImage);
    }

    /** Adds the first item of a strip as an overlay, saves, and finds that overlay in the saved image. */
    private static void saveWritesTheCanvas(Activity activity, int toolId, int stripId, int canvasId, int saveId) {
        activity.findViewById(toolId).performClick();
        ((Gallery) activity.findViewById(stripId)).performItemClick(null, 0, 0);
        idle();
        RelativeLayout canvas = activity.findViewById(canvasId);
        ClipartView clip = overlay(canvas, 1);
        // The expected colour comes from decoding the overlay drawable's source PNG from the
        // resources folder and sampling pixel (32, 32).
        int overlayColour = BitmapFactory.decodeFile("src/main/res/drawable/" + activity.getResources().getResourceEntryName(
                resIdOf(clip.getImageView())) + ".png").getPixel(32, 32);
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Man Hair Style");
        // The saved file's name must carry a time no earlier than this.
        long before = System.currentTimeMillis();

        activity.findViewById(saveId).performClick();
        // Saving announces the file to the media scanner, and that broadcast's data uri gives the
        // saved path.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(Uri.parse(scan.getDataString()).getPath());
        assertEquals(folder, saved.getParentFile());
        // The name must be a fixed prefix, a space, digits and .png. The digits are parsed as a
        // millisecond time and must not be earlier than the click.
        assertTrue(Long.parseLong(saved.getName().replaceAll("^15aug (\\d+)\\.png$", "$1")) >= before);
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // The saved image is the canvas: it has the same width, and its pixel at half the
        // overlay's size matches the overlay's colour, so the overlay is expected at the canvas's
        // top-left corner.
        assertEquals(canvas.getWidth(), image.getWidth());
        assertEquals(overlayColour, image.getPixel(clip.getWidth() / 2, clip.getHeight() / 2));
        assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());

        // With a plain file where the folder belongs, saving must fail: no second scan broadcast
        // is sent and a failure toast is shown.
        GalleryScreensTest.blockFolder();
        activity.findViewById(saveId).performClick();
        assertEquals(1, shadowOf(activity.getApplication()).getBroadcastIntents().size());
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manEditorSavesTheCanvasWithItsOverlays() {
        saveWritesTheCanvas(open(EditActivity_Man.class, "mcurrentphotopath"), R.id.imgdadhi, R.id.mandadhiView, R.id.relative, R.id.imgsave);
    }

    @Test
    public void womanEditorSavesTheCanvasWithItsOverlays() {
        saveWritesTheCanvas(open(EditActivity_woman.class, "mcurrentphotopath1"), R.id.womanlocat, R.id.womanlocatView, R.id.relative_woman, R.id.womansave);
    }

    @Test
    public void manEditorSharesTheLinkFromItsMenu() {
        EditActivity_Man activity = open(EditActivity_Man.class, "mcurrentphotopath");
        // The share item is looked up in the decor view, so it must be shown in the action bar
        // rather than in an overflow list.
        View share = activity.getWindow().getDecorView().findViewById(R.id.action_favorite);
        assertNotNull(share);
        share.performClick();
        // The menu item starts a chooser that wraps an ACTION_SEND intent; the intent's text is
        // the app's store link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details"));
        assertEquals("Share Link", ShadowToast.getTextOfLatestToast());
    }
}
