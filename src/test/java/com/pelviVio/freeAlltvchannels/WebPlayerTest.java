/*
 * Drives the web player screen: the url it loads and reloads on refresh, how its WebViewClient
 * routes each kind of link, the notice on a load error, the single loading dialog across page
 * starts and destroy, and back stepping through history before returning to the drawer screen.
 */
package com.pelviVio.freeAlltvchannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The web player screen, opened from the channel list with the channel's url. */
public class WebPlayerTest extends AppTestBase {

    public static Kritine_MainActivity_KK openPlayer(Kritine_SliderMain_KK drawer) {
        FeedsTest.tap(FeedsTest.openList(drawer), 0);
        return follow(drawer, Kritine_MainActivity_KK.class);
    }

    @Test
    public void playerLoadsItsUrlAndRefreshLoadsItAgain() {
        Kritine_MainActivity_KK player = openPlayer(start());
        ShadowWebView web = shadowOf(player.webView);
        assertEquals("https://tv.example/news.html", web.getLastLoadedUrl());
        // Loading another page first shows that refresh reloads the url the screen opened with,
        // not the WebView's current page.
        player.webView.loadUrl("https://tv.example/other.html");
        player.refreshButton.performClick();
        assertEquals("https://tv.example/news.html", web.getLastLoadedUrl());
    }

    @Test
    public void linksGoToTheirHandlersAndLoadErrorsShowTheNotice() {
        Kritine_MainActivity_KK player = openPlayer(start());
        WebView web = player.webView;
        WebViewClient client = web.getWebViewClient();

        // true means the client took the link over; started(player) gives the next intent the
        // player started, and the sattelitein page is taken over without starting one.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://cdn.example/live/index.m3u8?token=1"));
        Intent video = started(player);
        assertEquals("video/*", video.getType());
        assertTrue(client.shouldOverrideUrlLoading(web, "https://tv.example/sattelitein.html"));
        assertNull(started(player));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://tv.example/sports.html"));
        assertEquals(Intent.ACTION_CHOOSER, started(player).getAction());
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.facebook.com/example"));
        assertEquals(Intent.ACTION_VIEW, started(player).getAction());
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:someone@example.com"));
        Intent mail = started(player).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Other pages of the site return false, so the WebView loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://tv.example/channel/7"));

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, so the rtsp link reaches the no-player toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "rtsp://cdn.example/live"));
        assertEquals("There is no app installed that plays this stream.", ShadowToast.getTextOfLatestToast());

        // A host-lookup error replaces the page with loaded data that starts with the notice.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://tv.example/news.html");
        assertTrue(shadowOf(web).getLastLoadData().data.startsWith("Please check your internet settings."));
    }

    @Test
    public void eachPageStartReplacesTheLoadingDialogWhichClosesWithTheScreen() {
        start();
        // Built by hand with the urls extra so that the controller can destroy the screen later.
        ActivityController<Kritine_MainActivity_KK> player = Robolectric.buildActivity(Kritine_MainActivity_KK.class,
                new Intent().putExtra("urls", "https://tv.example/news.html")).setup();
        WebView web = player.get().webView;
        // Two page starts must leave one ProgressDialog showing, because the second replaces the
        // first.
        web.getWebViewClient().onPageStarted(web, "https://tv.example/news.html", null);
        web.getWebViewClient().onPageStarted(web, "https://tv.example/news2.html", null);
        assertEquals(1, loadingDialogs());
        // Destroying the screen must dismiss that dialog.
        player.destroy();
        assertEquals(0, loadingDialogs());
    }

    /**
     * Counts ProgressDialogs still showing among all dialogs Robolectric recorded as shown; the
     * HashSet keeps a dialog recorded twice from counting twice.
     */
    public static int loadingDialogs() {
        int showing = 0;
        for (Dialog dialog : new HashSet<>(ShadowDialog.getShownDialogs())) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                showing++;
            }
        }
        return showing;
    }

    @Test
    public void backGoesBackThenReturnsToTheDrawerScreenWhichShowsTheList() {
        Kritine_MainActivity_KK player = openPlayer(start());
        // With history, back calls goBack once and keeps the screen open; without history, it
        // finishes and the drawer screen comes up with its list.
        shadowOf(player.webView).setCanGoBack(true);
        player.onBackPressed();
        assertEquals(1, shadowOf(player.webView).getGoBackInvocations());

        shadowOf(player.webView).setCanGoBack(false);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        Kritine_SliderMain_KK drawer = follow(player, Kritine_SliderMain_KK.class);
        assertNotNull(drawer.findViewById(R.id.lstvi));
        // The MyPref file must hold no perm value after this return.
        assertNull(drawer.getSharedPreferences("MyPref", 0).getString("perm", null));
    }
}
