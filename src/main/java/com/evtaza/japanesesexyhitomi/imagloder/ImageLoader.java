/*
 * Keeps, for each view, the URL it was last asked to show, and fetches each new URL on AsyncTask's
 * shared thread pool. The bitmap is posted back to the main thread and applied only if that view's
 * URL has not changed in the meantime.
 */
package com.evtaza.japanesesexyhitomi.imagloder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Fetches thumbnails off the main thread and sets them on their views.
 */
public class ImageLoader {

	private Activity mActivity;
	// the URL each view was last given; read and written on the main thread only
	private Map<ImageView, String> imageViews = new WeakHashMap<>();

	public ImageLoader(Activity activity) {
		mActivity = activity;
	}

	/**
	 * A view given the URL it already has is left alone: its image is shown or on its way. A view
	 * given another URL is cleared at once, and a late bitmap for its older URL is dropped. A failed
	 * fetch leaves the view as it is.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		// put records the URL before the fetch, so a repeat call with the same URL is skipped
		// while the first fetch runs or after it failed; url must not be null.
		if (url.equals(imageViews.put(imageView, url))) {
			return;
		}
		imageView.setImageDrawable(null);
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {

			@Override
			public void run() {
				final Bitmap bitmap;
				try (InputStream in = new URL(url).openStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					return;
				}
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// decodeStream gives null for data it cannot decode. A view moved from URL
						// A to B drops A's late bitmap here, because the map now holds B.
						if (bitmap != null && url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}
