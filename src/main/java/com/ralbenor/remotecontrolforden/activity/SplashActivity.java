package com.ralbenor.remotecontrolforden.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. It holds the ad ids the screens read, opens the main screen and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    // AdMob's sample ad units.
    public static String remotebanner = "ca-app-pub-3940256099942544/6300978111";
    public static String optionbanner = "ca-app-pub-3940256099942544/6300978111";
    public static String optionnative = "ca-app-pub-3940256099942544/2247696110";
    public static String remotebackintertial = "ca-app-pub-3940256099942544/1033173712";

    // Appnext placements.
    public static String appnext_start_banner = "appnext-banner-placement";
    public static String appnext_splash_intertial = "appnext-interstitial-placement";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
