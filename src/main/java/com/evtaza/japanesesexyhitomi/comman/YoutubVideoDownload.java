/*
 * Streams one video from the configured base URL into a file named after its id, off the main
 * thread. It then reports the outcome with a toast on the main thread.
 */
package com.evtaza.japanesesexyhitomi.comman;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.evtaza.japanesesexyhitomi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves the video of the given id to <external storage>/<videoId>.mp4 and tells the user how it
 * went. A failed download deletes what it wrote.
 */
public class YoutubVideoDownload extends AsyncTask<String, Void, Boolean> {

	private Activity mActivity;

	public YoutubVideoDownload(Activity activity) {
		mActivity = activity;
	}

	@Override
	protected Boolean doInBackground(String... videoId) {
		File file = new File(Environment.getExternalStorageDirectory() + "/" + videoId[0] + ".mp4");
		// The input opens before the file, so a fetch that cannot start never creates the file.
		try (InputStream in = new URL(mActivity.getString(R.string.url2) + "/" + videoId[0] + ".mp4").openStream();
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			for (int count; (count = in.read(buffer)) != -1;) {
				out.write(buffer, 0, count);
			}
			return true;
		} catch (IOException e) {
			// Any I/O error, including one midway through the copy, removes the partial file so no
			// truncated video is left.
			file.delete();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		Toast.makeText(mActivity, saved ? "Video saved" : "Download failed", Toast.LENGTH_LONG).show();
	}
}
