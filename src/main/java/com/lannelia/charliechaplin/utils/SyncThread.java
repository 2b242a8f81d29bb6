/*
 * Fetches one page of thread records and passes them to a listener. An AsyncTask downloads and
 * joins the response off the UI thread. It parses a JSON array into ThreadEntity objects built
 * from id, name, thumb and des. onPostExecute then delivers the list on the UI thread. Failures
 * are only printed, so the callback may receive a partial or empty list.
 */
package com.lannelia.charliechaplin.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.lannelia.charliechaplin.entities.ThreadEntity;
import com.lannelia.charliechaplin.interfaces.OnThreadDataLoadListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncThread {

	public void getThreadByPage(String url, int page,
			final OnThreadDataLoadListener callback) {
		// Only &p= is appended, so url must already carry a query string; base B?x=1 with page 2
		// gives B?x=1&p=2.
		String urlString = url + "&p=" + page;
		
		AsyncTask<URL, Void, ArrayList<ThreadEntity>> task = new AsyncTask<URL, Void, ArrayList<ThreadEntity>>(){

			@Override
			protected void onPostExecute(ArrayList<ThreadEntity> result) {
				callback.loaded(result);
			}

			@Override
			protected ArrayList<ThreadEntity> doInBackground(URL... params) {
				ArrayList<ThreadEntity> threads = new ArrayList<ThreadEntity>();
				
				BufferedReader br = null;
				try {
					br = new BufferedReader(new InputStreamReader(
							params[0].openStream()));
					String json = "";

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

						ThreadEntity entity = new ThreadEntity(obj.getInt("id"),
								obj.getString("name"), obj.getString("thumb"),
								obj.getString("des"));

						threads.add(entity);
					}

					// An empty array makes this lookup throw JSONException, which is caught below,
					// so threads comes back empty.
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
				
				return threads;
			}
			
			
		};
		try {
			// A malformed URL means the task never starts and the callback is not called.
			task.execute(new URL(urlString));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

}
