/*
 * Drives the text tool of both editor screens under Robolectric with native graphics. A tool
 * button opens a dialog whose 15-cell font grid turns the typed text into a ClipartView overlay on
 * a canvas layout, and whose colour button opens an AlertDialog with three sliders. The private
 * helpers hold the shared checks, and each test runs one of them once for the man screen and once
 * for the woman screen, passing that screen's button and canvas ids. Overlays are checked through
 * the bitmap in their ImageView: its width is compared with a Paint measurement at text size 100,
 * and its pixels are scanned for exact colours.
 */
package com.syneno.man.menhairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.editor.overlay.ClipartView;

/** Real graphics, so that the text overlay's pixels and font widths can be read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolTest {

    /**
     * Clicks the tool button and returns the dialog Robolectric recorded last, failing unless it
     * is showing; later findViewById calls work on this dialog.
     */
    private static Dialog openTextTool(Activity activity, int textTool) {
        activity.findViewById(textTool).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Scans column by column and stops at the first exact ARGB match, so only fully opaque pixels
     * of that colour count; anti-aliased edge pixels blended with the background do not.
     */
    private static boolean hasPixel(Bitmap bitmap, int colour) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void typedTextBecomesAnOverlay(Activity activity, int textTool, int canvasId) {
        RelativeLayout canvas = activity.findViewById(canvasId);
        Dialog dialog = openTextTool(activity, textTool);
        GridView fonts = dialog.findViewById(R.id.List_item11);
        // The grid must hold exactly 15 fonts, and every cell, built fresh with a null
        // convertView, previews the word Text.
        assertEquals(15, fonts.getAdapter().getCount());
        for (int i = 0; i < 15; i++) {
            assertEquals("Text", ((TextView) fonts.getAdapter().getView(i, null, fonts)).getText().toString());
        }

        // Tapping a font while the box is still empty must show the Add Text toast, leave the
        // canvas with its single child and close the dialog.
        fonts.performItemClick(null, 0, 0);
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(1, canvas.getChildCount());
        assertFalse(dialog.isShowing());

        // Reopening yields a new latest dialog; typing Hi and tapping cell 3 must add the overlay
        // as the canvas's second child, at index 1.
        dialog = openTextTool(activity, textTool);
        ((EditText) dialog.findViewById(R.id.Edit_Text_at)).setText("Hi");
        ((GridView) dialog.findViewById(R.id.List_item11)).performItemClick(null, 3, 3);
        assertFalse(dialog.isShowing());
        ClipartView text = (ClipartView) canvas.getChildAt(1);
        Bitmap drawn = ((BitmapDrawable) text.getImageView().getDrawable()).getBitmap();
        Paint paint = new Paint();
        paint.setTextSize(100f);
        float defaultWidth = paint.measureText("Hi");
        paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "n.OTF"));
        // The bitmap width must equal the width of Hi in the n.OTF asset font at size 100, rounded
        // half up; for example, 87.6 becomes (int) 88.1, which is 88. The next check, against the
        // default typeface, shows that cell 3 really selects that font.
        assertEquals((int) (paint.measureText("Hi") + 0.5f), drawn.getWidth());
        assertNotEquals((int) (defaultWidth + 0.5f), drawn.getWidth());
        // With no colour chosen the text is drawn white, so at least one pixel must be opaque
        // white.
        assertTrue(hasPixel(drawn, Color.WHITE));
    }

    /**
     * Runs EditorScreensTest.idle after the click and before reading the latest AlertDialog, which
     * is taken to be the picker.
     */
    private static AlertDialog openPicker(Dialog textDialog) {
        textDialog.findViewById(R.id.Text_Colors).performClick();
        EditorScreensTest.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void pick(AlertDialog picker, int red, int green, int blue, int button) {
        // Children 1 to 3 of the picker's LinearLayout are the red, green and blue SeekBars, and
        // child 0 is left alone; each must have a nonzero height, so a collapsed layout fails
        // here.
        LinearLayout sliders = (LinearLayout) shadowOf(picker).getView();
        for (int i = 1; i <= 3; i++) {
            assertTrue(sliders.getChildAt(i).getHeight() > 0);
        }
        ((SeekBar) sliders.getChildAt(1)).setProgress(red);
        ((SeekBar) sliders.getChildAt(2)).setProgress(green);
        ((SeekBar) sliders.getChildAt(3)).setProgress(blue);
        // BUTTON_POSITIVE applies the slider colour and BUTTON_NEGATIVE discards it.
        picker.getButton(button).performClick();
        EditorScreensTest.idle();
    }

    private static void pickedColourIsKeptAndCancelKeepsIt(Activity activity, int textTool, int canvasId) {
        Dialog dialog = openTextTool(activity, textTool);
        EditText box = dialog.findViewById(R.id.Edit_Text_at);
        assertEquals(Color.WHITE, box.getCurrentTextColor());
        // Sliders at 255, 0, 0 confirmed with the positive button must turn the box Color.RED;
        // cancelling the text dialog afterwards must not lose that colour.
        pick(openPicker(dialog), 255, 0, 0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, box.getCurrentTextColor());
        dialog.cancel();

        dialog = openTextTool(activity, textTool);
        box = dialog.findViewById(R.id.Edit_Text_at);
        assertEquals(Color.RED, box.getCurrentTextColor());
        AlertDialog picker = openPicker(dialog);
        SeekBar red = (SeekBar) ((LinearLayout) shadowOf(picker).getView()).getChildAt(1);
        // The reopened picker starts from the kept colour, so its red slider already reads 255.
        assertEquals(255, red.getProgress());
        // Moving the sliders to pure blue and pressing the negative button must leave the box red.
        pick(picker, 0, 0, 255, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.RED, box.getCurrentTextColor());

        box.setText("Hi");
        ((GridView) dialog.findViewById(R.id.List_item11)).performItemClick(null, 0, 0);
        RelativeLayout canvas = activity.findViewById(canvasId);
        Bitmap drawn = ((BitmapDrawable) ((ClipartView) canvas.getChildAt(1)).getImageView().getDrawable()).getBitmap();
        // The overlay added from cell 0 must contain pure red pixels and no pure blue ones, so the
        // colour reaches the drawn bitmap and not only the box.
        assertTrue(hasPixel(drawn, Color.RED));
        assertFalse(hasPixel(drawn, Color.BLUE));
    }

    @Test
    public void manTextToolAddsTypedTextInTheTappedFontAndRefusesEmptyText() {
        typedTextBecomesAnOverlay(EditorScreensTest.open(EditActivity_Man.class, "mcurrentphotopath"), R.id.imgtexs, R.id.relative);
    }

    @Test
    public void womanTextToolAddsTypedTextInTheTappedFontAndRefusesEmptyText() {
        typedTextBecomesAnOverlay(EditorScreensTest.open(EditActivity_woman.class, "mcurrentphotopath1"), R.id.womantext, R.id.relative_woman);
    }

    @Test
    public void manColourPickerColoursTheTextAndKeepsItUnlessCancelled() {
        pickedColourIsKeptAndCancelKeepsIt(EditorScreensTest.open(EditActivity_Man.class, "mcurrentphotopath"), R.id.imgtexs, R.id.relative);
    }

    @Test
    public void womanColourPickerColoursTheTextAndKeepsItUnlessCancelled() {
        pickedColourIsKeptAndCancelKeepsIt(EditorScreensTest.open(EditActivity_woman.class, "mcurrentphotopath1"), R.id.womantext, R.id.relative_woman);
    }
}
