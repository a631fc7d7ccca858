/*
 * Shows the resume sections as a grid of named images read from the app's assets, and picks which
 * of three banners fills the ad slot. onCreate starts both ad SDKs and loads the AdMob banner and
 * interstitial. It then copies names and image paths from DummyContent into parallel arrays, which
 * the Adaptor inner class reads by grid position. Tapping a cell opens QuestionActivity with that
 * cell's name. The select button shows an interstitial and then opens SelectResumeActivity, and
 * onResume makes the banner choice again each time the screen returns.
 */
package com.lantenia.resumesaz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.nooshindroidold.assetReader.DummyContent;
import com.nooshindroidold.assetReader.DummyModel;
import com.prirovio.Banner.ad;
import com.prirovio.Pandora;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FirstActivity extends AppCompatActivity {

    TextView build;

    /**
     * Set to this activity in onCreate and used by the select button to build its Intent; being
     * static, it holds whichever instance was created last.
     */
    public static Context context;

    GridView listView;
    String[] image;
    Adaptor adaptor;
    /**
     * Loaded from the Font.ttf asset in onCreate and read by every getView call, so it must be set
     * before the adapter draws any row.
     */
    Typeface font;

    ad pandora_banner;
    private AppBrainBanner appBrain;
    private InterstitialBuilder interstitialBuilder;
    /**
     * Entries that supply each grid cell's name and image path; its size sets the length of every
     * array built in onCreate.
     */
    private ArrayList<DummyModel> mDummyModelList;
    /**
     * Read by the same index as mDummyModelList, so it needs at least as many entries.
     */
    private ArrayList<DummyModel> mDummyModelListQ;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;


    /**
     * Runs on every return to the screen, so a Pandora banner that became ready after onCreate
     * takes the slot from AdMob. AppBrain is hidden in both branches; only the AdMob failure
     * listener or AppBrain's own listener shows it again.
     */
    @Override
    protected void onResume() {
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

    /**
     * Finishes this activity through the default handling, then starts MenuActivity with CLEAR_TOP
     * and SINGLE_TOP, so an existing menu in the task is brought forward and activities above it
     * are removed instead of a second menu being stacked.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or the framework throws; the
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first);
        context=this;

        // Both ad SDKs are initialised before any ad request or banner listener below uses them.
        MobileAds.initialize(this, getResources().getString(R.string.admob_appid));
        AppBrain.init(this);

        mAdView = (AdView) findViewById(R.id.adView);
        // One extras bundle limits ads to content rated T and is reused by the banner, the first
        // interstitial request and every reload after the interstitial closes.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        mAdView.loadAd(adRequest);

        //////////////INTERSTITIAL///////////
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_fullscreen_banner));
        mInterstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        // These views must be found before the listeners and onResume refer to them.
        pandora_banner = (ad) findViewById(R.id.pandora_banner);
        appBrain = (AppBrainBanner) findViewById(R.id.appbiran);

        // Only failure is handled, so after a successful load the slot stays as onResume set it.
        // On failure the Pandora banner is preferred when its code is ready, and otherwise
        // AppBrain's banner takes the slot.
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

        // Makes the AppBrain banner visible whenever its request finishes, whether adWasLoaded is
        // true or false.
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
        /////////////////////interstitial///////////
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

            // A shown interstitial cannot be shown again, so a fresh one is requested on close;
            // this lets isLoaded become true again before the next tap.
            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
            }

        });

        listView = (GridView) findViewById(R.id.list);
        font = Typeface.createFromAsset(getApplicationContext().getAssets(), "Font.ttf");

        TextView head = (TextView) findViewById(R.id.head);
        head.setTypeface(font);

        mDummyModelList = new ArrayList<>();
        // The returned list is used directly. Names, question arrays and image paths are copied
        // out by index, so index z in Name and Image refers to the same entry.
        mDummyModelList = DummyContent.getDummyModelList();
        String[] Name = new String[mDummyModelList.size()];

        String[][] Ques = new String[mDummyModelList.size()][];
        mDummyModelListQ = DummyContent.getDummyModelListQuestion();

        // The loop runs to the size of the name list while reading the question list, so a shorter
        // question list makes get throw IndexOutOfBoundsException.
        for (int a = 0; a < mDummyModelList.size(); a++) {
            String[] que  = mDummyModelListQ.get(a).getQues();
            Ques[a] = que;
        }

        for (int z = 0; z < mDummyModelList.size(); z++) {

            Name[z] = mDummyModelList.get(z).getText();
        }

        String[] Image = new String[mDummyModelList.size()];
        for (int t = 0; t < mDummyModelList.size(); t++) {

            // Paths are stored without an extension; getView appends .png when it opens the asset.
            Image[t] = mDummyModelList.get(t).getImageURL();

        }
        Button select_res=(Button) findViewById(R.id.select_resume);
        select_res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {

                // Uses the AdMob interstitial if it has loaded. Otherwise it builds, preloads and
                // shows an AppBrain interstitial for the home-screen slot. In both cases
                // SelectResumeActivity starts right away, without waiting for the ad to close.
                if(mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                else
                {
                    interstitialBuilder = InterstitialBuilder.create().setAdId(AdId.HOME_SCREEN).preload(FirstActivity.this);
                    interstitialBuilder.show(FirstActivity.this);
                }

                Intent intent = new Intent(context,SelectResumeActivity.class);
                startActivity(intent);
            }
        });

        // Name and Image are passed as parallel arrays, and the adapter's row count comes from
        // Name's length.
        adaptor = new Adaptor(getApplicationContext(), Name, Image);
        listView.setAdapter(adaptor);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(FirstActivity.this, QuestionActivity.class);
                // position matches the Name index because getCount returns Name's length;
                // QuestionActivity receives the entry text under the "name" key.
                i.putExtra("name",Name[position]);
                startActivity(i);

            }
        });
    }

    /**
     * The ArrayAdapter's own item list stays empty. getCount and getView are overridden to read
     * the two arrays instead, so images must be at least as long as names.
     */
    public class Adaptor extends ArrayAdapter<String> {

        private final Context context;
        private final String[] names;
        private final String[] images;

        public Adaptor(Context hom, String[] web, String[] imag) {
            super(hom, R.layout.row_menu);
            this.context = hom;
            this.names = web;
            this.images = imag;
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View rowView = inflater.inflate(R.layout.row_menu, parent, false);


            TextView name = (TextView) rowView.findViewById(R.id.name);

            ImageView star = (ImageView) rowView.findViewById(R.id.image);

            name.setTypeface(font);


            String path = images[position];
            Drawable d = null;
            try {
                // A path p opens asset p.png. If opening fails, the stack trace is printed and d
                // stays null, so the row shows no image but still gets its name.
                InputStream in = context.getAssets().open(path + ".png");
                d = Drawable.createFromStream(in, null);
                in.close();
            } catch (IOException e) {
                // handle exception
                e.printStackTrace();
            }
            star.setImageDrawable(d);

            name.setText(names[position]);


            return rowView;

        }
    }



}
