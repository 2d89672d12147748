/*
 * Stand-in for the ad SDK, which is not served here: a plain replacement with only the members
 * this app calls. It serves no ads.
 */
package com.mopub.mobileads;

/** Only the type of a field that nothing sets. */
public class MoPubView {
}
