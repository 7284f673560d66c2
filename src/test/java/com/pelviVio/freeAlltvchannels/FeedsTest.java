/*
 * Opens the channel list and the health tips from Home. It checks what each kind of feed entry
 * starts and how an offline device or an unreadable feed is reported. It also checks that the
 * health loading dialog closes with its activity.
 */
package com.pelviVio.freeAlltvchannels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The channel list and the health tips, opened from Home. */
public class FeedsTest extends AppTestBase {

    /**
     * Taps Home's btn_alltv and idles so the list fragment is in place before lstvi is looked up.
     */
    public static ListView openList(Kritine_SliderMain_KK drawer) {
        drawer.findViewById(R.id.btn_alltv).performClick();
        idle();
        return drawer.findViewById(R.id.lstvi);
    }

    /**
     * Clicks a row through the adapter's own view for that position, then idles so whatever the
     * tap starts or shows has happened.
     */
    public static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void channelFeedBecomesButtonsWhoseTapsOpenTheirLinks() {
        Kritine_SliderMain_KK drawer = start();
        ListView list = openList(drawer);
        // The served feed yields five rows, each a Button titled by its entry.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Sports Stream", ((Button) list.getAdapter().getView(1, null, list)).getText().toString());

        // Row 0 opens the web player with its link in "urls"; row 2 starts a view intent for a
        // store page; row 4 starts a chooser wrapping a SENDTO mail intent.
        tap(list, 0);
        assertEquals("https://tv.example/news.html", follow(drawer, Kritine_MainActivity_KK.class).getIntent().getStringExtra("urls"));

        tap(list, 2);
        Intent view = started(drawer);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://play.google.com/"));

        tap(list, 4);
        Intent mail = started(drawer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"contact@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Row 1 first asks in a dialog; its positive button loads the page into a WebView in
        // frame_container, not a new activity.
        tap(list, 1);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://tv.example/pagex.html", shadowOf((WebView) shown(drawer)).getLastLoadedUrl());
    }

    @Test
    public void offlineListShowsDialogWhoseOkClosesTheScreen() {
        Kritine_SliderMain_KK drawer = start();
        offline();
        openList(drawer);
        assertEquals("Please check your internet connection once and restart the app", shadowOf(dialog()).getMessage());
        // The negative button finishes the drawer activity.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void unreadableFeedClosesTheSpinnerAndTellsTheUser() throws Exception {
        Kritine_SliderMain_KK drawer = start();
        // Pointing the host at an empty folder after start keeps the config already loaded but
        // leaves no feed to read.
        System.setProperty("remote.host.dir", folder.newFolder().getPath());
        openList(drawer);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void healthTipsShowTheFirstTipAndBackShowsHome() {
        Kritine_SliderMain_KK drawer = start();
        drawer.findViewById(R.id.btn_health).performClick();
        idle();
        assertEquals("Drink a glass of water when you wake up.", ((TextView) drawer.findViewById(R.id.texthealth)).getText().toString());
        back(drawer);
        assertNotNull(drawer.findViewById(R.id.btn_alltv));
    }

    @Test
    public void healthLoadingDialogClosesWithTheScreen() {
        // start() runs first so the splash fills AdConfig; the drawer is then built directly so
        // its controller can destroy it while the loading dialog shows.
        start();
        ActivityController<Kritine_SliderMain_KK> drawer = Robolectric.buildActivity(Kritine_SliderMain_KK.class).setup();
        drawer.get().findViewById(R.id.btn_health).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        drawer.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
