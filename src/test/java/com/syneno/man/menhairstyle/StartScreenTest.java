/*
 * Robolectric tests for the start screen, SecondActivity. On start it requests three permissions
 * with code 102, shows an info banner and has one child in its ad container. Its banner, link
 * image and man and woman images start activities. Denied permissions lead either to a rationale
 * dialog or to a settings dialog, and back broadcasts a close action before finishing. Each test
 * builds a fresh activity through start().
 */
package com.syneno.man.menhairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private SecondActivity start() {
        // setup() runs create, start and resume, so the permission request and the banner already
        // exist when a test looks.
        return Robolectric.buildActivity(SecondActivity.class).setup().get();
    }

    @Test
    public void opensAsksForPermissionsShowsBannerAndAd() {
        SecondActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        assertEquals(View.VISIBLE, activity.infoLayout.getVisibility());
        assertEquals(1, activity.parentLayout.getChildCount());
    }

    @Test
    public void bannerAndLinkOpenTheWebAddressAndCancelHidesTheBanner() {
        SecondActivity activity = start();
        // The banner and the second image must open the same web address with ACTION_VIEW.
        activity.infoLayout.performClick();
        Intent fromBanner = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fromBanner.getAction());
        assertEquals("http://1237.win.qureka.com", fromBanner.getDataString());
        activity.secondImage.performClick();
        assertEquals(fromBanner.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Cancel hides the banner with GONE, so it no longer takes up space.
        activity.cancelButton.performClick();
        assertEquals(View.GONE, activity.infoLayout.getVisibility());
    }

    @Test
    public void manAndWomanOpenTheirGalleries() {
        SecondActivity activity = start();
        activity.manImage.performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.womanImage.performClick();
        assertEquals(GalleryActivity_woman.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedWithRationaleAsksAgainOnYesAndNothingOnNo() {
        SecondActivity activity = start();
        // With a rationale due for the first permission, a denial shows the rationale dialog
        // rather than the settings one.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(SecondActivity.permissions[0], true);
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

        // -1 is PERMISSION_DENIED, so all three permissions are denied here.
        activity.onRequestPermissionsResult(102, SecondActivity.permissions, new int[]{-1, -1, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_storage_save), shadowOf(dialog).getMessage());
        // No closes the dialog without a new request, so the last request is still the very same
        // object.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, shadowOf(activity).getLastRequestedPermission());

        activity.onRequestPermissionsResult(102, SecondActivity.permissions, new int[]{-1, -1, -1});
        // Yes asks again: a new request object appears with the same code, 102.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(102, again.requestCode);
    }

    @Test
    public void deniedForGoodOffersThisAppsSettingsPage() {
        SecondActivity activity = start();
        // With no rationale set, the denial is treated as final, and the dialog offers the app's
        // settings page.
        activity.onRequestPermissionsResult(102, SecondActivity.permissions, new int[]{-1, -1, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_storage_save_settings), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app's package through a package: uri.
        assertEquals("package:com.syneno.man.menhairstyle", settings.getDataString());
    }

    @Test
    public void grantedOrEmptyResultShowsNoDialog() {
        SecondActivity activity = start();
        // An empty result array, which is what an interrupted request gives, and results of 0
        // (PERMISSION_GRANTED) must both show no dialog.
        activity.onRequestPermissionsResult(102, SecondActivity.permissions, new int[0]);
        activity.onRequestPermissionsResult(102, SecondActivity.permissions, new int[]{0, 0, 0});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backSendsCloseAndFinishes() {
        SecondActivity activity = start();
        activity.onBackPressed();
        // Back first sends a broadcast with the action ACTION_CLOSE, then finishes the activity.
        assertEquals("ACTION_CLOSE", shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }
}
