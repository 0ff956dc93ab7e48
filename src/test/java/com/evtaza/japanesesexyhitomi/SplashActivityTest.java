/*
 * Runs the activity under Robolectric against a Python feed server on port 8089, started per test,
 * and checks paging, thumbnails, downloads and the offline dialog end to end. Background work runs
 * on real threads, so each check polls through waitUntil, which also drains the main looper where
 * the results are applied. Stopping the server midway makes the next fetch fail, and restarting it
 * lets a test carry on.
 */
package com.evtaza.japanesesexyhitomi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtaza.japanesesexyhitomi.imagloder.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each use of the app from its start, SplashActivity, against the stand-in server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * The thumbnail, download and offline tests share this catalog, and the download test expects
	 * its first upload to save as sample1.mp4.
	 */
	private static final String SAMPLE = "stubs/sample/catalog.json";
	private Process server;

	private void startServer(String catalog) throws Exception {
		// The script serves the given catalog file; its output is discarded, so a failed start
		// shows only as the port check below timing out.
		server = new ProcessBuilder("python3", "stubs/feed_server.py", catalog)
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Polls the port up to 100 times, 100 ms apart (about 10 s), and returns on the first
		// connection.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", 8089)) {
				return;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		fail("the stub server did not start");
	}

	@After
	public void stopServer() throws InterruptedException {
		if (server != null) {
			// waitFor lets the process end, so the port is free before a restart in the same test.
			// After a mid-test stop this runs again on an ended process and does nothing.
			server.destroy();
			server.waitFor();
		}
	}

	/** Runs the main looper until done holds, for the given number of 50 ms rounds at most. */
	private static void waitUntil(BooleanSupplier done, int rounds) throws InterruptedException {
		// done is checked before each round, so a condition that already holds costs no wait. A
		// condition that never holds turns this into a fixed wait, which gives an unwanted effect
		// time to show.
		for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
	}

	private static GridView startGrid() throws InterruptedException {
		GridView grid = Robolectric.setupActivity(SplashActivity.class).findViewById(R.id.gridview);
		waitUntil(() -> grid.getChildCount() > 0, 100);
		return grid;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void browseShowsTheFirstPageAndMoreAppendsTheNext() throws Exception {
		File catalog = File.createTempFile("catalog", ".json");
		catalog.deleteOnExit();
		StringBuilder uploads = new StringBuilder();
		for (int i = 1; i <= 51; i++) {
			// the second upload has no duration and no upload time; it is shown all the same
			uploads.append(i > 1 ? "," : "").append("{\"id\":\"v" + i + "\",\"title\":\"Upload " + i + "\"" + (i == 2 ? ""
					: ",\"duration\":" + (60 + i) + ",\"uploaded\":\"2013-05-02T10:15:30.000Z\"") + ",\"viewCount\":" + i + "}");
		}
		Files.writeString(catalog.toPath(), "{\"samplechannel\":[" + uploads + "]}");
		startServer(catalog.getPath());
		GridView grid = startGrid();
		assertEquals(50, grid.getCount());
		assertEquals("Upload 1", text(grid.getChildAt(0), R.id.grid_row1_title));
		assertEquals("1:1", text(grid.getChildAt(0), R.id.grid_row1_time));
		assertEquals("Upload 2", text(grid.getChildAt(1), R.id.grid_row1_title));
		View more = grid.getRootView().findViewById(R.id.futtar_btnMore);
		assertEquals(View.VISIBLE, more.getVisibility());

		// a fetch that fails adds nothing, not even the page before again
		stopServer();
		// With the server gone, this fetch asks from 51 and fails.
		more.performClick();
		waitUntil(() -> false, 10);
		assertEquals(50, grid.getCount());

		startServer(catalog.getPath());
		// dataList still holds 50, so this asks from 51 again and gets the last upload, which
		// reaches the total and hides More.
		more.performClick();
		waitUntil(() -> grid.getCount() == 51, 100);
		assertEquals(51, grid.getCount());
		assertEquals(View.GONE, more.getVisibility());
	}

	@Test
	public void thumbnailsShowTheirOwnImageOnly() throws Exception {
		startServer(SAMPLE);
		GridView grid = startGrid();
		ImageView image = grid.getChildAt(0).findViewById(R.id.grid_row1_video_img);
		waitUntil(() -> image.getDrawable() instanceof BitmapDrawable, 100);
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(16, bitmap.getWidth());
		assertEquals(9, bitmap.getHeight());

		// a view given another URL neither keeps nor later gets the older URL's image
		ImageView reused = new ImageView(grid.getContext());
		// A separate loader on the same activity, so its map starts empty.
		ImageLoader loader = new ImageLoader((SplashActivity) grid.getContext());
		loader.DisplayImage("http://127.0.0.1:8089/media/sample1.png", reused);
		waitUntil(() -> reused.getDrawable() != null, 100);
		loader.DisplayImage("http://127.0.0.1:8089/media/sample2.png", reused);
		// The sample2 fetch is still running when none.png replaces it, so its bitmap must be
		// dropped, and none.png yields no image.
		loader.DisplayImage("http://127.0.0.1:8089/media/none.png", reused);
		waitUntil(() -> false, 10);
		assertNull(reused.getDrawable());
	}

	@Test
	public void downloadSavesTheVideoOnceAndLeavesNothingWhenItFails() throws Exception {
		startServer(SAMPLE);
		View icon = startGrid().getChildAt(0).findViewById(R.id.grid_row1_imgDown);
		File saved = new File(Environment.getExternalStorageDirectory(), "sample1.mp4");
		icon.performClick();
		waitUntil(() -> ShadowToast.shownToastCount() == 1, 100);
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/sample/sample1.mp4")), Files.readAllBytes(saved.toPath()));

		// a file that is there already is not fetched again
		Files.write(saved.toPath(), new byte[] {7});
		icon.performClick();
		waitUntil(() -> false, 10);
		assertEquals(1, ShadowToast.shownToastCount());
		assertArrayEquals(new byte[] {7}, Files.readAllBytes(saved.toPath()));

		saved.delete();
		stopServer();
		// With the file gone and the server down, the click starts a download that fails, and the
		// failure must remove what it wrote.
		icon.performClick();
		waitUntil(() -> ShadowToast.shownToastCount() == 2, 100);
		assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
		assertFalse(saved.exists());
	}

	@Test
	public void noNetworkShowsTheDialogAndItsButtonFinishes() throws Exception {
		// The server runs so that an empty grid shows no fetch was made, rather than that one
		// failed.
		startServer(SAMPLE);
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
		GridView grid = activity.findViewById(R.id.gridview);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.megint), text(dialog.getWindow().getDecorView(), R.id.alert_dialog_logout_txttitle));
		assertEquals(View.GONE, dialog.findViewById(R.id.alert_dialog_logout_btndecline).getVisibility());
		waitUntil(() -> false, 10);
		assertEquals(0, grid.getCount());

		// back closes the dialog only
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		dialog.findViewById(R.id.alert_dialog_logout_btnaccept).performClick();
		assertTrue(activity.isFinishing());
	}
}
