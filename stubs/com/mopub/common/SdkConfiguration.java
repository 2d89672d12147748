/*
 * Stand-in for the ad SDK, which is not served here: a plain replacement with only the members
 * this app calls. It serves no ads.
 */
package com.mopub.common;

public class SdkConfiguration {
    public static class Builder {
        /**
         * The ad unit id is dropped, unlike the SDK.
         */
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
