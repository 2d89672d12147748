/*
 * Runs once the ad SDK has finished initialising and starts the start screen's native ad request.
 * It stores empty request parameters and the MoPubNative instance on the activity, and
 * AdLoadListener receives the outcome. No interstitial is made here, unlike the gallery screens'
 * callbacks.
 */
package app.editor.overlay.listener;

import com.mopub.common.SdkInitializationListener;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;
import com.syneno.man.menhairstyle.R;
import com.syneno.man.menhairstyle.SecondActivity;

import app.editor.overlay.AdLoadListener;

/**
 * Once the SDK is initialised, the start screen requests a native ad, which AdLoadListener puts
 * into its parent_view.
 */
public class SecondSdkListener implements SdkInitializationListener {
    public final SecondActivity activity;

    public SecondSdkListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        activity.requestParams = new RequestParameters.Builder().build();
        activity.nativeAd = new MoPubNative(activity, activity.getResources().getString(R.string.phicom_native_mpub), new AdLoadListener(activity));
        activity.nativeAd.makeRequest(activity.requestParams);
    }
}
