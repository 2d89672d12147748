/*
 * Stand-in for the ad SDK, which is not served here: a plain replacement with only the members
 * this app calls. It serves no ads.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    /** The binder's layout, inflated as the SDK renders an ad, stands for the rendered ad. */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        // Ignores convertView and nativeAd, so no ad content is filled in, unlike the SDK.
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }
}
