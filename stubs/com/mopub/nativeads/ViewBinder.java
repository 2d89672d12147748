/*
 * Stand-in for the ad SDK, which is not served here: a plain replacement with only the members
 * this app calls. It serves no ads.
 */
package com.mopub.nativeads;

public class ViewBinder {
    final int layoutId;

    ViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    /** The ad's fields are blank here, so the ids of the views they would fill are not kept. */
    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int titleId) {
            return this;
        }

        public Builder textId(int textId) {
            return this;
        }

        public Builder mainImageId(int mainImageId) {
            return this;
        }

        public Builder callToActionId(int callToActionId) {
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(layoutId);
        }
    }
}
