/*
 * Checks the splash timing and the side menu's wiring. The splash is built one lifecycle step at a
 * time so its views and animations can be inspected right after create. It must start MenuActivity
 * no sooner than 3 s after creation, and the activity finishes once paused. The menu test opens
 * the side menu from the header button and chooses each entry by its child index.
 */
package com.lannelia.charliechaplin;

import static com.lannelia.charliechaplin.AppHost.texts;
import static com.lannelia.charliechaplin.AppHost.waitFor;
import static com.lannelia.charliechaplin.ListsTest.shown;
import static com.lannelia.charliechaplin.ListsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.special.ResideMenu.ResideMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1 and J2: the splash, then MenuActivity with its side menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndMenuTest {

    @Test
    public void splashAnimatesThenStartsMenuAndFinishesWhenPaused() {
        // Taken before the activity is created, so the check below measures the whole delay from
        // creation.
        long start = System.currentTimeMillis();
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).create();
        ImageView img1 = (ImageView) splash.get().findViewById(R.id.img1);
        TextView tx1 = (TextView) splash.get().findViewById(R.id.tx1);
        assertNotNull(img1.getDrawable());
        assertEquals(splash.get().getString(R.string.app_name), tx1.getText().toString());
        // Both animations are already set by create alone, before start or resume.
        assertTrue(img1.getAnimation() instanceof TranslateAnimation);
        assertTrue(tx1.getAnimation() instanceof TranslateAnimation);
        splash.start().postCreate(null).resume().visible();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started()) != null);
        // At least 3 s from creation; waitFor allows up to 10 s.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(MenuActivity.class.getName(), next[0].getComponent().getClassName());
        splash.pause();
        // Finishing is checked only after pause; whether the splash was finishing earlier is not
        // tested.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void splashLeftBeforeThreeSecondsStartsNothing() throws InterruptedException {
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause();
        // Half a second past the 3 s delay, with the splash already paused since just after setup.
        Thread.sleep(3500);
        assertNull(started());
    }

    @Test
    public void menuShowsThreadsFirstAndItsEntriesSwitchScreens() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals(ThreadFragment.class, shown(menu).getClass());
        ResideMenu side = menu.getResideMenu();
        // attachToActivity places the menu in the window's decor view, outside the content layout.
        assertSame(menu.getWindow().getDecorView(), side.getParent());
        // The entries appear in the order they were added.
        assertEquals("Videos | Images", texts(side));

        menu.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.VISIBLE, side.getVisibility());
        // Child 1 is the Images entry. Clicking it swaps the fragment and closes the menu, which
        // leaves it GONE.
        side.getChildAt(1).performClick();
        assertEquals(ImageFragment.class, shown(menu).getClass());
        assertEquals(View.GONE, side.getVisibility());

        menu.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.VISIBLE, side.getVisibility());
        side.getChildAt(0).performClick();
        assertEquals(ThreadFragment.class, shown(menu).getClass());
        assertEquals(View.GONE, side.getVisibility());
    }
}
