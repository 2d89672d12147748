/*
 * Handles the result of a MoPub native ad request for the GalleryActivity screen. A loaded ad is
 * bound to the native_ad layout, given impression and click listeners that only show toasts, and
 * appended to the activity's parentLayout. A failed request only shows a toast with the error
 * code.
 */
package app.editor.overlay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.syneno.man.menhairstyle.GalleryActivity;
import com.syneno.man.menhairstyle.R;

/**
 * Puts a loaded native ad into the man gallery's parentLayout and reports each outcome with a
 * toast.
 */
public class MainAdListener implements MoPubNative.MoPubNativeNetworkListener {
    public final GalleryActivity activity;

    public MainAdListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        NativeAd.MoPubNativeEventListener listener = new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onImpression(View view) {
                Toast.makeText(activity, "Ads Load", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onClick(View view) {
                Toast.makeText(activity, "Ads clicked", Toast.LENGTH_LONG).show();
            }
        };
        // The same ViewBinder ids are used as in the woman gallery listener, so both screens share
        // R.layout.native_ad.
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 2);
        View adView = adapterHelper.getAdView(null, null, nativeAd, new ViewBinder.Builder(R.layout.native_ad)
                .titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image)
                .callToActionId(R.id.native_cta).build());
        nativeAd.setMoPubNativeEventListener(listener);
        LinearLayout adContainer = activity.parentLayout;
        // With no parentLayout the ad view is discarded and a toast is shown in its place.
        if (adContainer != null) {
            adContainer.addView(adView);
        } else {
            Toast.makeText(activity, "Ads failed to show", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        // Nothing is retried here; the failure is only reported.
        Toast.makeText(activity, "Ads failed to load " + nativeErrorCode.toString(), Toast.LENGTH_LONG).show();
    }
}
