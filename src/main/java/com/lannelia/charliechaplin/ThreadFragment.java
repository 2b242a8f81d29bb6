/*
 * Shows a paged, pull-to-refresh list of threads and opens a film screen for the thread that is
 * tapped. onCreateView builds the pull list and the adapter over the shared threads list and wires
 * the listeners. Then init shows a placeholder and asks for page 0. nextPage fetches a page
 * through SyncThread, and its callback appends the results, advances page and ends the refresh
 * spinner. Pulling down runs refresh, which empties the list and restarts at page 0, while pulling
 * up or pressing the video button asks for the next page.
 */
package com.lannelia.charliechaplin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.special.ResideMenu.ResideMenu;
import com.lannelia.charliechaplin.adapters.ThreadAdapter;
import com.lannelia.charliechaplin.entities.ThreadEntity;
import com.lannelia.charliechaplin.interfaces.OnThreadDataLoadListener;
import com.lannelia.charliechaplin.utils.SyncThread;

import java.util.ArrayList;

public class ThreadFragment extends Fragment implements OnRefreshListener2<ListView> {

    private View parentView;
    private ResideMenu resideMenu;
    private PullToRefreshListView pullListView;
    private ListView listView;
    /**
     * The adapter wraps this same list, so adding to it or clearing it and then calling
     * notifyDataSetChanged is how the list view updates.
     */
    private ArrayList<ThreadEntity> threads;
    private ThreadAdapter adapter;
    private SyncThread sync;
    /**
     * Index of the next page to request, starting at 0; only the load callback advances it and
     * only refresh resets it.
     */
    private int page = 0;
    /**
     * Set true when a request is sent and cleared by its callback or by refresh; it guards
     * nextPage against overlapping requests.
     */
    private boolean isLoading = false;
    Button btnMenu, btnImage, btnVideo;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_thread, container, false);
        // The container's context is kept for the toast shown by the video button.
        context = container.getContext();
        threads = new ArrayList<ThreadEntity>();
        sync = new SyncThread();
        pullListView = (PullToRefreshListView) parentView.findViewById(R.id.pull_thread_listview);
        // BOTH enables the pull-down gesture (refresh) and the pull-up gesture (next page), and
        // setOnRefreshListener routes both to this class.
        pullListView.setMode(Mode.BOTH);
        listView = pullListView.getRefreshableView();
        // The adapter is built over the still-empty threads list, and later loads fill that same
        // list.
        adapter = new ThreadAdapter(getActivity(), android.R.layout.simple_list_item_1, threads);
        pullListView.setAdapter(adapter);
        listView.setAdapter(adapter);
        pullListView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilmFragment frag = new FilmFragment();
                Bundle bundle = new Bundle();
                // the refreshable list has a header row, so positions start at 1
                bundle.putInt("threadID", threads.get(position - 1).getId());
                // FilmFragment receives the tapped thread's id under the key "threadID"; for
                // example, tapping the first row gives position 1 and reads threads.get(0).
                frag.setArguments(bundle);
                changeFragment(frag);
            }
        });
        // init runs after the adapter and the pull view exist because its load callback notifies
        // both.
        init();
        setUpViews();
        return parentView;
    }

    private void setUpViews() {
        // The cast requires this fragment to be hosted by MenuActivity, or it throws
        // ClassCastException.
        MenuActivity parentActivity = (MenuActivity) getActivity();
        resideMenu = parentActivity.getResideMenu();
        btnMenu = (Button) parentView.findViewById(R.id.btn_menu);
        btnImage = (Button) parentView.findViewById(R.id.btn_image);
        btnVideo = (Button) parentView.findViewById(R.id.btn_video);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resideMenu.openMenu();
            }
        });
        btnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeFragment(new ImageFragment());
            }
        });
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button does not switch screens; it shows a toast and requests the next
                // page.
                Toast.makeText(context, "Loading more...", Toast.LENGTH_SHORT).show();
                nextPage();
            }
        });
    }

    private void changeFragment(Fragment targetFragment) {
        // The reside menu's ignored views are cleared before this fragment is replaced in
        // main_fragment under the tag "fragment".
        resideMenu.clearIgnoredViewList();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    private void init() {
        // The pull list shows this placeholder while threads is empty, that is, until the first
        // page arrives.
        TextView tv = new TextView(getActivity());
        tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tv.setText("Đang tải ...");
        pullListView.setEmptyView(tv);
        nextPage();
    }

    private void nextPage() {
        // Calls made while a load is pending are dropped, not queued; refresh() clears isLoading
        // first.
        if (!isLoading) {
            isLoading = true;
            final int requested = page;
            // The request sends the thread_ string resource and the current page, and the listener
            // is called later with that page's items.
            sync.getThreadByPage(getString(R.string.thread_), page,
                    new OnThreadDataLoadListener() {
                        @Override
                        public void loaded(ArrayList<ThreadEntity> threadLoadeds) {
                            // A page asked for before a refresh reset page is dropped.
                            if (requested != page)
                                return;
                            // This callback advances page, so the next request asks for the
                            // following page.
                            page++;
                            isLoading = false;
                            // Items are appended rather than replaced, so pages accumulate; after
                            // pages 0 and 1 arrive, the list holds both.
                            threads.addAll(threadLoadeds);
                            adapter.notifyDataSetChanged();
                            // This ends the spinner for either gesture, since both gestures lead
                            // to this callback.
                            pullListView.onRefreshComplete();

                        }
                    });
        }
    }

    private void refresh() {
        // The list is emptied and the view notified before the reload, so the placeholder shows
        // until page 0 comes back.
        threads.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        // Clearing isLoading lets page 0 be requested even while an older request is still
        // pending.
        isLoading = false;
        nextPage();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        // A pull-up asks for the following page, and it does nothing while a load is still
        // pending.
        nextPage();
    }

}
