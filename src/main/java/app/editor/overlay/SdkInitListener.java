/*
 * Creates and starts loading the editor's interstitial ad once the MoPub SDK reports that it has
 * finished initializing.
 */
package app.editor.overlay;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.syneno.man.menhairstyle.EditActivity_Man;
import com.syneno.man.menhairstyle.R;

public class SdkInitListener implements SdkInitializationListener {
    public final EditActivity_Man activity;

    public SdkInitListener(EditActivity_Man activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFinished() {
        // The ad unit id is read from a string resource.
        activity.interstitialAd = new MoPubInterstitial(activity, activity.getResources().getString(R.string.phicom_inters_mpub));
        // The listener is set before load() so the activity receives the callbacks that loading
        // produces.
        activity.interstitialAd.setInterstitialAdListener(activity);
        activity.interstitialAd.load();
    }
}
