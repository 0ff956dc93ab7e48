/*
 * Fetches one page of up to 50 uploads from a JSON-C feed whose address is built from string
 * resources, and turns each item into a DataModel. executeWebservice gets the response and parses
 * it in the same call, and afterwards getTotalItem and getDataList return what that parse stored.
 * Both keep the values of the last parse, and dataList stays null until a non-empty response
 * arrives.
 */
package com.evtaza.japanesesexyhitomi;

import android.app.Activity;

import com.evtaza.japanesesexyhitomi.comman.DataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WSGetVideo {

	private Activity mActivity;
	private int totalItem;
	private ArrayList<DataModel> dataList;

	public WSGetVideo(Activity acti) {
		mActivity = acti;
	}

	public int getTotalItem() {
		return totalItem;
	}

	public ArrayList<DataModel> getDataList() {
		return dataList;
	}

	/**
	 * start is passed as the feed's start-index, the position of the first item on the page.
	 */
	public void executeWebservice(int start) {
		String url = mActivity.getString(R.string.url) + "/"
				+ mActivity.getString(R.string.link) + "/"
				+ mActivity.getString(R.string.user)
				+ "/uploads?v=2&alt=jsonc&max-results=50&start-index=" + start;
		String response = WebServiceUtil.getJSONFromUrl(url);
		parseJSONResponse(response);
	}

	private void parseJSONResponse(String response) {

		// A null or empty response leaves dataList and totalItem as they were.
		if (response != null && !response.equals("")) {
			try {

				// The list is replaced before parsing, so a JSONException partway through leaves
				// only the items added before it.
				dataList = new ArrayList<>();
				JSONObject json = new JSONObject(response);
				JSONObject dataJsonObject = json.getJSONObject("data");
				// totalItems counts the whole feed, not just this page of at most 50.
				totalItem = dataJsonObject.getInt("totalItems");
				JSONArray youtubeJsonArray = dataJsonObject
						.getJSONArray("items");
				for (int i = 0; i < youtubeJsonArray.length(); i++) {
					JSONObject itemsJsonObject = youtubeJsonArray
							.optJSONObject(i);
					// A duration of 125 seconds becomes "2:5", because the seconds are not padded
					// with a zero.
					DataModel dataModel = new DataModel();
					dataModel.setVideoId(itemsJsonObject.optString("id"));
					dataModel.setTital(itemsJsonObject.optString("title"));
					dataModel.setDiscr(itemsJsonObject
							.optString("description"));
					// duration is given in seconds (0 when missing); shown as minutes:seconds
					dataModel.setTime(""
							+ (itemsJsonObject.optInt("duration") / 60) + ":"
							+ (itemsJsonObject.optInt("duration") % 60));
					// The upload time is read with milliseconds and the output keeps only
					// day/month/year; one that is missing or can't be read leaves it empty.
					SimpleDateFormat format = new SimpleDateFormat(
							"yyyy-MM-dd'T'HH:mm:ss.SSS");
					Date date = null;
					try {
						date = format
								.parse(itemsJsonObject.optString("uploaded"));
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// For example, "2012-05-03T10:20:30.000" comes out as "03/05/2012".
					SimpleDateFormat postFormater = new SimpleDateFormat(
							"dd/MM/yyyy");

					String newDateStr = date == null ? "" : postFormater.format(date);
					dataModel.setUploadDat(newDateStr);
					dataModel.setViewCount(itemsJsonObject
							.optString("viewCount"));
					// getJSONObject throws when "thumbnail" or "content" is missing, which ends
					// the loop for the remaining items.
					dataModel.setImgUrl(itemsJsonObject.getJSONObject(
							"thumbnail").optString("hqDefault"));
					dataModel.setVideoURL(itemsJsonObject
							.getJSONObject("content").optString("5"));
					dataList.add(dataModel);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
