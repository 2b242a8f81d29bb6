/*
 * Shows one film passed in as a serializable "film" extra: its thumbnail loads from a URL, and its
 * name and two descriptions fill text views. The play button hands the film's link to the YouTube
 * app as a video id. If no app can take that intent, a dialog offers to open the YouTube store
 * page. The other button shows a StartApp ad, loads the next one and closes the screen. The
 * lifecycle callbacks forward resume, pause and back presses to the same ad object.
 */
package com.lannelia.charliechaplin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeIntents;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.startapp.android.publish.StartAppAd;
import com.lannelia.charliechaplin.entities.FilmEntity;

public class FilmDetailActivity extends Activity {
	public static final String EXTRA_HEADERS = "headers";
	public static final String EXTRA_DECODE_MODE = "decode_mode";
	public static final String EXTRA_RETURN_RESULT = "return_result";

	private TextView name, des,des2;
	private ImageView thumb;
	private Button btnPlay,btnImage;
	/**
	 * Kept so the anonymous listeners can reach the activity, since inside them this means the
	 * listener itself.
	 */
	private FilmDetailActivity mContext = this;
	private StartAppAd startAppAd = new StartAppAd(this);
	private String link_YoutubeApp = "https://play.google.com/store/apps/details?id=com.google.android.youtube&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5nb29nbGUuYW5kcm9pZC55b3V0dWJlIl0.";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_film_detail);
		thumb = (ImageView) findViewById(R.id.iv_filmDes_thumb);
		name = (TextView) findViewById(R.id.tv_filmDes_name);
		des = (TextView) findViewById(R.id.tv_filmDes_des);
		des2 = (TextView) findViewById(R.id.tv_filmDes_des2);
		btnPlay = (Button) findViewById(R.id.btn_filmDes_play);
		btnImage = (Button) findViewById(R.id.btn_image);

		// The launching intent must carry a FilmEntity under "film". It is final so the click
		// listeners below can read it, and the view setup reads it without a null check.
		final FilmEntity film = (FilmEntity) getIntent().getSerializableExtra(
				"film");
		UrlImageViewHelper.setUrlDrawable(thumb, film.getThumb());

		name.setText(film.getName());
		des.setText(film.getDescription());
		des2.setText(film.getDescription2());
		btnImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The ad is shown before finish so it appears as the screen closes, and loadAd
				// fetches another one for a later click.
				startAppAd.showAd();
				startAppAd.loadAd();
				finish();

			}
		});

		btnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "Playing...", Toast.LENGTH_LONG)
						.show();

				// The two flags ask for full-screen playback and keep the player open when the
				// video ends.
				Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(
						mContext, film.getLink(), true, false);
				try {
					mContext.startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
					ab.setMessage("Bạn cần tải xuống Youtube để ứng dụng này có thể hoạt động!");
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
									mContext.startActivity(rateApp);

								}
							});
					ab.show();
				}
			}
		});

	}

	@Override
	protected void onResume() {
	    super.onResume();
	    startAppAd.onResume();
	}
	@Override
	public void onBackPressed() {
	   // The activity's own back handling runs first, and then the ad object is told about the
	   // back press.
	   super.onBackPressed();
	   startAppAd.onBackPressed();
	}
	@Override
	protected void onPause() {
	    super.onPause();
	    startAppAd.onPause();
	}


}
