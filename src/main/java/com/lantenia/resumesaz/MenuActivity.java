/*
 * Main menu: onCreate initialises Pandora, both ad SDKs and the banner views, then listener()
 * wires each icon to its action. The actions are the resume list, help, privacy page, share, app
 * list, interstitial and exit. A pressed icon is darkened with a multiply filter, and onStop and
 * onResume clear every filter so the icons look normal on return. onResume also picks the visible
 * banner, sets the app-list icon from Pandora's status and posts a delayed re-check. onPause
 * cancels that re-check, and exit or back closes the task's activities and asks Pandora for its
 * end splash.
 */
package com.lantenia.resumesaz;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.appbrain.AdId;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.appbrain.InterstitialBuilder;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.prirovio.Banner.ad;
import com.prirovio.Pandora;

public class MenuActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before listener() runs, and looked up again in onStop and onResume
     * before their filters are cleared.
     */
    ImageView build, exit, share, ads, help, applist, privacy;
    ad pandora_banner;

    private AppBrainBanner appBrain;
    private InterstitialBuilder interstitialBuilder;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_menu);
        // Pandora.get() is called from onResume and the click listeners, which all run after
        // onCreate, so initialising it here comes first.
        Pandora.init(getApplicationContext());


        build = (ImageView) findViewById(R.id.build);
        help = (ImageView) findViewById(R.id.help);
        exit = (ImageView) findViewById(R.id.exit);
        share = (ImageView) findViewById(R.id.share);
        applist = (ImageView) findViewById(R.id.applist);
        privacy = (ImageView) findViewById(R.id.privacy);
        ads = (ImageView) findViewById(R.id.ads);

        // Both ad SDKs are initialised before the banner and interstitial requests and the
        // AppBrain banner listener below.
        MobileAds.initialize(this, getResources().getString(R.string.admob_appid));
        AppBrain.init(this);

        ////////admob////////////
        mAdView = (AdView) findViewById(R.id.adView);
        // The T content-rating extras are shared by the banner, the first interstitial and every
        // interstitial reload.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);
        //////////////INTERSTITIAL///////////
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_fullscreen_banner));
        mInterstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        pandora_banner = (ad) findViewById(R.id.pandora_banner);
        appBrain = (AppBrainBanner) findViewById(R.id.appbiran);

        // Handles only failure: the Pandora banner is used when its code is ready, and otherwise
        // AppBrain's banner replaces the failed AdMob one.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (Pandora.get().is_Banner_Code_Ready()) {
                    Log.i("mhs5" , "admob check pandora respons & is false-->menu");
                    pandora_banner.setVisibility(View.VISIBLE);
                    pandora_banner.bringToFront();

                    appBrain.setVisibility(View.GONE);
                    mAdView.setVisibility(View.GONE);

                } else {
                    appBrain.setVisibility(View.VISIBLE);
                    pandora_banner.setVisibility(View.GONE);
                    mAdView.setVisibility(View.GONE);
                    Log.i("mhs6" , "admob check pandora respons & it is null--> so admob fail & appbrain visible-->menu");
                }
            }
        });
        // Shows the AppBrain banner once its request finishes, whatever adWasLoaded reports.
        appBrain.setBannerListener(new BannerListener() {
            @Override
            public void onAdRequestDone(boolean adWasLoaded) {
                appBrain.setVisibility(View.VISIBLE);
                Log.i("mhs7" , "appbrain show-->menu");
            }

            @Override
            public void onClick() {
            }
        });

        // Shows the AdMob interstitial if it has loaded, or else an AppBrain home-screen
        // interstitial; no other screen is opened.
        ads.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Multiplying by opaque grey 0x77 (119 of 255) scales each colour channel to about
                // 47%, so white 255 becomes 119. The tint marks the icon as pressed until onStop
                // or onResume clears it.
                ads.setColorFilter(0xFF777777, android.graphics.PorterDuff.Mode.MULTIPLY);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    interstitialBuilder = InterstitialBuilder.create().setAdId(AdId.HOME_SCREEN).preload(MenuActivity.this);
                    interstitialBuilder.show(MenuActivity.this);
                }
            }
        });

        //////interstitual////////
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("inter_", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("inter_", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            // Requests a new interstitial once one closes, so the ads icon can show a loaded ad
            // again.
            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
            }
        });


        // Must run after the icon fields are assigned above, or setOnClickListener is called on
        // null.
        listener();


    }


    // the special app list's delayed showing, posted again at each resume
    Handler handler = new Handler();

    @Override
    protected void onPause() {
        // Drops every pending callback, including the 20-second app-list check, so that check
        // cannot run after leaving the screen and each onResume starts a fresh delay.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        build = (ImageView) findViewById(R.id.build);
        help = (ImageView) findViewById(R.id.help);
        exit = (ImageView) findViewById(R.id.exit);
        share = (ImageView) findViewById(R.id.share);
        applist = (ImageView) findViewById(R.id.applist);
        privacy = (ImageView) findViewById(R.id.privacy);
        ads = (ImageView) findViewById(R.id.ads);

        // Clears the pressed tint so the icons are not darkened when the user comes back.
        build.clearColorFilter();
        help.clearColorFilter();
        exit.clearColorFilter();
        applist.clearColorFilter();
        ads.clearColorFilter();
        share.clearColorFilter();
        privacy.clearColorFilter();
    }

    @Override
    protected void onResume() {

        build = (ImageView) findViewById(R.id.build);
        help = (ImageView) findViewById(R.id.help);
        exit = (ImageView) findViewById(R.id.exit);
        share = (ImageView) findViewById(R.id.share);
        applist = (ImageView) findViewById(R.id.applist);
        privacy = (ImageView) findViewById(R.id.privacy);
        ads = (ImageView) findViewById(R.id.ads);

        // Clears any tint set by a tap that did not lead to onStop, such as a share chooser that
        // was dismissed.
        build.clearColorFilter();
        help.clearColorFilter();
        exit.clearColorFilter();
        applist.clearColorFilter();
        ads.clearColorFilter();
        share.clearColorFilter();
        privacy.clearColorFilter();


        // Same banner choice as in FirstActivity: Pandora when its code is ready, otherwise AdMob,
        // with AppBrain hidden either way.
        if (Pandora.get().is_Banner_Code_Ready()) {
            pandora_banner.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.GONE);
            appBrain.setVisibility(View.GONE);
            Log.i("injaa", String.valueOf(Pandora.get().is_Banner_Code_Ready()) + "kkk");
        } else {
            mAdView.setVisibility(View.VISIBLE);
            pandora_banner.setVisibility(View.GONE);
            appBrain.setVisibility(View.GONE);
            Log.i("injaa", "admobbb" + String.valueOf(Pandora.get().is_Banner_Code_Ready()));
        }



        // When the status is not ready the icon is hidden. When it is ready, the icon is shown
        // only if the status is true and left as it was if false.
        if (Pandora.get().is_ApplistStatus_Ready()) {

            if (Pandora.get().get_ApplistStatus()) {
                applist.setVisibility(View.VISIBLE);
            }
        } else {
            applist.setVisibility(View.GONE);
        }


        // After 20000 ms (20 seconds) the special app-list status decides again. Ready and true
        // shows the icon with the bounce animation, not ready hides it, and ready and false leaves
        // it unchanged. onPause cancels this if the screen is left sooner.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (Pandora.get().is_SpacialApplist_Ready()) {
                    if (Pandora.get().get_spacialApplist()) {
                        applist.setVisibility(View.VISIBLE);
                        Animation myAnim = AnimationUtils.loadAnimation(MenuActivity.this, R.anim.bounce);
                         applist.startAnimation(myAnim);
                    }
                } else {
                    applist.setVisibility(View.GONE);

                }
            }
        }, 20000);
        super.onResume();
    }

    /**
     * Called once from onCreate after the views are found; each handler darkens its own icon
     * before acting.
     */
    public void listener() {
        build.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                build.setColorFilter(0xFF777777, android.graphics.PorterDuff.Mode.MULTIPLY);
                // The resume list opens on top of the menu, and its back handling returns here
                // with CLEAR_TOP.
                Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
                startActivity(intent);
            }
        });

        applist.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                applist.setColorFilter(0xFF777777, android.graphics.PorterDuff.Mode.MULTIPLY);
                // The list itself is shown by Pandora; this activity only tints the icon.
                Pandora.get().displayAppList();
            }
        });

        help.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                help.setColorFilter(0xFF777777, android.graphics.PorterDuff.Mode.MULTIPLY);
                Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
                startActivity(intent);
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                privacy.setColorFilter(0xFF777777, android.graphics.PorterDuff.Mode.MULTIPLY);
                // Opens the string resource as a URI with ACTION_VIEW, leaving the system to pick
                // an app that handles it.
                String url = getString(R.string.myaddress);
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse(url));
                startActivity(i1);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                share.setColorFilter(0xFF777777, android.graphics.PorterDuff.Mode.MULTIPLY);
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, " ");
                // The text joins a fixed message with the store page address built from
                // getPackageName, so the link follows the installed package id.
                String sAux = "\n " + "من این برنامه را نصب کردم ... شما هم امتحان کنید " + "\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
                // Wrapping the intent in a chooser asks the user to pick the target app each time.
                startActivity(Intent.createChooser(i, "choose one"));
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                // Routes through onBackPressed so exit ends exactly as the back key does.
                onBackPressed();
            }
        });

    }

    /**
     * Runs the default back handling, then finishAffinity closes this activity and those below it
     * with the same affinity. Pandora is then asked to show its end splash.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
        Pandora.get().displayEndSplash();
    }


}
