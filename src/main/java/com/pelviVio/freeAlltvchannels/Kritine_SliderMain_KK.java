/*
 * Hosts the app's navigation drawer screen, placing fragments into R.id.frame_container as drawer
 * items are chosen. It runs the same banner chain as the web screen (Audience Network, then AdMob,
 * then StartApp in R.id.adView) and shares the static AdConfig interstitial counter with it, so
 * banner loads on both screens count toward one limit. On a fresh start it shows AllTvFragment
 * when the web screen's back handler left a "perm" preference, consuming it, and HomeFragment
 * otherwise. Back and the settings item both ask before ending the process with System.exit.
 */
package com.pelviVio.freeAlltvchannels;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.fragments.AboutFragment;
import app.fragments.AllTvFragment;
import app.fragments.HomeFragment;
import app.fragments.HowToFragment;
import app.fragments.WebViewFragment;
import app.fragments.AdConfig;

import c.b.k.c_2;
import c.b.k.n;
import c.b.m.a.d_2;
import c.b.p.c1;
import c.l.a.q;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;
import com.startapp.android.publish.ads.banner.Banner;

public class Kritine_SliderMain_KK extends n implements NavigationView.b_2 {

    public com.google.android.gms.ads.AdView adMobView;
    public AdView fbBannerView;
    public RelativeLayout fbBannerContainer, backupBannerContainer;
    /**
     * Assigned in onCreate before loadBannerAd, because a due interstitial shows it immediately
     * through showProgress.
     */
    public RelativeLayout progressOverlay;

    /**
     * Same sequence as the web screen: an Audience Network banner in R.id.adView, with each
     * failure adding the next network's banner to that same container.
     */
    public void loadBannerAd() {
        fbBannerContainer = findViewById(R.id.adView);
        fbBannerView = new AdView(getApplicationContext(), AdConfig.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);

        fbBannerContainer.addView(fbBannerView);
        fbBannerView.loadAd();

        fbBannerView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Audience Network failed: fall back to an AdMob banner
                backupBannerContainer = findViewById(R.id.adView);

                // Created only on the fallback path, which is why pause, resume and destroy
                // null-check it.
                adMobView = new com.google.android.gms.ads.AdView(getApplicationContext());
                adMobView.setAdUnitId(AdConfig.adMobBannerUnitId);
                adMobView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

                backupBannerContainer.addView(adMobView);

                AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

                adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // AdMob failed too: show a StartApp banner instead
                        RelativeLayout layout = findViewById(R.id.adView);
                        Banner startAppBanner = new Banner(getApplicationContext());

                        RelativeLayout.LayoutParams bannerParameters =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        // Centered wrap-content banner, the last fallback; no further network is
                        // tried after it.
                        layout.addView(startAppBanner, bannerParameters);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                adMobView.loadAd(adRequest);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Each banner load here also counts toward the limit: a session that opens the web screen
        // twice and this screen twice performs four increments on the one counter.
        if (AdConfig.interstitialCounter > AdConfig.interstitialLimit) {
            showInterstitialAd();
        }
        AdConfig.interstitialCounter++;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kritine_slideract);

        // The layout is set before every lookup, and the overlay is found before loadBannerAd may
        // need it.
        progressOverlay = findViewById(R.id.progress_overlay);

        loadBannerAd();

