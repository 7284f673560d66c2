/*
 * Drives the drawer screen through its toolbar icon, its item list and Back, checking which screen
 * fills frame_container and when the exit question appears.
 */
package com.pelviVio.freeAlltvchannels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import org.junit.Test;

public class DrawerScreenTest extends AppTestBase {

    /**
     * Finds the navigation button as the view whose content description matches the toolbar's
     * navigation description and clicks the first match; one click opens the drawer and the next
     * closes it.
     */
    public static void tapToolbarIcon(Kritine_SliderMain_KK drawer) {
        ArrayList<View> icons = new ArrayList<>();
        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        toolbar.findViewsWithText(icons, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
    }

    /**
     * Opens the drawer, clicks entry index through the list adapter's own view, and requires
     * e(Gravity.START) to be false afterwards, the opposite of what the test sees right after
     * opening.
     */
    public static void tapItem(Kritine_SliderMain_KK drawer, int index) {
        tapToolbarIcon(drawer);
        ListView items = drawer.findViewById(R.id.nav_view);
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        idle();
        assertFalse(((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).e(Gravity.START));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        Kritine_SliderMain_KK drawer = start();
        tapToolbarIcon(drawer);
        assertTrue(((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).e(Gravity.START));
        tapToolbarIcon(drawer);

        // Index 1 loads the config's satellite page in a WebView, 2 shows about_text, 3 shows
        // howto_text, and 0 brings Home back with its btn_alltv.
        tapItem(drawer, 1);
        assertEquals("https://feeds.example/satinfo.html", shadowOf((WebView) shown(drawer)).getLastLoadedUrl());
        tapItem(drawer, 2);
        assertEquals(drawer.getString(R.string.about_text), ((TextView) shown(drawer)).getText().toString());
        tapItem(drawer, 3);
        assertEquals(drawer.getString(R.string.howto_text), ((TextView) shown(drawer)).getText().toString());
        tapItem(drawer, 0);
        assertNotNull(drawer.findViewById(R.id.btn_alltv));
    }

    @Test
    public void backClosesTheDrawerElseAsksToExitAsTheMenuDoes() {
        Kritine_SliderMain_KK drawer = start();
        tapToolbarIcon(drawer);
        // With the drawer open, Back only closes it; the exit dialog waits for the next Back.
        drawer.onBackPressed();
        assertFalse(((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).e(Gravity.START));
        assertNull(dialog());

        drawer.onBackPressed();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog()).getMessage());
        // The negative button dismisses the dialog and leaves the activity running.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(dialog());
        assertFalse(drawer.isFinishing());

        // The action_settings menu item raises the same exit question.
        shadowOf(drawer).clickMenuItem(R.id.action_settings);
        assertEquals("Are you sure you want to exit?", shadowOf(dialog()).getMessage());
    }
}
