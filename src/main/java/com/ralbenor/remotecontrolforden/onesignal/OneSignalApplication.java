package com.ralbenor.remotecontrolforden.onesignal;

import android.app.Application;

import com.preference.PowerPreference;

/**
 * The app's Application, named in the manifest.
 */
public class OneSignalApplication extends Application {

    /**
     * Set by both screens when they load AdMob ads.
     */
    public static boolean needToShow = false;

    @Override
    public void onCreate() {
        super.onCreate();
        PowerPreference.init(this);
    }
}
