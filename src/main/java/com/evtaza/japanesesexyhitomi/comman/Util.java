/*
 * Checks whether the device has a mobile or Wi-Fi connection and shows a one-button dialog about
 * the connection. The two static methods don't depend on each other. The dialog's button assumes
 * its context is a SplashActivity.
 */
package com.evtaza.japanesesexyhitomi.comman;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtaza.japanesesexyhitomi.R;
import com.evtaza.japanesesexyhitomi.SplashActivity;

public class Util {
	
	/**
	 * Returns true only when the mobile or Wi-Fi network info reports connected or connecting; a
	 * null context or a null ConnectivityManager gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean isAvailabel = false;
		boolean isMobileAval = false;
		boolean isWifiAval = false;
		boolean isMobileConn = false;
		boolean isWifiConn = false;

		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (manager != null) {
				NetworkInfo networkInfoMobile = manager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo networkInfoWifi = manager
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

				if (networkInfoMobile != null) {
					isMobileAval = networkInfoMobile.isAvailable();
				}

				if (networkInfoWifi != null) {
					isWifiAval = networkInfoWifi.isAvailable();
				}

				// Connection state is read only if at least one network is available, so Wi-Fi
				// that is available but disconnected, with mobile unavailable, gives false.
				if (isWifiAval || isMobileAval) {
					if (networkInfoMobile != null) {
						isMobileConn = networkInfoMobile.isConnectedOrConnecting();
					}
					if (networkInfoWifi != null) {
						isWifiConn = networkInfoWifi.isConnectedOrConnecting();
					}
				}
				isAvailabel = isWifiConn || isMobileConn;
			}
		}
		return isAvailabel;
	}

	
	/**
	 * Reuses the logout dialog layout: the title shows the megint string, the decline button is
	 * hidden, and accept closes the activity.
	 */
	public static void InternetDialog(final Context context) {
		final Dialog dialog = new Dialog(context,
				R.style.TransparantBlackDialog);
		View dialogBoxLayout = LayoutInflater.from(context).inflate(
				R.layout.alert_dialog_logout, null);
		dialog.setContentView(dialogBoxLayout);
		dialog.setCancelable(true);
		TextView msg = (TextView) dialogBoxLayout
				.findViewById(R.id.alert_dialog_logout_txttitle);
		Button btnYes = (Button) dialogBoxLayout
				.findViewById(R.id.alert_dialog_logout_btnaccept);
		Button btnNo = (Button) dialogBoxLayout
				.findViewById(R.id.alert_dialog_logout_btndecline);
		btnNo.setVisibility(View.GONE);
		msg.setText(context.getString(R.string.megint));
		dialog.show();
		btnYes.setOnClickListener(new View.OnClickListener() {

			// The cast throws ClassCastException unless context is a SplashActivity; the activity
			// is finished first and the dialog is dismissed after it.
			public void onClick(View v) {
				((SplashActivity) context).finish();
				dialog.dismiss();
			}
		});
	}
}
