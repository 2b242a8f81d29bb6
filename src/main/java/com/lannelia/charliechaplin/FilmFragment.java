/*
 * Paged film list for one thread, shown as a fragment in MenuActivity's main_fragment container.
 * onCreateView reads the thread id from the arguments and requests an interstitial ad that shows
 * as soon as it arrives. It then sets up the pull-to-refresh list in both directions, calls init
 * for the first page and calls setUpViews for the top buttons. Pages come through SyncFilm from a
 * URL held in a string resource and are appended to a list the adapter shares, while page and
 * isLoading track the next page and whether a request is pending. Pulling down starts over at page
 * 0, and pulling up or the video button loads the next page.
 */
package com.lannelia.charliechaplin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.special.ResideMenu.ResideMenu;
import com.lannelia.charliechaplin.adapters.FilmAdapter;
import com.lannelia.charliechaplin.entities.FilmEntity;
import com.lannelia.charliechaplin.interfaces.OnFilmDataLoadListener;
import com.lannelia.charliechaplin.utils.SyncFilm;

import java.util.ArrayList;

public class FilmFragment extends Fragment implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private View parentView;
	private ResideMenu resideMenu;
	Context context;
	/**
	 * The backing list is shared with the adapter. Items are added or cleared in place and then
	 * notifyDataSetChanged is called.
	 */
	private ArrayList<FilmEntity> films;
	private FilmAdapter adapter;
	private PullToRefreshListView pullListView;
	private ListView listView;
	private SyncFilm sync;

	Button btnMenu, btnImage, btnVideo;
	private int threadId;
	/**
	 * Index of the next page to ask for. It moves forward only when an accepted response arrives
	 * and goes back to 0 on refresh.
	 */
	private int page = 0;
	private boolean isLoading = false;

	// AdMob
	private InterstitialAd interstitial;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater
				.inflate(R.layout.fragment_film, container, false);
		context = container.getContext();

		// Bundle: when click to button, these code under it,put id of thread
		// into bundle => can receive id when come to activity

		threadId = getArguments().getInt("threadID");

		sync = new SyncFilm();

		// AdMob
		interstitial = new InterstitialAd(getActivity(),
				"YOUR_ADMOB_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onReceiveAd(Ad ad) {
				// The identity check makes sure only this fragment's own interstitial is shown,
				// and it is shown as soon as it is received.
				if (ad == interstitial) {
					interstitial.show();
				}

			}

			@Override
			public void onPresentScreen(Ad ad) {
			}

			@Override
			public void onLeaveApplication(Ad ad) {
			}

			@Override
			public void onFailedToReceiveAd(Ad ad,
					AdRequest.ErrorCode errorCode) {
			}

			@Override
			public void onDismissScreen(Ad ad) {
			}

		});

		pullListView = (PullToRefreshListView) parentView
				.findViewById(R.id.pull_film_listview);
		// BOTH turns on pull down and pull up, which lead to onPullDownToRefresh and
		// onPullUpToRefresh below.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		listView = pullListView.getRefreshableView();
		films = new ArrayList<>();
		adapter = new FilmAdapter(getActivity(), android.R.layout.simple_list_item_1,
				films);

		pullListView.setAdapter(adapter);
		listView.setAdapter(adapter);
		pullListView.setOnRefreshListener(this);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						FilmDetailActivity.class);
				// The row position is one ahead of the films index, so position 1 opens
				// films.get(0).
				intent.putExtra("film", films.get(position - 1));
				startActivity(intent);

			}
		});
		// init asks for the first page before setUpViews runs. setUpViews requires the host to be
		// a MenuActivity.
		init();
		setUpViews();
		return parentView;

	}

	private void setUpViews() {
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
			public void onClick(View v) {
				// The thread list replaces this screen, and none of this fragment's arguments are
				// passed on.
				changeFragment(new ThreadFragment());

			}
		});
		btnVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(context, "Loading more...",
						Toast.LENGTH_SHORT).show();

				nextPage();

			}
		});
	}

	private void changeFragment(Fragment targetFragment) {
		resideMenu.clearIgnoredViewList();
		getActivity()
				.getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.main_fragment, targetFragment, "fragment")
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	private void init() {
		// bundle
		Bundle bund = getArguments();

		TextView tv = new TextView(getActivity());
		tv.setGravity(Gravity.CENTER);
		tv.setText("Đang tải ...");
		listView.setEmptyView(tv);

		// Read again from the arguments, and a missing "threadID" key yields 0.
		threadId = bund.getInt("threadID");
		Log.d("film2", "Film recevie:" + threadId);
		nextPage();

	}

	/**
	 * Only one request runs at a time, except that refresh() asks for page 0 at once. isLoading
	 * clears only in loaded() or refresh(), so a request that never reports back blocks all later
	 * pages until a refresh.
	 */
	private void nextPage() {
		if (isLoading)
			return;
		isLoading = true;
		// Records which page this request is for. For example, say page 2 is pending when a
		// refresh sets page to 0. The late reply still holds requested 2, fails the check in
		// loaded and is dropped. The new reply for 0 is kept and moves page to 1.
		final int requested = page;

		sync.getFilmByPage(getString(R.string.film_), threadId, page,
				new OnFilmDataLoadListener() {

					@Override
					public void loaded(ArrayList<FilmEntity> filmLoadeds) {
						// A page asked for before a refresh reset page is dropped.
						if (requested != page)
							return;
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

		page = 0;
		// Lets the page-0 request go out even while an older request is still pending.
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
