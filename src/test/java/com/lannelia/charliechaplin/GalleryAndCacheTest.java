/*
 * Checks the quote gallery screen and the SQLite cache. The gallery test reaches ImageFragment
 * from the thread screen, compares every card's texts with string resources, and then tries the
 * gallery's header buttons. The cache test writes threads and films through DatabaseHandler and
 * reads them back, then changes the table through its raw SQL methods. No JSON server is started,
 * so only texts held in the app and rows in the local database are checked.
 */
package com.lannelia.charliechaplin;

import static com.lannelia.charliechaplin.AppHost.texts;
import static com.lannelia.charliechaplin.ListsTest.shown;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lannelia.charliechaplin.database.DatabaseHandler;
import com.lannelia.charliechaplin.entities.FilmEntity;
import com.lannelia.charliechaplin.entities.ThreadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** J7 and J10: the quote gallery, and the SQLite cache. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAndCacheTest {

    @Test
    public void galleryShowsItsCardsInOrder() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btn_image).performClick();
        assertEquals(ImageFragment.class, shown(menu).getClass());
        ListView list = (ListView) menu.findViewById(R.id.image_fragment_listview);
        ListAdapter cards = list.getAdapter();
        assertEquals(22, cards.getCount());
        // Card 0 has its own title and dates and shows quotexx. It is read from the list's first
        // child, so that row must already be laid out.
        assertEquals("CHARLIE CHAPLIN | 16/4/1889 – 25/12/1977 | " + menu.getString(R.string.quotexx), texts(list.getChildAt(0)));
        for (int i = 1; i < 22; i++) {
            // Cards 1 to 21 show quote00 to quote20 in order. The loop relies on those string ids
            // being consecutive in R; for example, card 3 must show R.string.quote00 + 2, which is
            // quote02. split keeps only the body text, so the other cards' titles and subtitles
            // are not checked.
            assertEquals(menu.getString(R.string.quote00 + i - 1), texts(cards.getView(i, null, list)).split(" \\| ")[2]);
        }
        // getView with a null convertView inflates a fresh row, so the last card can be read
        // without scrolling; it has a title and subtitle of its own.
        assertEquals("QUOTES OF CHAPLIN | SINCE 1924 | " + menu.getString(R.string.quote20), texts(cards.getView(21, null, list)));

        menu.findViewById(R.id.btn_image).performClick();
        // On the gallery's own header, btn_image only answers with a toast, while btn_menu opens
        // the side menu and btn_video goes back to the thread list.
        assertEquals("Its here", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.VISIBLE, menu.getResideMenu().getVisibility());
        menu.findViewById(R.id.btn_video).performClick();
        assertEquals(ThreadFragment.class, shown(menu).getClass());
    }

    /**
     * Joins all four fields with spaces so that one string comparison checks them all.
     */
    static String fields(ThreadEntity t) {
        return t.getId() + " " + t.getName() + " " + t.getThumb() + " " + t.getDes();
    }

    @Test
    public void cacheStoresAndReadsThreadsAndFilms() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Ids are stored as given. getThreads returns the rows in the order they were inserted,
        // with the single insertThread row last.
        db.insertThreads(new ArrayList<ThreadEntity>(Arrays.asList(new ThreadEntity(1, "A", "ta", "da"),
                new ThreadEntity(2, "B", "tb", "db"))));
        db.insertThread(new ThreadEntity(3, "C", "tc", "dc"));
        ArrayList<ThreadEntity> threads = db.getThreads();
        assertEquals(3, threads.size());
        assertEquals("1 A ta da", fields(threads.get(0)));
        assertEquals("3 C tc dc", fields(threads.get(2)));
        assertEquals("2 B tb db", fields(db.getThread(2)));

        db.insertFilms(new ArrayList<FilmEntity>(Arrays.asList(new FilmEntity(11, "F", "t", "t2", "l", "d", "d2"))));
        db.insertFilm(new FilmEntity(12, "G", "u", "u2", "m", "e", "e2"));
        ArrayList<FilmEntity> films = db.getFilms();
        assertEquals(2, films.size());
        FilmEntity g = films.get(1);
        assertEquals("12 G u u2 m e e2", g.getId() + " " + g.getName() + " " + g.getThumb() + " " + g.getThumb2() + " "
                + g.getLink() + " " + g.getDescription() + " " + g.getDescription2());

        // delete returns the number of rows removed, 1 here. The id is bound to the ? placeholder,
        // not written into the SQL.
        assertEquals(1, db.delete("thread", "id=?", new String[]{"1"}));
        db.execSQL("update thread set name='Z' where id=3");
        Cursor count = db.rawQuery("select count(*) from thread", null);
        assertEquals(2, count.getInt(0));
        count.close();
        // The raw update shows up in getThread, so getThread reads the table rather than anything
        // kept in memory.
        assertEquals("3 Z tc dc", fields(db.getThread(3)));
    }
}
