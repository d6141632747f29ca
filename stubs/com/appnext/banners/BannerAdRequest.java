// Stand-in for the Appnext SDK (not served here): no network, nothing shown.
package com.appnext.banners;

public class BannerAdRequest {

    public BannerAdRequest setMute(boolean mute) {
        return this;
    }

    public BannerAdRequest setAutoPlay(boolean autoPlay) {
        return this;
    }
}
