/*
 * Drives the thread and film lists against a JSON server started fresh for each test and checks
 * which rows appear and which pages are asked for. Paging is by page number: pulling up, or the
 * header's btn_video, asks for the next page and appends its rows, while pulling down asks for
 * page 0 again and replaces the rows. The exact list of requested pages is compared, so any extra
 * or missing fetch fails. The last test covers an empty page, an item with a missing field and a
 * server that cannot be reached.
 */
package com.lannelia.charliechaplin;

import static com.lannelia.charliechaplin.AppHost.list;
import static com.lannelia.charliechaplin.AppHost.rows;
import static com.lannelia.charliechaplin.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.lannelia.charliechaplin.entities.FilmEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jsonserver.JsonServer;

/** J3, J4, J8, J9: the thread and film lists on the stand-in server, and the mistakes they handle. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private JsonServer server;

    @Before
    public void startServer() throws Exception {
        server = JsonServer.start("stubs/sample-data.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static Fragment shown(MenuActivity menu) {
        // Idling first lets a pending fragment transaction or click take effect before the
        // fragment in main_fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** The JSON pages that the server was asked for, in order. */
    List<String> pages() {
        List<String> pages = new ArrayList<String>(server.requests);
        // Drops image requests such as /t1.jpg, which arrive alongside the JSON ones and would
        // make the order depend on timing.
        pages.removeIf(request -> !request.startsWith("/Json/"));
        return pages;
    }

    static Intent started() {
        // Removes the intent it returns, so each call gives the next started activity, or null
        // when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void threadListInMenuPagesAndOpensFilms() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals(Arrays.asList("Early shorts | One- and two-reel comedies", "Feature films | The long silent features",
                "Sound era | Films with spoken dialogue"), rows(menu, R.id.pull_thread_listview, 3));
        // On the thread screen btn_video loads the next page, page 1, which adds the fourth row.
        menu.findViewById(R.id.btn_video).performClick();
        assertEquals("Documentaries | Films about the films", rows(menu, R.id.pull_thread_listview, 4).get(3));
        ((ThreadFragment) shown(menu)).onPullDownToRefresh(null);
        assertEquals(3, rows(menu, R.id.pull_thread_listview, 3).size());
        ((ThreadFragment) shown(menu)).onPullUpToRefresh(null);
        assertEquals(4, rows(menu, R.id.pull_thread_listview, 4).size());
        ((ThreadFragment) shown(menu)).onPullUpToRefresh(null);
        ((ThreadFragment) shown(menu)).onPullDownToRefresh(null);
        assertEquals(3, rows(menu, R.id.pull_thread_listview, 3).size());
        assertEquals(Arrays.asList("/Json/Thread?iid=4&p=0", "/Json/Thread?iid=4&p=1", "/Json/Thread?iid=4&p=0",
                "/Json/Thread?iid=4&p=1", "/Json/Thread?iid=4&p=2", "/Json/Thread?iid=4&p=0"), pages());
        assertTrue(server.requests.contains("/t1.jpg"));

        // Position 2 counts the list's header, so it is the second thread, whose id is 2.
        list(menu, R.id.pull_thread_listview).performItemClick(null, 2, 0);
        Fragment films = shown(menu);
        assertEquals(2, films.getArguments().getInt("threadID"));
        assertEquals(Arrays.asList("The Kid | A foundling and his guardian", "The Circus | An accidental star of the ring"),
                rows(menu, R.id.pull_film_listview, 2));
        // On the film list btn_image goes back to the threads, while on the thread list it opens
        // the gallery.
        menu.findViewById(R.id.btn_image).performClick();
        assertEquals(ThreadFragment.class, shown(menu).getClass());
        menu.findViewById(R.id.btn_image).performClick();
        assertEquals(ImageFragment.class, shown(menu).getClass());
    }

    @Test
    public void filmListInMenuPagesAndOpensDetails() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        FilmFragment films = new FilmFragment();
        Bundle args = new Bundle();
        args.putInt("threadID", 1);
        films.setArguments(args);
        menu.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, films).commit();
        shown(menu);
        // Page 0 of thread 1 has three films.
        assertEquals(3, rows(menu, R.id.pull_film_listview, 3).size());
        menu.findViewById(R.id.btn_video).performClick();
        assertEquals("The Cure | Trouble at a health spa", rows(menu, R.id.pull_film_listview, 4).get(3));
        films.onPullDownToRefresh(null);
        assertEquals("The Bank | A janitor dreams big", rows(menu, R.id.pull_film_listview, 3).get(0));
        films.onPullUpToRefresh(null);
        films.onPullDownToRefresh(null);
        assertEquals("The Bank | A janitor dreams big", rows(menu, R.id.pull_film_listview, 3).get(0));
        // The first request comes from the ThreadFragment that MenuActivity shows before the film
        // list replaces it.
        assertEquals(Arrays.asList("/Json/Thread?iid=4&p=0", "/Json/Film?tid=1&p=0", "/Json/Film?tid=1&p=1",
                "/Json/Film?tid=1&p=0", "/Json/Film?tid=1&p=1", "/Json/Film?tid=1&p=0"), pages());

        // Position 3, header included, is the third film. Its link is checked to prove that the
        // detail intent carries the tapped FilmEntity.
        list(menu, R.id.pull_film_listview).performItemClick(null, 3, 0);
        Intent detail = started();
        assertEquals(FilmDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("vidEasy0013", ((FilmEntity) detail.getSerializableExtra("film")).getLink());
    }

    @Test
    public void threadAndFilmActivitiesOpenTheNextScreen() {
        ThreadActivity threads = Robolectric.buildActivity(ThreadActivity.class).setup().get();
        // ThreadActivity lists threads like the fragment does, and a pull-up followed at once by a
        // pull-down again leaves page 0.
        assertEquals("Sound era | Films with spoken dialogue", rows(threads, R.id.pull_thread_listview, 3).get(2));
        threads.onPullUpToRefresh(null);
        threads.onPullDownToRefresh(null);
        assertEquals("Sound era | Films with spoken dialogue", rows(threads, R.id.pull_thread_listview, 3).get(2));
        // Position 3 is the third thread, so the started intent carries threadID 3.
        list(threads, R.id.pull_thread_listview).performItemClick(null, 3, 0);
        Intent filmsIntent = started();
        assertEquals(3, filmsIntent.getIntExtra("threadID", 0));

        FilmActivity films = Robolectric.buildActivity(FilmActivity.class, filmsIntent).setup().get();
        assertEquals(Arrays.asList("Modern Times | A worker against the machine"), rows(films, R.id.pull_film_listview, 1));
        // Position 1 is the first and only film of thread 3.
        list(films, R.id.pull_film_listview).performItemClick(null, 1, 0);
        assertEquals("Modern Times", ((FilmEntity) started().getSerializableExtra("film")).getName());
        assertEquals(Arrays.asList("/Json/Thread?iid=4&p=0", "/Json/Thread?iid=4&p=1", "/Json/Thread?iid=4&p=0",
                "/Json/Film?tid=3&p=0"), pages());
    }

    @Test
    public void emptyPagesMissingFieldsAndNoServerKeepTheListAndPaging() throws Exception {
        ThreadActivity threads = Robolectric.buildActivity(ThreadActivity.class).setup().get();
        rows(threads, R.id.pull_thread_listview, 3);
        threads.onPullUpToRefresh(null);
        rows(threads, R.id.pull_thread_listview, 4);
        threads.onPullUpToRefresh(null);
        // Page 2 is empty in the sample data, yet it does not end paging: the loop pulls again
        // until page 3 is asked for, and the four rows stay.
        waitFor(() -> server.requests.contains("/Json/Thread?iid=4&p=2"));
        waitFor(() -> {
            if (!server.requests.contains("/Json/Thread?iid=4&p=3"))
                threads.onPullUpToRefresh(null);
            return server.requests.contains("/Json/Thread?iid=4&p=3");
        });
        assertEquals(4, rows(threads, R.id.pull_thread_listview, 4).size());

        server.stop();
        File data = File.createTempFile("threads", ".json");
        Files.write(data.toPath(), ("{\"threads\": [{\"id\": 7, \"name\": \"Kept\", \"thumb\": \"t\", \"des\": \"d\"},"
                + " {\"id\": 8, \"name\": \"No des\", \"thumb\": \"t\"}, {\"id\": 9, \"name\": \"After\", \"thumb\": \"t\", \"des\": \"d\"}]}").getBytes());
        ThreadActivity unreachable = Robolectric.buildActivity(ThreadActivity.class).setup().get();
        // Gives the new activity time for its page 0 request to fail while no server is listening.
        Thread.sleep(500);
        server = JsonServer.start(data.getPath());
        waitFor(() -> {
            if (pages().isEmpty())
                unreachable.onPullUpToRefresh(null);
            return !pages().isEmpty();
        });
        // Only page 1 is asked for, however many pulls the loop made, so the failed page 0 is not
        // fetched again.
        assertEquals(Arrays.asList("/Json/Thread?iid=4&p=1"), pages());
        assertTrue(rows(unreachable, R.id.pull_thread_listview, 0).isEmpty());
        TextView loading = (TextView) list(unreachable, R.id.pull_thread_listview).getEmptyView();
        assertEquals("Đang tải ...", loading.getText().toString());
        // The list stays empty and shows its loading text as its empty view.
        assertTrue(loading.isShown());
        threads.onPullDownToRefresh(null);
        // In the new data, item 8 has no des. Only Kept appears: the item before it stays, and
        // neither the broken item nor the one after it is shown.
        assertEquals(Arrays.asList("Kept | d"), rows(threads, R.id.pull_thread_listview, 1));
    }
}
