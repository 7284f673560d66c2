/*
 * Shows a web page whose address arrives in the "urls" intent extra, sends stream, store, social,
 * category and mail links to other apps, and surrounds the page with ads. Banners try Audience
 * Network first, then AdMob, then StartApp, each added to the same R.id.adView container when the
 * one before it reports failure. Every banner load also advances the static interstitial counter
 * in AdConfig, which the slider screen shares, and past the limit an interstitial runs an Audience
 * Network then AdMob chain under the progress overlay. Leaving the page history by Back writes a
 * "perm" preference and reopens the slider screen, which reads it.
 */
package com.pelviVio.freeAlltvchannels;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.fragments.AdConfig;

import c.b.k.n;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;

public class Kritine_MainActivity_KK extends n {

    /**
     * Created in onCreate; the refresh button, the back handler and all link routing go through
     * this one WebView.
     */
    public WebView webView;
    public RelativeLayout progressOverlay;
    public Button refreshButton;
    public com.google.android.gms.ads.AdView adMobView;
    public AdView fbBannerView;
    public RelativeLayout fbBannerContainer, backupBannerContainer;
    /**
     * The latest page-loading dialog, kept so the next page start and onDestroy can close it.
     */
    public ProgressDialog pageDialog;

    /**
     * Needs the layout set first, since both the first banner and any fallback banner look up
     * R.id.adView; the interstitial check at the end also needs progressOverlay assigned.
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

                // Only created on Audience Network failure, which is why the lifecycle methods
                // null-check adMobView.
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
                        // Wrap-content size centered horizontally, placed in the same container
                        // that already holds the two failed banners.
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

        // The interstitial is shown only once the counter is above the limit. The counter rises on
        // every banner load and is reset to 0 after an interstitial shows.
        if (AdConfig.interstitialCounter > AdConfig.interstitialLimit) {
            showInterstitialAd();
        }
        // Counting happens after the check, so with the counter at 0 and a limit of 3, loads one
        // to four only count up and the fifth sees 4 > 3 and asks for an interstitial. The counter
        // then reads 5 until a shown ad resets it; if both networks fail it stays above the limit
        // and every later banner load tries again.
        AdConfig.interstitialCounter++;
    }

    /**
     * Steps back through the WebView history first; only when there is none does it leave for the
     * slider screen.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // commit() writes the flag synchronously before the next screen starts.
            getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit()
                    .putString("perm", "yes").commit();
            // The slider screen sees "perm" and opens AllTvFragment, then clears the whole
            // preference file; finish() keeps this page off the back stack.
            Intent intent = new Intent(this, Kritine_SliderMain_KK.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kritine_activity_main);


        // Order matters: the layout must be set before any view lookup, and progressOverlay before
        // loadBannerAd, because a due interstitial calls showProgress straight away.
        progressOverlay = findViewById(R.id.progress_overlay);

        loadBannerAd();

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Saved in the same "MyPref" file that the slider screen clears when it consumes "perm".
        editor.putBoolean("flag", true);
        editor.commit();


        refreshButton = findViewById(R.id.btref);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the original address from the intent rather than the current page, which
                // also replaces the offline message.
                webView.loadUrl(getIntent().getExtras().getString("urls"));
            }
        });

        // The activity must be started with extras holding "urls"; this line and the refresh
        // button both read it from getExtras().
        final String urls = getIntent().getExtras().getString("urls");
        webView = findViewById(R.id.wvb);
        webView.setHorizontalScrollBarEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        setProgressBarVisibility(true);
        webSettings.setUseWideViewPort(true);
        // With the wide viewport on, an initial scale of 1 percent starts the page at the smallest
        // zoom WebView allows, so wide pages open fitted to the screen.
        webView.setInitialScale(1);

        webView.setWebViewClient(new WebViewClient() {

            // Checks run in order and the first match wins; returning true keeps the WebView from
            // loading the URL, and false lets it load in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // stream links are handed to an external video player
                if (url.startsWith("rtmp://$OPT:rtmp-raw=") || url.startsWith("rtsp:") || url.startsWith("rtmp:") || url.endsWith(".m3u8") ||
                        url.endsWith(".3gp") || url.endsWith(".m3u8?bitrate=800") || url.endsWith(".mp4") || url.endsWith(".mkv") || url.contains(".m3u8") || url.endsWith("1234")) {
                    Intent playerIntent = new Intent(Intent.ACTION_VIEW);
                    playerIntent.setDataAndType(Uri.parse(url), "video/*");
                    try {
                        startActivity(playerIntent);
                    } catch (ActivityNotFoundException exception) {
                        // Without a player the link is still consumed, so the page stays where it
                        // was and only this toast appears.
                        Toast.makeText(Kritine_MainActivity_KK.this, "There is no app installed that plays this stream.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                if (url.endsWith("sattelitein.html") || url.endsWith("Instruction.html")) {
                    // These two pages are swallowed: no intent is sent and the WebView does not
                    // navigate.
                    return true;
                }
                if (url.endsWith("page1.html") || url.endsWith("hindi.html") || url.endsWith("news.html") || url.endsWith("sports.html") || url.endsWith("punjabi.html") ||
                        url.endsWith("bangali.html") || url.endsWith("tamil.html") || url.endsWith("other.html") || url.endsWith("tamil.html") || url.endsWith("tamil.html")) {
                    Intent viewIntent =
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url));
                    // Category pages open outside through a chooser instead of inside this
                    // WebView.
                    startActivity(Intent.createChooser(viewIntent, "Complete Action Using"));
                    onResume();
                    return true;
                }
                if (url.startsWith("https://play")) {
                    // Play and Facebook links are started from the WebView's context with a plain
                    // view intent and no chooser.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                if (url.startsWith("https://www.facebook")) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                if (url.startsWith("mailto:")) {
                    // The tapped address is not used: the intent carries the fixed recipient below
                    // with empty subject and body.
                    Intent mailer = new Intent(Intent.ACTION_SENDTO);
                    mailer.setType("message/rfc822");
                    mailer.setData(Uri.parse("mailto:"));
                    mailer.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                    mailer.putExtra(Intent.EXTRA_SUBJECT, "");
                    mailer.putExtra(Intent.EXTRA_TEXT, "");
                    try {
                        startActivity(Intent.createChooser(mailer, "Send mail..."));
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(Kritine_MainActivity_KK.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // Every other URL, including ordinary http pages, loads inside this WebView.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A new dialog opens on every page start, redirects included, and replaces the one
                // before it; it closes after 5000 ms however far loading has gone.
                if (pageDialog != null) {
                    pageDialog.dismiss();
                }
                final ProgressDialog dialog = ProgressDialog.show(Kritine_MainActivity_KK.this,
                        "", "Loading page...", true);
                pageDialog = dialog;
                dialog.show();
                // Neither Back nor an outside tap can close it; only the timer, the next page
                // start or onDestroy does.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Dismisses the dialog captured for this page start, even if a newer one
                        // has since replaced it in pageDialog.
                        dialog.dismiss();

                    }
                }, 5000);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Replaces the failed page with a plain message; the refresh button then reloads
                // the starting address.
                view.loadData("Please check your internet settings. If you are already connected hit BACK Key on your mobile and re-launch the application.", "text/html", "UTF-8");
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }
        });

        webView.loadUrl(urls);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kritine_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Overlay visibility is driven only by the interstitial flow: shown when a load starts, hidden
     * when an ad shows or the fallback fails.
     */
    public void hideProgress() {
        progressOverlay.setVisibility(View.INVISIBLE);
    }

    public void showProgress() {
        progressOverlay.setVisibility(View.VISIBLE);
    }

    public void showInterstitialAd() {
        // Each call builds a fresh Audience Network interstitial; its error falls back to AdMob,
        // and whichever network shows an ad resets the shared counter.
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
                        // Reset only when an ad is actually shown, so the next interstitial waits
                        // for another full run past the limit.
                        AdConfig.interstitialCounter = 0;
                        hideProgress();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Hides the overlay when AdMob also fails, leaving the counter untouched.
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
        // The overlay covers the page until one of the callbacks above hides it.
        showProgress();
    }

    @Override
    public void onPause() {
        // adMobView exists only after the banner fallback ran, so each lifecycle call is skipped
        // until then.
        if (adMobView != null) {
            adMobView.pause();
        }
        super.onPause();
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
        // Releases both banner views and closes any open page dialog so it does not outlive the
        // activity window.
        if (adMobView != null) {
            adMobView.destroy();
        }
        if (fbBannerView != null) {
            fbBannerView.destroy();
        }
        if (pageDialog != null) {
            pageDialog.dismiss();
        }
        super.onDestroy();
    }

}
