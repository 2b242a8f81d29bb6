/*
 * Loads thread entries page by page from a JSON address through SyncThread and shows them in a
 * pull-to-refresh list. Tapping a row opens FilmActivity with that thread's id. Pulling up asks
 * for the next page, and pulling down clears the list and starts again from page 0. page and
 * isLoading are shared by nextPage, refresh and the load callback: page counts loaded pages, and
 * isLoading blocks another request while one is pending.
 */
package com.lannelia.charliechaplin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lannelia.charliechaplin.adapters.ThreadAdapter;
import com.lannelia.charliechaplin.entities.ThreadEntity;
import com.lannelia.charliechaplin.interfaces.OnThreadDataLoadListener;
import com.lannelia.charliechaplin.utils.SyncThread;

import java.util.ArrayList;

public class ThreadActivity extends Activity implements PullToRefreshBase.OnRefreshListener2<ListView> {
	// pullToRefresh
	private PullToRefreshListView pullListView;
	private ListView listView;
	private ArrayList<ThreadEntity> threads;
	private ThreadAdapter adapter;
	private SyncThread sync;
	private String url = "http://www.appsite.example/Json/Thread?iid=4";
	/**
	 * Number of the next page to ask for. It goes up by one only when that page's data arrives,
	 * and refresh sets it back to 0.
	 */
	private int page = 0;
	/**
	 * Keeps at most one request in flight; pull-ups made while a page is loading are ignored.
	 */
	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_thread);

		threads = new ArrayList<ThreadEntity>();
		sync = new SyncThread();

		pullListView = (PullToRefreshListView) findViewById(R.id.pull_thread_listview);
		listView = pullListView.getRefreshableView();
		adapter = new ThreadAdapter(this, android.R.layout.simple_list_item_1,
				threads);
		pullListView.setAdapter(adapter);
		listView.setAdapter(adapter);
		pullListView.setOnRefreshListener(this);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ThreadActivity.this, FilmActivity.class);
				// Row positions here run one ahead of indexes into threads, so position-1 picks
				// the tapped entry.
				intent.putExtra("threadID", threads.get(position-1).getId());
				Log.d("film2", "Thread put id:"+threads.get(position-1).getId());
				startActivity(intent);
			}
		});

		init();
	}

	private void init() {

		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText("Đang tải ...");
		// Shown in place of the list while threads is empty, as on first load or right after a
		// refresh.
		pullListView.setEmptyView(tv);
		nextPage();
	}

	private void nextPage() {
		if (!isLoading) {
			isLoading = true;
			// Captures the page number at call time. For example, if page 2 is loading and a
			// pull-down sets page to 0, the late callback sees 2 != 0 and returns without touching
			// the list.
			final int requested = page;
			sync.getThreadByPage(url, page, new OnThreadDataLoadListener() {

				@Override
				public void loaded(ArrayList<ThreadEntity> threadLoadeds) {
					// A page asked for before a refresh reset page is dropped.
					if (requested != page)
						return;
					page++;
					isLoading = false;
					threads.addAll(threadLoadeds);
					adapter.notifyDataSetChanged();
					// Hides the pull indicator only after the new rows are in the adapter.
					pullListView.onRefreshComplete();
				}
			});
		}
	}

	private void refresh() {
		// Clearing the list and resetting the page restarts from page 0. A load still pending is
		// not waited for: page 0 is asked for at once.
		threads.clear();
		adapter.notifyDataSetChanged();
		page = 0;
		isLoading = false;
		nextPage();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		refresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		nextPage();
	}

}
