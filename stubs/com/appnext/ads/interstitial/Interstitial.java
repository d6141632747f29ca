// Stand-in for the Appnext SDK (not served here): no network, nothing shown.
// loadAd completes at once; showAd shows nothing.
package com.appnext.ads.interstitial;

import android.content.Context;

public class Interstitial {

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
