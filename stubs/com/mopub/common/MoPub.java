/*
 * Stand-in for the ad SDK, which is not served here: a plain replacement with only the members
 * this app calls. It serves no ads.
 */
package com.mopub.common;

import android.content.Context;

public class MoPub {
    /** Nothing to set up: the listener hears at once that initialisation has finished. */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        // Called at once, unlike the SDK, which reports completion later.
        listener.onInitializationFinished();
    }
}
