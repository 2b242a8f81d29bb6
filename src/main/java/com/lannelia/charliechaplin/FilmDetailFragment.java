/*
 * Fragment form of the film detail screen, hosted in MenuActivity's main_fragment container. It
 * reads a FilmEntity from its arguments and shows the film's thumbnail, name and description. It
 * wires up three buttons: one plays the film's link in the YouTube app, one opens the side menu,
 * and one swaps this fragment for a FilmFragment built with the same arguments. Swaps go through
 * changeFragment, which clears the menu's ignored views before replacing the container with a
 * fade.
 */
package com.lannelia.charliechaplin;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeIntents;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.special.ResideMenu.ResideMenu;
import com.lannelia.charliechaplin.entities.FilmEntity;

public class FilmDetailFragment extends Fragment {

	private View parentView;
	private ResideMenu resideMenu;
	private TextView name, des;
	private ImageView thumb;
	Button btnMenu, btnImage, btnVideo;
	/**
	 * Taken from the container in onCreateView, and used later to start intents and build the
	 * dialog from inside the listeners.
	 */
	Context context;
	private String link_YoutubeApp = "https://play.google.com/store/apps/details?id=com.google.android.youtube&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5nb29nbGUuYW5kcm9pZC55b3V0dWJlIl0.";

	public static final String EXTRA_HEADERS = "headers";
	public static final String EXTRA_DECODE_MODE = "decode_mode";
	public static final String EXTRA_RETURN_RESULT = "return_result";

	public static final String MXVP = "com.mxtech.videoplayer.ad";
	public static final String MXVP_PLAYBACK_CLASS = "com.mxtech.videoplayer.ad.ActivityScreen";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		parentView = inflater.inflate(R.layout.activity_film_detail, container,
				false);
		// The container must be non-null here, so the fragment has to be added into a parent view.
		context = container.getContext();

		setUpViews();
		return parentView;
	}

	private void setUpViews() {
		// The cast fails with ClassCastException if the host activity is not a MenuActivity.
		MenuActivity parentActivity = (MenuActivity) getActivity();
		resideMenu = parentActivity.getResideMenu();

		thumb = (ImageView) parentView.findViewById(R.id.iv_filmDes_thumb);
		name = (TextView) parentView.findViewById(R.id.tv_filmDes_name);
		des = (TextView) parentView.findViewById(R.id.tv_filmDes_des);

		btnMenu = (Button) parentView.findViewById(R.id.btn_menu);
		btnImage = (Button) parentView.findViewById(R.id.btn_image);
		btnVideo = (Button) parentView.findViewById(R.id.btn_video);
		// insert data into it
		final FilmEntity film = (FilmEntity) getArguments().getSerializable(
				"film");
		// The arguments must hold a FilmEntity under "film". The code reads it without a null
		// check.
		UrlImageViewHelper.setUrlDrawable(thumb, film.getThumb());

		name.setText(film.getName());
		des.setText(film.getDescription());

		// click button on top
		btnVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same call as on the activity screen: the film's link is the YouTube video id,
				// played full screen, and the player is not closed when the video ends.
				Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(
						context, film.getLink(), true, false);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					AlertDialog.Builder ab = new AlertDialog.Builder(context);
					ab.setMessage("Bạn cần tải xuống Youtube để ứng dụng này có thể hoạt động");
					ab.setPositiveButton("Tải Xuống",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Uri uri = Uri.parse(link_YoutubeApp); // missing
																			// 'http://'
																			// will
																			// cause
																			// crashed
									Intent rateApp = new Intent(
											Intent.ACTION_VIEW, uri);
									context.startActivity(rateApp);

								}
							});
					ab.show();
				}
			}
		});

		btnMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				resideMenu.openMenu();

			}
		});
		btnImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FilmFragment frag = new FilmFragment();
				// The whole arguments bundle is passed on, so FilmFragment finds "threadID" only
				// if it was put here as well. A missing key reads as 0.
				frag.setArguments(getArguments());
				changeFragment(frag);
			}
		});
	}

	private void changeFragment(Fragment targetFragment) {
		// Emptied before the swap so that views registered with the menu for this screen are not
		// kept once it is replaced.
		resideMenu.clearIgnoredViewList();
		getActivity()
				.getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.main_fragment, targetFragment, "fragment")
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

}
