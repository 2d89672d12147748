/*
 * Once the ad SDK finishes initializing, creates the activity's interstitial from a string
 * resource, routes its callbacks to the activity and starts loading.
 */
package app.editor.overlay;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.syneno.man.menhairstyle.EditActivity_woman;
import com.syneno.man.menhairstyle.R;

public class InterstitialInitListener implements SdkInitializationListener {
    public final EditActivity_woman activity;

    public InterstitialInitListener(EditActivity_woman editActivity_woman) {
        this.activity = editActivity_woman;
    }

    @Override
    public void onInitializationFinished() {
        activity.interstitialAd = new MoPubInterstitial(activity, activity.getResources().getString(R.string.phicom_inters_mpub));
        // The listener is set before load so the load result reaches the activity.
        activity.interstitialAd.setInterstitialAdListener(activity);
        activity.interstitialAd.load();
    }
}
