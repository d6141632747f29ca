/*
 * Walks a user through the launcher, the main screen and the tiles screen under Robolectric,
 * reading each started Intent from the activity's shadow instead of running the next screen.
 * Utils25.flag picks the ad path: 0 gives the AdMob banner, native ad and interstitial, and 1
 * gives the Appnext banner and interstitial. The tests check which views and fields each path
 * fills. The stubbed AdMob interstitial closes through a callback posted to the main looper, so
 * some starts only appear after the looper is idled.
 */
package com.ralbenor.remotecontrolforden.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralbenor.remotecontrolforden.R;
import com.ralbenor.remotecontrolforden.Utils25;
import com.ralbenor.remotecontrolforden.onesignal.OneSignalApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher, the main screen and the tiles screen, as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * The four tiles of the tiles screen, each expected to open the remote screen.
     */
    private static final int[] TILES = {R.id.ivStart, R.id.remote2, R.id.remote3, R.id.remote4};

    /**
     * Utils25.flag and needToShow are statics that outlive any one activity, so without this reset
     * a value set in one test would carry into the next.
     */
    @Before
    public void resetStaticState() {
        Utils25.flag = 0;
        OneSignalApplication.needToShow = false;
    }

    /** The activity started so far, without running what is still queued on the main looper. */
    private static String startedAtOnce(android.app.Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so each start is seen once; null
        // means nothing has been started since the last read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String nextStarted(android.app.Activity activity) {
        // Idling runs posted work, such as the stubbed interstitial's close callback, before the
        // started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return startedAtOnce(activity);
    }

    private static GetmoreRemote tilesScreen() {
        return Robolectric.buildActivity(GetmoreRemote.class).setup().get();
    }

    @Test
    public void launcherOpensMainScreenAndFinishes() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launch Intent comes from the manifest's launcher entry, so this checks that
        // SplashActivity is the activity declared there.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenControlOpensTilesScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btnRemotes).performClick();

        assertEquals(GetmoreRemote.class.getName(), nextStarted(main));
    }

    @Test
    public void everyTileOpensRemoteAndBackReturnsToMainScreen() {
        GetmoreRemote tiles = tilesScreen();

        for (int tile : TILES) {
            tiles.findViewById(tile).performClick();
            // A tap that shows the interstitial only starts the remote once the stub's posted
            // close has run, so idling here lets every tile be checked the same way.
            assertEquals(RemoteActivity.class.getName(), nextStarted(tiles));
        }

        tiles.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(tiles));
        assertTrue(tiles.isFinishing());
    }

    @Test
    public void admobPathShowsBannerAndBindsNativeAd() {
        GetmoreRemote tiles = tilesScreen();

        ViewGroup container = tiles.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, tiles.findViewById(R.id.flNativeAds).getVisibility());
        // The blank native ad has no icon, rating or advertiser: their views keep their space.
        assertEquals(View.INVISIBLE, tiles.findViewById(R.id.ad_icon).getVisibility());
        assertEquals(View.INVISIBLE, tiles.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.INVISIBLE, tiles.findViewById(R.id.ad_advertiser).getVisibility());
        // interstitialAd is the AdMob interstitial and interstitial is the Appnext one; each path
        // fills only its own.
        assertNotNull(tiles.interstitialAd);
        assertNull(tiles.interstitial);
        assertTrue(OneSignalApplication.needToShow);
    }

    @Test
    public void appnextPathShowsItsBannersAndNoAdmobAds() {
        // Set before setup, so onCreate already takes the Appnext path.
        Utils25.flag = 1;
        GetmoreRemote tiles = tilesScreen();

        assertEquals(View.VISIBLE, tiles.findViewById(R.id.banner3).getVisibility());
        assertEquals(View.GONE, tiles.findViewById(R.id.flNativeAds).getVisibility());
        assertEquals(View.GONE, tiles.findViewById(R.id.ad_view_container).getVisibility());
        assertNotNull(tiles.interstitial);
        assertNull(tiles.interstitialAd);
        assertFalse(OneSignalApplication.needToShow);
    }

    @Test
    public void laterAdmobTapOpensRemoteOnlyWhenInterstitialCloses() {
        GetmoreRemote tiles = tilesScreen();
        tiles.findViewById(R.id.ivStart).performClick();
        // Consumes the Intent from the first tap, so the check below sees only what the second tap
        // starts at once.
        nextStarted(tiles);
        InterstitialAd shown = tiles.interstitialAd;

        tiles.findViewById(R.id.remote3).performClick();
        // Nothing has started yet: the stub's show only posted onAdClosed, and the start waits for
        // that callback.
        assertNull(startedAtOnce(tiles));

        assertEquals(RemoteActivity.class.getName(), nextStarted(tiles));
        // After the close, a new InterstitialAd has replaced the shown one and is already loaded,
        // because the stub's loadAd sets it loaded at once.
        assertNotSame(shown, tiles.interstitialAd);
        assertTrue(tiles.interstitialAd.isLoaded());
    }

    @Test
    public void laterAppnextTapOpensRemoteAtOnce() {
        Utils25.flag = 1;
        GetmoreRemote tiles = tilesScreen();
        tiles.findViewById(R.id.remote2).performClick();
        // On the Appnext path the remote starts within the click itself, with no looper work
        // needed, for a first tap and a later one alike.
        assertEquals(RemoteActivity.class.getName(), startedAtOnce(tiles));

        tiles.findViewById(R.id.remote4).performClick();
        assertEquals(RemoteActivity.class.getName(), startedAtOnce(tiles));
    }
}
