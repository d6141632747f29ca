/*
 * Shows a screen of four images that each open RemoteActivity, and shows ads around that
 * navigation. At creation, Utils25.flag chooses one ad setup: 0 loads a native ad, an adaptive
 * banner and an interstitial through Google Mobile Ads, and any other value loads two Appnext
 * banners and an Appnext interstitial. The four click handlers share the loadfirst field. The
 * first tap opens RemoteActivity without an ad and later taps show the interstitial. Back starts
 * MainActivity and finishes this screen, and onDestroy releases the Google banner and every native
 * ad kept in mNativeAds.
 */
package com.ralbenor.remotecontrolforden.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ralbenor.remotecontrolforden.R;
import com.ralbenor.remotecontrolforden.Utils25;
import com.ralbenor.remotecontrolforden.onesignal.OneSignalApplication;

import java.util.ArrayList;
import java.util.List;

public class GetmoreRemote extends AppCompatActivity {

    private boolean canLoadInterstitial = true;

    private AdView adView1;
    InterstitialAd interstitialAd;

    private boolean isBackPressed = false;


    private UnifiedNativeAdView nativeAdView1;

    private Dialog progressDialog;
    /**
     * Every native ad delivered by the loader is appended here so that onDestroy can call destroy
     * on each one.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private AdLoader adLoader;

    private FrameLayout flNativeAds;

    BannerView bannerView3;
    private BannerView bannerView1;
    private FrameLayout adContainerView;
    Interstitial interstitial;


    @Override
    public void onBackPressed() {

        // Starts a new MainActivity and then finishes this activity, so Back always lands on
        // MainActivity whatever is below this screen in the task.
        Intent i = new Intent(GetmoreRemote.this,MainActivity.class);
        startActivity(i);
        finish();

    }

// 0 means admob
// any other value means appnext

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getmoreactivity_main);
        flNativeAds = findViewById(R.id.flNativeAds);
        // Stays hidden until the loader callback in loadNativeAds receives an ad, so no empty
        // frame is shown when loading fails or the Appnext path runs.
        flNativeAds.setVisibility(View.GONE);

        // The flag is read here and again on every tap, so both reads take the same branch only if
        // nothing changes Utils25.flag while this screen is open.
        if (Utils25.flag == 0){
            initNativeAdvanceAds();
            loadAdaptiveBanner();
            loadInterstitial();
            // Only the flag-0 path sets OneSignalApplication.needToShow, and it is set to true.
            OneSignalApplication.needToShow = true;
        }else {
            appnextnative();
            appnextbanner();
            appnextinit();
        }


        ImageView start = findViewById(R.id.ivStart);

        ImageView remote2 = findViewById(R.id.remote2);
        ImageView remote3 = findViewById(R.id.remote3);
        ImageView remote4 = findViewById(R.id.remote4);



        // The start image and the three remote images below run the same logic, and each builds an
        // Intent with no extras, so RemoteActivity cannot tell which image was tapped.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the object for the chosen path is null, the tap does nothing at all, not even
                // navigation.
                if (Utils25.flag == 0){
                    if (interstitialAd != null) {
                        // loadfirst is shared by all four images. For example, tap 1 on any image
                        // sets it and opens RemoteActivity with no ad, and tap 2 on any image is
                        // the first that can show the interstitial.
                        if (loadfirst) {
                            if (interstitialAd.isLoaded()) {
                                // The listener is replaced on every tap before show, so
                                // RemoteActivity starts only after the user closes the ad.
                                // loadInterstitial then swaps in a fresh ad object for the next
                                // tap.
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                                        startActivity(i);
                                        loadInterstitial();
                                    }
                                });
                                interstitialAd.show();

                            } else {
                                Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                                startActivity(i);
                            }
                        } else {
                            loadfirst = true;

                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                        }

                    }
                }else {
                    if (interstitial != null){
                        if (loadfirst) {

                            // On the Appnext path, RemoteActivity is started before showAd, so the
                            // ad opens over the new screen. The same Interstitial object from
                            // appnextinit is reused on every later tap.
                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);

                            interstitial.showAd();

                        }else {
                            loadfirst = true;
                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                        }
                    }
                }
            }
        });


        remote2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Utils25.flag == 0){
                    if (interstitialAd != null) {
                        if (loadfirst) {
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                                        startActivity(i);
                                        loadInterstitial();
                                    }
                                });
                                interstitialAd.show();

                            } else {

                                Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                                startActivity(i);

                            }
                        } else {
                            loadfirst = true;

                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                        }

                    }
                }else {

                    if (interstitial != null){
                        if (loadfirst) {

                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                            interstitial.showAd();

                        }else {
                            loadfirst = true;

                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                        }
                    }
                }



            }
        });
        remote3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Utils25.flag == 0){
                    if (interstitialAd != null) {
                        if (loadfirst) {
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                                        startActivity(i);
                                        loadInterstitial();
                                    }
                                });
                                interstitialAd.show();

                            } else {
                                Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                                startActivity(i);
                            }
                        } else {
                            loadfirst = true;

                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                        }

                    }
                }else {

                    if (interstitial != null){
                        if (loadfirst) {

                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                            interstitial.showAd();

                        }else {
                            loadfirst = true;

                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);

                        }
                    }
                }

            }
        });
        remote4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Utils25.flag == 0){
                    if (interstitialAd != null) {
                        if (loadfirst) {
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                                        startActivity(i);
                                        loadInterstitial();
                                    }
                                });
                                interstitialAd.show();

                            } else {
                                Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                                startActivity(i);
                            }
                        } else {
                            loadfirst = true;

                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                        }

                    }
                }else {

                    if (interstitial != null){
                        if (loadfirst) {
                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                            interstitial.showAd();

                        }else {
                            loadfirst = true;

                            Intent i = new Intent(GetmoreRemote.this,RemoteActivity.class);
                            startActivity(i);
                        }
                    }
                }

            }
        });
        AppCompatImageView mainImage = findViewById(R.id.mainImage);
    }

    /**
     * Dismisses the dialog if it is showing, so its window does not outlive the activity. It then
     * destroys the Google banner and each native ad collected by the loader. The Appnext objects
     * are not touched here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (adView1 != null) {
            adView1.destroy();
        }
        for (UnifiedNativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every lifecycle callback from onStart to onStop dismisses the progress dialog if it is
        // showing, so any lifecycle change closes it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Starts false for each new instance of this activity. The first tap on any of the four images
     * sets it to true.
     */
    public boolean loadfirst = false;

