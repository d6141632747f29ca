// Stand-in for the Appnext SDK (not served here): no network, nothing shown.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public abstract class BannerListener {

    public void onError(AppnextError error) {
    }
}
