/*
 * Checks the film detail screen twice: as FilmDetailActivity started with a film extra, and as
 * FilmDetailFragment placed in MenuActivity with film and threadID arguments. Both runs check the
 * bound texts, the thumbnail request, the play intent, and the fallback that offers the YouTube
 * app's store page. A JSON server runs around each test. Its request log is the only evidence that
 * the thumbnail was asked for.
 */
package com.lannelia.charliechaplin;

import static com.lannelia.charliechaplin.AppHost.rows;
import static com.lannelia.charliechaplin.AppHost.waitFor;
import static com.lannelia.charliechaplin.ListsTest.shown;
import static com.lannelia.charliechaplin.ListsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lannelia.charliechaplin.entities.FilmEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jsonserver.JsonServer;

/** J5 and J6: a film's details, its play button, and the dialog where no app plays it. */
@RunWith(RobolectricTestRunner.class)
public class FilmDetailTest {
    /** The film that each test shows, with a thumbnail of its own, which UrlImageViewHelper then asks for once. */
    private static FilmEntity film(String thumb) {
        // The link vidPawn0005 is what the play intent must carry as vnd.youtube: data, and the
        // three texts are asserted exactly as written here.
        return new FilmEntity(5, "The Pawnshop", "http://img.example/" + thumb, "http://img.example/f5b.jpg",
                "vidPawn0005", "A clerk and a clock", "1916, two reels");
    }

    private JsonServer server;

    @Before
    public void startServer() throws Exception {
        server = JsonServer.start("stubs/sample-data.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Plays with the button, then again where no app takes the intent; returns the store page intent. */
    static Intent playThenOfferTheApp(View play) {
        play.performClick();
        // The first click runs while Robolectric does not check activities. The play intent is
        // therefore simply recorded as started and can be read back here.
        assertEquals("vnd.youtube:vidPawn0005", started().getDataString());
        // With checking on, startActivity throws ActivityNotFoundException because nothing
        // resolves the play intent. That failure is what makes the screen show its dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        play.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Checking is turned off before the positive button is pressed, otherwise the store intent
        // would fail to resolve as well and nothing would be recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the button click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    @Test
    public void detailActivityShowsTheFilmAndPlaysIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilmDetailActivity.class).putExtra("film", film("f5.jpg"));
        FilmDetailActivity detail = Robolectric.buildActivity(FilmDetailActivity.class, intent).setup().get();
        assertEquals("The Pawnshop", text(detail, R.id.tv_filmDes_name));
        assertEquals("A clerk and a clock", text(detail, R.id.tv_filmDes_des));
        assertEquals("1916, two reels", text(detail, R.id.tv_filmDes_des2));
        // Only the first thumbnail, f5.jpg, is waited for; whether thumb2 is requested is not
        // checked.
        waitFor(() -> server.requests.contains("/f5.jpg"));

        Intent store = playThenOfferTheApp(detail.findViewById(R.id.btn_filmDes_play));
        // getTextOfLatestToast reads the last toast shown, so this holds only if nothing after the
        // first click raised a toast other than Playing....
        assertEquals("Playing...", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id=com.google.android.youtube"));
        // In the activity, btn_image closes the screen. In the fragment, the same id opens the
        // thread's film list instead, as the next test shows.
        detail.findViewById(R.id.btn_image).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailFragmentInMenuPlaysAndOpensItsThreadsFilms() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        FilmDetailFragment fragment = new FilmDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("film", film("f6.jpg"));
        // threadID 2 decides which films the fragment's btn_image opens. The Kid is the first film
        // of thread 2 in the sample data.
        args.putInt("threadID", 2);
        fragment.setArguments(args);
        menu.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
        // shown idles the looper so the committed transaction runs and the fragment's views exist
        // before they are looked up.
        shown(menu);
        assertEquals("The Pawnshop", text(menu, R.id.tv_filmDes_name));
        assertEquals("A clerk and a clock", text(menu, R.id.tv_filmDes_des));
        waitFor(() -> server.requests.contains("/f6.jpg"));

        // In the fragment the play button is btn_video, not btn_filmDes_play as in the activity.
        Intent store = playThenOfferTheApp(menu.findViewById(R.id.btn_video));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        menu.findViewById(R.id.btn_menu).performClick();
        // The menu opened from a button inside the fragment, which shows the fragment reaches
        // MenuActivity's menu.
        assertEquals(View.VISIBLE, menu.getResideMenu().getVisibility());
        menu.findViewById(R.id.btn_image).performClick();
        assertEquals(FilmFragment.class, shown(menu).getClass());
        assertEquals("The Kid | A foundling and his guardian", rows(menu, R.id.pull_film_listview, 2).get(0));
    }
}
