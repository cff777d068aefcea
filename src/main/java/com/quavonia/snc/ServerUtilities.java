package com.quavonia.snc;

import static com.quavonia.snc.CommonUtilities.SERVER_URL;
import static com.quavonia.snc.CommonUtilities.displayMessage;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Registers this device with the app's server.
 */
public final class ServerUtilities {

	/**
	 * Posts name, email and regId to SERVER_URL and marks the device registered on the server
	 * when the server answers 200. Any other answer, or a network error, is shown and thrown.
	 */
	static void register(Context context, String name, String email, String regId) throws IOException {
		displayMessage(context, context.getString(R.string.server_registering));
		String body = "regId=" + URLEncoder.encode(regId, "UTF-8") + "&name=" + URLEncoder.encode(name, "UTF-8")
				+ "&email=" + URLEncoder.encode(email, "UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(SERVER_URL).openConnection();
		try {
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			if (status != 200) {
				throw new IOException("Post failed with error code " + status);
			}
		} catch (IOException e) {
			displayMessage(context, context.getString(R.string.server_register_error));
			throw e;
		} finally {
			conn.disconnect();
		}
		GCMRegistrar.setRegisteredOnServer(context, true);
		displayMessage(context, context.getString(R.string.server_registered));
	}
}