        c1.b = true;

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Read before anything is removed, so a "perm" left by the web screen's back handler
        // decides the first fragment below.
        String perm = preferences.getString("perm", null);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        c_2 toggle = new c_2(
                this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.a(toggle);
        // sync the drawer indicator with the current drawer state
        if (toggle.b.e(Gravity.START)) {
            toggle.a(1.0F);
        } else {
            toggle.a(0.0F);
        }
        if (toggle.e) {
            d_2 arrowDrawable = toggle.c_4;
            int descriptionRes = toggle.b.e(Gravity.START) ? toggle.g : toggle.f;
            // toggle.i is set after the first warning, so the log line appears at most once per
            // toggle instance.
            if (!toggle.i && !toggle.a.a()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(arrowDrawable, descriptionRes);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        // This activity itself handles item selection, through a(MenuItem) below.
        navigationView.setNavigationItemSelectedListener(this);

        navigationView.b(0);

        // Skipped on recreation, when savedInstanceState is non-null, so a first fragment is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            c.l.a.i fm = e();
            if (perm != null) {
                q ft = fm.a();
                // For example, after Back from the web screen "perm" is "yes", so AllTvFragment
                // goes into frame_container; any non-null value takes this branch.
                ft.a(R.id.frame_container, new AllTvFragment());
                ft.a();
                editor.remove("perm");
                // clear() empties the whole "MyPref" file, including the "flag" the web screen
                // stores, and commit() writes it before continuing; the next fresh start therefore
                // reads null and opens HomeFragment.
                editor.clear();
                editor.commit();
            } else {
                q ft = fm.a();
                ft.a(R.id.frame_container, new HomeFragment());
                ft.a();
            }
        }
    }

    /**
     * When drawer.e(Gravity.START) is true, drawer.a(Gravity.START) is called and no dialog opens;
     * otherwise Back asks before exiting.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.e(Gravity.START)) {
            drawer.a(Gravity.START);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // setCancelable(false) means Back or an outside tap cannot dismiss the prompt; only
            // its two buttons can.
            builder.setMessage("Are you sure you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Ends the whole process at once rather than finishing this activity.
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kritine_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the action_settings item is handled here, with the same exit prompt as Back; every
        // item still reaches super afterwards.
        if (id == R.id.action_settings) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Unlike the Back prompt, this path finishes the activity before
                            // ending the process.
                            Kritine_SliderMain_KK.this.finish();
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new fragment for each of the four known ids, hands it with frame_container to ft.a,
     * then calls drawer.a(Gravity.START) and returns true on every path.
     */
    @Override
    public boolean a(MenuItem item) {

        int id = item.getItemId();

        // Stays null for any id not listed below.
        Fragment fragmentToShow = null;
        if (id == R.id.nav_home) {
            fragmentToShow = new HomeFragment();
        } else if (id == R.id.nav_satinfo) {
            fragmentToShow = new WebViewFragment();
        } else if (id == R.id.nav_abouts) {
            fragmentToShow = new AboutFragment();
        } else if (id == R.id.nav_howuse) {
            fragmentToShow = new HowToFragment();
        }

        c.l.a.i fm = e();
        q ft = fm.a();
        ft.a(R.id.frame_container, fragmentToShow);
        ft.a();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.a(Gravity.START);
        return true;
    }

    public void hideProgress() {
        progressOverlay.setVisibility(View.INVISIBLE);
    }

    public void showProgress() {
        progressOverlay.setVisibility(View.VISIBLE);
    }

    public void showInterstitialAd() {
        // Fresh Audience Network interstitial per call; on error it falls back to AdMob, and only
        // a shown ad resets AdConfig.interstitialCounter, the same counter the web screen reads.
        final InterstitialAd fbInterstitial = new InterstitialAd(getApplicationContext(),
                AdConfig.fbInterstitialPlacementId);
        fbInterstitial.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Audience Network failed: fall back to an AdMob interstitial
                final com.google.android.gms.ads.InterstitialAd adMobInterstitial =
                        new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                adMobInterstitial.setAdUnitId(AdConfig.adMobInterstitialUnitId);
                final AdRequest adRequest = new AdRequest.Builder().build();

                adMobInterstitial.loadAd(adRequest);

                adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adMobInterstitial.show();
                        AdConfig.interstitialCounter = 0;
                        hideProgress();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // AdMob failure only hides the overlay; the counter stays above the limit,
                        // so the next banner load tries again.
                        hideProgress();
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }
                });
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbInterstitial.show();
                AdConfig.interstitialCounter = 0;
                hideProgress();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });

        fbInterstitial.loadAd();
        // The overlay stays up until a load succeeds on either network or AdMob fails.
        showProgress();
    }

    @Override
    public void onPause() {
        // adMobView is null until the banner fallback has run.
        if (adMobView != null) {
            adMobView.pause();
        }
        super.onPause();
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adMobView != null) {
            adMobView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases both banner views; unlike the web screen there is no page dialog to close.
        if (adMobView != null) {
            adMobView.destroy();
        }
        if (fbBannerView != null) {
            fbBannerView.destroy();
        }
        super.onDestroy();
    }

}
