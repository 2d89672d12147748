/*
 * Does for the woman gallery what the man gallery's initialisation callback does. Once the ad SDK
 * is ready, it stores fresh request parameters, creates a native ad whose results go to
 * GalleryAdListener, and requests it. It then creates an interstitial with the activity as its
 * listener and starts loading it.
 */
package app.editor.overlay.listener;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;
import com.syneno.man.menhairstyle.GalleryActivity_woman;
import com.syneno.man.menhairstyle.R;

import app.editor.overlay.GalleryAdListener;

/**
 * Once the SDK is initialised, the woman gallery requests a native ad for GalleryAdListener to
 * show, and loads an interstitial whose callbacks reach the activity.
 */
public class WomanGallerySdkListener implements SdkInitializationListener {
    public final GalleryActivity_woman activity;

    public WomanGallerySdkListener(GalleryActivity_woman activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        activity.requestParams = new RequestParameters.Builder().build();
        activity.nativeAd = new MoPubNative(activity, activity.getResources().getString(R.string.phicom_native_mpub), new GalleryAdListener(activity));
        activity.nativeAd.makeRequest(activity.requestParams);
        activity.interstitialAd = new MoPubInterstitial(activity, activity.getResources().getString(R.string.phicom_inters_mpub));
        // Attaching the listener before load() means load success or failure is reported to the
        // activity.
        activity.interstitialAd.setInterstitialAdListener(activity);
        activity.interstitialAd.load();
    }
}
