/*
 * Stand-in for the ad SDK, which is not served here: a plain replacement with only the members
 * this app calls. It serves no ads.
 */
package com.mopub.nativeads;

public class ViewBinder {
    public static class Builder {
        public Builder(int layoutId) {
        }

        public ViewBinder build() {
            return new ViewBinder();
        }
    }
}
