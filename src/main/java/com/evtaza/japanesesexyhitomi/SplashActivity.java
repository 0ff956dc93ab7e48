/*
 * Loads the channel's uploads into one list that backs the grid, one page per fetch. Without a
 * network onCreate stops after showing the dialog, so the adapter and the More button are never
 * set. Each fetch runs WSGetVideo off the main thread and merges its result back on the main
 * thread, the only place where dataList changes.
 */
package com.evtaza.japanesesexyhitomi;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.evtaza.japanesesexyhitomi.comman.DataModel;
import com.evtaza.japanesesexyhitomi.comman.Util;

import java.util.ArrayList;

/**
 * The start: shows the channel's uploads in a grid, a page at a time, or the no-internet dialog.
 */
public class SplashActivity extends Activity {

	private ArrayList<DataModel> dataList = new ArrayList<>();
	private ImageAdapter adapter;
	private View btnMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		if (!Util.isNetworkAvailable(this)) {
			Util.InternetDialog(this);
			return;
		}
		adapter = new ImageAdapter(this);
		adapter.setList(dataList);
		((GridView) findViewById(R.id.gridview)).setAdapter(adapter);
		btnMore = findViewById(R.id.futtar_btnMore);
		btnMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Start indexes count from 1, so with 50 uploads shown the next fetch asks from
				// 51.
				new GetPage().execute(dataList.size() + 1);
			}
		});
		new GetPage().execute(1);
	}

	/**
	 * Fetches the page at the given start-index and appends it; a failed fetch adds nothing.
	 */
	private class GetPage extends AsyncTask<Integer, Void, WSGetVideo> {

		@Override
		protected WSGetVideo doInBackground(Integer... start) {
			WSGetVideo wsGetVideo = new WSGetVideo(SplashActivity.this);
			wsGetVideo.executeWebservice(start[0]);
			return wsGetVideo;
		}

		@Override
		protected void onPostExecute(WSGetVideo wsGetVideo) {
			// A null list marks a failed fetch, and returning here keeps the list and the button
			// as they were, so More can try again.
			if (wsGetVideo.getDataList() == null) {
				return;
			}
			dataList.addAll(wsGetVideo.getDataList());
			adapter.notifyDataSetChanged();
			// Reaching the reported total means no page is left, so More goes away.
			if (dataList.size() >= wsGetVideo.getTotalItem()) {
				btnMore.setVisibility(View.GONE);
			}
		}
	}
}
