/*
 * Fetches one page of film records over the network and hands them to a listener. getFilmByPage
 * builds the query URL. An AsyncTask then reads the whole response off the UI thread and parses it
 * as a JSON array of objects into FilmEntity instances. onPostExecute delivers the list to the
 * callback on the UI thread. Read or parse errors are only printed, so the callback gets whatever
 * was parsed before the failure, possibly an empty list.
 */
package com.lannelia.charliechaplin.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.lannelia.charliechaplin.entities.FilmEntity;
import com.lannelia.charliechaplin.interfaces.OnFilmDataLoadListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncFilm {

	public void getFilmByPage(String url, int id, int page,
			final OnFilmDataLoadListener callback) {
		// With base B, id 3 and page 2, the request becomes B?tid=3&p=2.
		String urlString = url + "?tid=" + id + "&p=" + page;

		AsyncTask<URL, Void, ArrayList<FilmEntity>> task = new AsyncTask<URL, Void, ArrayList<FilmEntity>>() {

			@Override
			protected void onPostExecute(ArrayList<FilmEntity> result) {
				callback.loaded(result);
			}

			@Override
			protected ArrayList<FilmEntity> doInBackground(URL... params) {
				ArrayList<FilmEntity> films = new ArrayList<FilmEntity>();

				BufferedReader br = null;
				try {
					br = new BufferedReader(new InputStreamReader(
							params[0].openStream()));
					String json = "";

					// readLine strips line breaks, so the lines are joined with no separator into
					// one JSON text.
					while (true) {
						String str = br.readLine();
						if (str == null)
							break;
						else
							json = json + str;
					}
					JSONArray jsonArray = new JSONArray(json);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.getJSONObject(i);

						FilmEntity entity = new FilmEntity(obj.getInt("id"),
								obj.getString("name"), obj.getString("thumb"),
								obj.getString("thumb2"), obj.getString("link"),
								obj.getString("des"), obj.getString("des2"));

						films.add(entity);
					}

					// On an empty array this lookup throws JSONException, which the catch below
					// absorbs, so films is returned empty.
					Log.d("film", jsonArray.getJSONObject(0).getInt("id") + "");

				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} finally {
					// Closes the reader and its network stream on every path, errors included.
					try {
						if (br != null)
							br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				return films;
			}
		};

		try {
			// If the URL is malformed, the task never starts and the callback is never invoked.
			task.execute(new URL(urlString));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

	}
}
