/*
 * Drives the rate prompt by pressing Back in the channel list, changing RateUtils.config and the
 * stored preferences before each Back.
 */
package com.pelviVio.freeAlltvchannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.ratedialog.RateUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The rate prompt, which Back in the channel list may show before Home. */
public class RatePromptTest extends AppTestBase {

    /**
     * Back from the list must show Home whether or not a prompt appears; returns the alert dialog
     * on screen afterwards, or null.
     */
    public static AlertDialog backFromList(Kritine_SliderMain_KK drawer) {
        FeedsTest.openList(drawer);
        back(drawer);
        assertNotNull(drawer.findViewById(R.id.btn_alltv));
        return dialog();
    }

    public static long daysAgo(int days) {
        return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
    }

    @Test
    public void backInListShowsOnePromptOnceLaunchCountIsReached() {
        Kritine_SliderMain_KK drawer = start();
        // The default criteria give no prompt here; setting criteriaLaunchTimes to 0 makes one
        // appear.
        assertNull(backFromList(drawer));
        RateUtils.config.criteriaLaunchTimes = 0;
        AlertDialog prompt = backFromList(drawer);
        assertEquals("Rate this app", shadowOf(prompt).getTitle());
        // A further Back while the prompt is up returns that same dialog, so no second prompt is
        // stacked.
        assertSame(prompt, backFromList(drawer));
        assertTrue(prompt.isShowing());
    }

    @Test
    public void promptWaitsForOldInstallAndAskLaterDatesAndNeverFollowsOptOut() {
        Kritine_SliderMain_KK drawer = start();
        SharedPreferences state = RateUtils.preferences(drawer);
        // An install seven days old meets the seven-day criterion, yet an ask-later date six days
        // old holds the prompt back; at seven days it shows.
        state.edit().putLong(RateUtils.KEY_INSTALL_DATE, daysAgo(7)).putLong(RateUtils.KEY_ASK_LATER_DATE, daysAgo(6)).commit();
        assertNull(backFromList(drawer));
        state.edit().putLong(RateUtils.KEY_ASK_LATER_DATE, daysAgo(7)).commit();
        // Dismissed so the opt-out check below is not masked by this prompt still on screen.
        backFromList(drawer).dismiss();

        state.edit().putBoolean(RateUtils.KEY_OPT_OUT, true).commit();
        RateUtils.config.criteriaLaunchTimes = 0;
        assertNull(backFromList(drawer));
    }

    @Test
    public void promptButtonsStoreTheAnswer() {
        Kritine_SliderMain_KK drawer = start();
        RateUtils.config.criteriaLaunchTimes = 0;
        SharedPreferences state = RateUtils.preferences(drawer);

        // The positive button starts the app's store page and stores opt-out.
        press(backFromList(drawer), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.pelviVio.freeAlltvchannels", started(drawer).getDataString());
        assertTrue(state.getBoolean(RateUtils.KEY_OPT_OUT, false));

        // Clearing drops that opt-out; with 3 launches and a 30-day-old install, the neutral
        // button resets the count and install date and records an ask-later date of now.
        state.edit().clear().putInt(RateUtils.KEY_LAUNCH_TIMES, 3).putLong(RateUtils.KEY_INSTALL_DATE, daysAgo(30)).commit();
        press(backFromList(drawer), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, state.getInt(RateUtils.KEY_LAUNCH_TIMES, -1));
        assertTrue(state.getLong(RateUtils.KEY_INSTALL_DATE, 0) > daysAgo(1));
        assertTrue(state.getLong(RateUtils.KEY_ASK_LATER_DATE, 0) > daysAgo(1));

        state.edit().clear().commit();
        // Cancelling records an ask-later date as the neutral button does, but leaves opt-out
        // unset.
        backFromList(drawer).cancel();
        idle();
        assertTrue(state.getLong(RateUtils.KEY_ASK_LATER_DATE, 0) > daysAgo(1));
        assertFalse(state.getBoolean(RateUtils.KEY_OPT_OUT, false));

        // The negative button stores opt-out without starting anything.
        press(backFromList(drawer), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(state.getBoolean(RateUtils.KEY_OPT_OUT, false));
        assertNull(started(drawer));
    }
}
