/*
 * Runs the app from its splash inside Robolectric and supplies the helpers that the other tests
 * import. run starts the JSON server, follows the splash to the intent it fires, builds
 * MenuActivity from that intent and prints the thread rows. list, rows and texts read what a
 * pull-to-refresh list displays. waitFor keeps running the main looper, so that data loaded in the
 * background gets delivered to the views. The server is started before anything else because the
 * first screen asks for its data as soon as it is set up.
 */
package com.lannelia.charliechaplin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jsonserver.JsonServer;

/**
 * The app's start in its host, Robolectric: mvn -B test -Dtest=AppHost [-Ddata=FILE]. It starts the
 * stand-in JSON server on the sample data (or FILE), launches WelcomeActivity, starts the activity
 * that the splash asks for, as the system would, and prints the rows that the first page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        // The data system property picks the JSON file to serve; when it is absent, the sample
        // file is used.
        JsonServer server = JsonServer.start(System.getProperty("data", "stubs/sample-data.json"));
        Intent next = followSplash();
        Activity screen = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        System.out.println("Screen " + next.getComponent().getShortClassName() + ":");
        // At least one row is required, so an empty first page makes rows time out after 10 s
        // instead of printing nothing.
        for (String row : rows(screen, R.id.pull_thread_listview, 1)) {
            System.out.println("  " + row);
        }
        server.stop();
    }

    /** Starts WelcomeActivity and returns the intent that it starts. */
    static Intent followSplash() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent[] next = new Intent[1];
        // The lambda writes into a one-slot array because it cannot assign a local variable.
        // getNextStartedActivity removes the intent it returns, so the first non-null value must
        // be kept there.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The list inside the pull list with this id. */
    static ListView list(Activity activity, int id) {
        // Casts without a check, so an id that is missing from the layout or names another view
        // type throws here.
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The texts of the rows that the pull list with this id shows, once it holds at least min and shows them all. */
    static List<String> rows(Activity activity, int id, int min) {
        ListView list = list(activity, id);
        List<String> rows = new ArrayList<String>();
        waitFor(() -> {
            rows.clear();
            int headers = list.getHeaderViewsCount();
            // The adapter that the ListView exposes also counts header and footer views.
            // Subtracting them leaves only the data rows in count.
            int count = list.getAdapter().getCount() - headers - list.getFooterViewsCount();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Child i shows adapter position firstVisible + i; taking away the headers gives a
                // data index. For example, with one header and first visible 0, child 1 is data
                // row 0. Indexes outside 0..count-1 are headers or footers and are skipped.
                int position = list.getFirstVisiblePosition() + i - headers;
                if (position >= 0 && position < count) {
                    rows.add(texts(list.getChildAt(i)));
                }
            }
            // Every data row must be laid out at the same time, so a list longer than the screen
            // never satisfies this and times out.
            return count >= min && rows.size() == count;
        });
        return rows;
    }

    /** The texts of a view and its children, joined by " | ". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<String>();
        // A view that is neither a TextView nor a ViewGroup, such as an ImageView, yields an empty
        // string. Empty strings are dropped, so no stray separators appear.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time and includes the 25 ms sleeps, which give background
        // threads time to finish before the looper runs again.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling runs whatever has been posted to the main thread, such as a finished download
            // handing its result to the list.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
