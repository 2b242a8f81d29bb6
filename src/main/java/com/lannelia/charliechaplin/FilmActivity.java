/*
 * Shows a paged list of films for one thread id taken from the launching intent. Pages are loaded
 * through SyncFilm into a list that the adapter shares. onCreate wires up the pull-to-refresh list
 * and then calls init, which sets a loading placeholder and asks for the first page. Pulling up
 * appends the next page, and pulling down clears the list and starts again from page 0. Tapping a
 * row opens FilmDetailActivity with that film.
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
import com.lannelia.charliechaplin.adapters.FilmAdapter;
import com.lannelia.charliechaplin.entities.FilmEntity;
import com.lannelia.charliechaplin.interfaces.OnFilmDataLoadListener;
import com.lannelia.charliechaplin.utils.SyncFilm;

import java.util.ArrayList;

public class FilmActivity extends Activity implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	/**
	 * The backing list is shared with the adapter and is only changed in place, so each change
	 * must be followed by notifyDataSetChanged.
	 */
	private ArrayList<FilmEntity> films;
	private FilmAdapter adapter;
	private PullToRefreshListView pullListView;
	private ListView listView;
	private SyncFilm sync;

	private String url = "http://films.example/Json/Film"; // LINK CUA JSON
															// SERVER
	private int page = 0;

	private int threadId;

	/**
	 * Set while a page request is pending, so nextPage returns without asking again until loaded
	 * clears it.
	 */
	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_film);

		// The intent must carry extras, and getInt gives 0 if the "threadID" key is missing.
		threadId = getIntent().getExtras().getInt("threadID");

		sync = new SyncFilm();
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_film_listview);
		listView = pullListView.getRefreshableView();
		films = new ArrayList<>();

		adapter = new FilmAdapter(this, android.R.layout.simple_list_item_1,
				films);

		pullListView.setAdapter(adapter);
		listView.setAdapter(adapter);
		pullListView.setOnRefreshListener(this);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(FilmActivity.this,
						FilmDetailActivity.class);
				// The row position is one ahead of the films index, so position 1 maps to
				// films.get(0). The film travels as a serializable extra.
				intent.putExtra("film", films.get(position - 1));
				startActivity(intent);
			}

		});
		init();
	}

	private void init() {

		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setText("Đang tải ...");
		listView.setEmptyView(tv);
		threadId = getIntent().getExtras().getInt("threadID");
		Log.d("film2", "Film recevie:" + threadId);
		nextPage();

	}

	private void nextPage() {
		if (isLoading)
			return;
		isLoading = true;

		sync.getFilmByPage(url, threadId, page,
				new OnFilmDataLoadListener() {

					@Override
					public void loaded(ArrayList<FilmEntity> filmLoadeds) {
						// The counter moves only when data arrives, so after the first load of
						// page 0 it is 1, and that is the page the next pull-up asks for.
						page++;
						isLoading = false;

						films.addAll(filmLoadeds);
						adapter.notifyDataSetChanged();
						pullListView.onRefreshComplete();
					}

				});
	}

	private void refresh() {
		films.clear();
		adapter.notifyDataSetChanged();

		// Page 0 is asked for again here, after the list has been emptied so the new first page is
		// not appended to old rows.
		page = 0;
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
