/*
 * Shows the help layout full screen and decides which of three banner views (AdMob,
 * pandora_banner, AppBrain) is visible. onCreate finds the views, starts an AdMob request and
 * attaches listeners. Android runs onCreate before onResume, so the fields are set by the time
 * onResume reads them. The visibility choice is made in onResume and again in the AdMob failure
 * callback, each time by testing Pandora.get().is_Banner_Code_Ready().
 */
package com.lantenia.resumesaz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prirovio.Banner.ad;
import com.prirovio.Pandora;

public class HelpActivity extends AppCompatActivity {
    private AdView mAdView;

    ad pandora_banner;
    private AppBrainBanner appBrain;
    @Override
    protected void onResume() {
        // When the Pandora check is true, its banner is shown and the other two are hidden.
        // Otherwise AdMob is shown, and AppBrain stays hidden unless AdMob later fails to load.
        if (Pandora.get().is_Banner_Code_Ready()) {
            Log.i("mhs20" , "pandora response & second flag is false-->manabe");
            pandora_banner.setVisibility(View.VISIBLE);
            pandora_banner.bringToFront();
            appBrain.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        } else {
            Log.i("mhs21" , "pandora don't respons-->manabe");
            mAdView.setVisibility(View.VISIBLE);
            pandora_banner.setVisibility(View.GONE);
            appBrain.setVisibility(View.GONE);
            Log.i("mhs22" , "default flag is true-->manabe");
        }
        super.onResume();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView on the next lines, or Android throws
        // an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_help);
        mAdView = (AdView) findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // Extras passed with the AdMob request ask for ads rated no higher than "T".
        extras.putString("max_ad_content_rating", "T");
         AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);
        pandora_banner = (ad) findViewById(R.id.pandora_banner);
        appBrain = (AppBrainBanner) findViewById(R.id.appbiran);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // AdMob failed, so its view is hidden either way: Pandora's banner takes its place
                // if ready, else AppBrain does.
                if (Pandora.get().is_Banner_Code_Ready()) {
                    Log.i("mhs23" , "admob check pandora respons & is false-->manabe");
                    pandora_banner.setVisibility(View.VISIBLE);
                    pandora_banner.bringToFront();
                    appBrain.setVisibility(View.GONE);
                    mAdView.setVisibility(View.GONE);
                } else {
                    appBrain.setVisibility(View.VISIBLE);
                    pandora_banner.setVisibility(View.GONE);
                    mAdView.setVisibility(View.GONE);
                    Log.i("mhs23" , "admob check pandora respons & it is null--> so admob fail & appbrain visible-->manabe");
                }
            }
        });
        appBrain.setBannerListener(new BannerListener() {
            @Override
            public void onAdRequestDone(boolean adWasLoaded) {
                // adWasLoaded is not checked, and the other two banner views are not hidden here.
                appBrain.setVisibility(View.VISIBLE);
                Log.i("mhs25" , "appbrain show-->manabe");
            }

            @Override
            public void onClick() {
            }
        });

    }
}
