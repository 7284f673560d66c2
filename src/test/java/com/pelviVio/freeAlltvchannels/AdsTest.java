/*
 * Checks which network's banner each activity shows as config keys are blanked, and how the shared
 * interstitial counter and loading overlay behave. Each serve call comes before start(), since the
 * splash reads the served config when it starts.
 */
package com.pelviVio.freeAlltvchannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.fragments.AdConfig;

import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Ads on both activities: the drawer screen, then the web player screen. */
public class AdsTest extends AppTestBase {

    public static Kritine_MainActivity_KK webPlayer(String url) {
        Intent intent = new Intent().putExtra("urls", url);
        Kritine_MainActivity_KK player = Robolectric.buildActivity(Kritine_MainActivity_KK.class, intent).setup().get();
        idle();
        return player;
    }

    /**
     * Walks the adView container and returns the class of its one visible child, or null; a second
     * visible child fails the assertion.
     */
    public static Class<?> shownBanner(Activity activity) {
        ViewGroup banners = activity.findViewById(R.id.adView);
        Class<?> shown = null;
        for (int n = 0; n < banners.getChildCount(); n++) {
            if (banners.getChildAt(n).getVisibility() == View.VISIBLE) {
                assertNull(shown);
                shown = banners.getChildAt(n).getClass();
            }
        }
        return shown;
    }

    public void assertBanner(Class<?> expected) {
        assertEquals(expected, shownBanner(start()));
        // The drawer screen and the web player are checked against the same config, each with its
        // own adView container.
        assertEquals(expected, shownBanner(webPlayer("https://tv.example/news.html")));
    }

    @Test
    public void bannerFallsBackFromAudienceNetworkToAdMobToStartApp() throws Exception {
        assertBanner(com.facebook.ads.AdView.class);
        // An empty Radhikeshaya_Fbanner moves both screens to the AdMob banner; blanking
        // Radhikeshaya_ABanner as well leaves the StartApp one.
        serve("Radhikeshaya_Fbanner", "");
        assertBanner(com.google.android.gms.ads.AdView.class);
        serve("Radhikeshaya_Fbanner", "", "Radhikeshaya_ABanner", "");
        assertBanner(Banner.class);
    }

    @Test
    public void interstitialPastTheLimitShowsOverlayWhileLoadingAndEitherNetworkResetsTheCounter() throws Exception {
        // With Radhikeshaya_AdsCountShow at -1, opening either screen leaves the counter at 0; the
        // second round blanks Radhikeshaya_Ffull to run the same check through the other network.
        serve("Radhikeshaya_AdsCountShow", -1);
        start();
        assertEquals(0, AdConfig.interstitialCounter);
        webPlayer("https://tv.example/news.html");
        assertEquals(0, AdConfig.interstitialCounter);

        serve("Radhikeshaya_AdsCountShow", -1, "Radhikeshaya_Ffull", "");
        Kritine_SliderMain_KK drawer = start();
        assertEquals(0, AdConfig.interstitialCounter);
        Kritine_MainActivity_KK player = webPlayer("https://tv.example/news.html");
        assertEquals(0, AdConfig.interstitialCounter);

        assertOverlayWhileLoading(drawer, drawer::showInterstitialAd);
        assertOverlayWhileLoading(player, player::showInterstitialAd);
    }

    /**
     * The overlay is visible only from the showInterstitialAd call until queued main-thread work
     * has run, then hidden again.
     */
    public static void assertOverlayWhileLoading(Activity activity, Runnable showInterstitialAd) {
        View overlay = activity.findViewById(R.id.progress_overlay);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        showInterstitialAd.run();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        idle();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }
}
