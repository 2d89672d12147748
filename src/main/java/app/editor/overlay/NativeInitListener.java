/*
 * Runs once the ad SDK has finished initialising and fills the gallery activity's ad fields. It
 * builds empty request parameters, creates a native ad whose results go to MainAdListener, and
 * requests it. It then creates an interstitial with the activity as its listener and starts
 * loading it. Each run of this callback overwrites those fields.
 */
package app.editor.overlay;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;
import com.syneno.man.menhairstyle.GalleryActivity;
import com.syneno.man.menhairstyle.R;

/**
 * Once the SDK is initialised, the man gallery requests a native ad for MainAdListener to show,
 * and loads an interstitial whose callbacks reach the activity.
 */
public class NativeInitListener implements SdkInitializationListener {
    public final GalleryActivity activity;

    public NativeInitListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        activity.requestParams = new RequestParameters.Builder().build();
        activity.nativeAd = new MoPubNative(activity, activity.getResources().getString(R.string.phicom_native_mpub), new MainAdListener(activity));
        activity.nativeAd.makeRequest(activity.requestParams);
        activity.interstitialAd = new MoPubInterstitial(activity, activity.getResources().getString(R.string.phicom_inters_mpub));
        // The listener is attached before load(), so load success or failure is reported to the
        // activity.
        activity.interstitialAd.setInterstitialAdListener(activity);
        activity.interstitialAd.load();
    }
}