    /**
     * Builds a new non-cancelable dialog with no title bar and a transparent window background, so
     * only the custom_progress_dialog layout is visible. Each call replaces the previous
     * reference.
     */
    private void showProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_progress_dialog);
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.show();
    }


    /**
     * Loads an Appnext banner into banner3 with muted autoplay, using the same placement id as
     * appnextbanner. The listener is attached after loadAd, and its onError only defers to the
     * default behaviour.
     */
    public void appnextnative(){

        bannerView3 = findViewById(R.id.banner3);
        bannerView3.setPlacementId(SplashActivity.appnext_start_banner);
        BannerAdRequest bannerAdRequest = new BannerAdRequest();
        bannerAdRequest.setMute(true);
        bannerAdRequest.setAutoPlay(true);
        bannerView3.loadAd(bannerAdRequest);
        bannerView3.setVisibility(View.VISIBLE);

        bannerView3.setBannerListener(new BannerListener() {
            @Override
            public void onError(AppnextError appnextError) {
                super.onError(appnextError);
            }
        });
    }


    /**
     * Creates the banner view in code, adds it to the container, and sets its adaptive size before
     * loadAd. The request passed to loadAd comes from ConsentSDK.getAdRequest rather than the
     * builder result above.
     */
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.setVisibility(View.VISIBLE);

        // Create the banner view.
        adView1 = new AdView(this);
        // The unit id comes from SplashActivity.optionbanner, so it is whatever that class holds
        // when this method runs.
        adView1.setAdUnitId(SplashActivity.optionbanner);
        adContainerView.addView(adView1);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Determine the screen width (less decorations) to use for the ad width.

        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView1.setAdSize(adSize);

        // Start loading the ad in the background.
        adView1.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Turns the display width in pixels into density-independent units for the anchored adaptive
     * banner. For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to
     * 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, so the requested width never exceeds the real screen
        // width in dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }





    /**
     * Registers each child view with its asset role before any ad arrives. populateNativeAdView
     * reads these views back, so this binding must run before loadNativeAds.
     */
    private void initNativeAdvanceAds() {
        nativeAdView1 = findViewById(R.id.ad_view);
        nativeAdView1.setMediaView(nativeAdView1.findViewById(R.id.ad_media));
        nativeAdView1.setHeadlineView(nativeAdView1.findViewById(R.id.ad_headline));
        nativeAdView1.setBodyView(nativeAdView1.findViewById(R.id.ad_body));
        nativeAdView1.setCallToActionView(nativeAdView1.findViewById(R.id.ad_call_to_action));
        nativeAdView1.setIconView(nativeAdView1.findViewById(R.id.ad_icon));
        nativeAdView1.setStarRatingView(nativeAdView1.findViewById(R.id.ad_stars));
        nativeAdView1.setAdvertiserView(nativeAdView1.findViewById(R.id.ad_advertiser));

        loadNativeAds();
    }

    /**
     * The casts assume the layout uses a TextView for the headline, body and advertiser, a Button
     * for the call to action, an ImageView for the icon and a RatingBar for the stars. A different
     * view type throws ClassCastException.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // The callbacks only defer to the defaults, so video end triggers no extra action on this
        // screen.
        VideoController vc = nativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // Icon, star rating and advertiser are optional assets. When one is null its view becomes
        // INVISIBLE, which keeps its space in the layout, and it is made visible again when a
        // later ad has the asset.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is filled, so the ad is registered with the view only once
        // the view shows its final content.
        adView.setNativeAd(nativeAd);
    }

    private void loadNativeAds() {
        // Video in native ads starts with sound on, unlike the muted Appnext banner in
        // appnextnative.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // The loader is stored in the field before loadAd runs, so the loaded callback can query
        // adLoader.isLoading on the same object.
        adLoader = new AdLoader.Builder(this, SplashActivity.optionnative)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                        // Only shows the ad once the loader has finished. A single loadAd request
                        // means at most one ad reaches this point. Received ads are kept in
                        // mNativeAds so that onDestroy can release them.
                        mNativeAds.add(nativeAd);
                        if (!adLoader.isLoading()) {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, nativeAdView1);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        adLoader.isLoading();
                    }
                })
                .withNativeAdOptions(adOptions)
                .build();

        adLoader.loadAd(ConsentSDK.getAdRequest(this));
    }


    /**
     * Loads an Appnext banner into banner1 with a default request, using the same placement id as
     * banner3.
     */
    public void appnextbanner(){

        bannerView1 = findViewById(R.id.banner1);
        bannerView1.setPlacementId(SplashActivity.appnext_start_banner);
        BannerAdRequest bannerRequest = new BannerAdRequest();
        bannerView1.loadAd(bannerRequest);
        bannerView1.setBannerListener(new BannerListener() {
            @Override
            public void onError(AppnextError appnextError) {
                super.onError(appnextError);
            }
        });


    }


    /**
     * Each call replaces interstitialAd with a new, unloaded object. isLoaded stays false until
     * that load completes, so taps made in between navigate without an ad.
     */
    private void loadInterstitial() {

        interstitialAd = new InterstitialAd(GetmoreRemote.this);
        interstitialAd.setAdUnitId(SplashActivity.remotebackintertial);
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));

    }

    /**
     * Creates the Appnext interstitial with SplashActivity.appnext_splash_intertial and starts
     * loading. This is the only place the interstitial field is assigned.
     */
    public void appnextinit() {
        interstitial = new Interstitial(GetmoreRemote.this, SplashActivity.appnext_splash_intertial);
        interstitial.loadAd();
    }
}
