/*
 * Robolectric tests of the menu and the section grid. After the main looper is idled, the menu's
 * adView and pandora_banner must be gone and appbiran shown. Each menu button must start its
 * screen, a share chooser or the privacy page, tint itself, or finish the menu. Back from the
 * section grid must return to the menu.
 */
package com.lantenia.resumesaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Returns the next intent the menu started, or null when the click started none; each call
     * takes that intent off the queue.
     */
    private Intent tap(MenuActivity menu, int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void startsAtMenuAndFallsBackToAppBrainWhenAdMobFails() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Runs the work posted to the main thread during setup, so the visibility checks see its
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, menu.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.pandora_banner).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.appbiran).getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();

        assertEquals(FirstActivity.class.getName(), tap(menu, R.id.build).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), tap(menu, R.id.help).getComponent().getClassName());

        // Sharing goes through a chooser, and the wrapped intent's text must carry the store link.
        Intent chooser = tap(menu, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.lantenia.resumesaz"));

        Intent privacy = tap(menu, R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy button opens the myaddress string as a view intent.
        assertEquals(menu.getString(R.string.myaddress), privacy.getDataString());

        ImageView ads = (ImageView) menu.findViewById(R.id.ads);
        // The ads button starts no activity but sets a color filter on its image, which a pause
        // and resume clear again.
        assertNull(tap(menu, R.id.ads));
        assertNotNull(ads.getColorFilter());
        controller.pause().resume();
        assertNull(ads.getColorFilter());

        menu.findViewById(R.id.exit).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void sectionGridGoesBackToMenuAndOnToTemplates() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();

        first.findViewById(R.id.select_resume).performClick();
        assertEquals(SelectResumeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Going back from the grid starts the menu and finishes the grid rather than only closing
        // it.
        first.onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }
}
