package app.editor.overlay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.syneno.man.menhairstyle.R;
import com.syneno.man.menhairstyle.SecondActivity;

/**
 * When a native ad loads, it is rendered through AdapterHelper and appended to the activity's
 * parentLayout. Toasts report impressions, clicks and failures.
 */
public class AdLoadListener implements MoPubNative.MoPubNativeNetworkListener {
    public final SecondActivity activity;

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        // Set up the listener for click and impression events.
        NativeAd.MoPubNativeEventListener eventListener = new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onImpression(View view) {
                Toast.makeText(activity, "Ads Load", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onClick(View view) {
                Toast.makeText(activity, "Ads clicked", Toast.LENGTH_LONG).show();
            }
        };
        // Map the native ad fields to views and render the ad.
        AdapterHelper adHelper = new AdapterHelper(activity, 0 /* startPosition */,  2/* interval */);
        View nativeAdView = adHelper.getAdView(null, null, nativeAd, new ViewBinder.Builder(R.layout.native_ad)
                .titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image)
                .callToActionId(R.id.native_cta).build());

        // The event listener is attached after the view is built but before it is added to the
        // screen.
        nativeAd.setMoPubNativeEventListener(eventListener);
        LinearLayout adContainer = activity.parentLayout;
        // If the container is null, the ad view is built but never shown.
        if (adContainer != null) {
            adContainer.addView(nativeAdView);
        } else {
            Toast.makeText(activity, "Ads failed to show", Toast.LENGTH_LONG).show();
        }
    }

    public AdLoadListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        Toast.makeText(activity, "Ads failed to load " + errorCode.toString(), Toast.LENGTH_LONG).show();
    }
}
