/*
 * Stand-in for the ad SDK, which is not served here: a plain replacement with only the members
 * this app calls. It serves no ads.
 */
package com.mopub.nativeads;

public class RequestParameters {
    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
