/*
 * Reads a whole URL body as UTF-8 text for callers that parse it, and returns null on any I/O
 * failure.
 */
package com.evtaza.japanesesexyhitomi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class WebServiceUtil {

	/**
	 * Fetches the URL over HTTP and returns the body, or null when the fetch fails.
	 */
	public static String getJSONFromUrl(String url) {
		StringBuilder builder = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null;) {
				// readLine drops line ends, so each line gets '\n' back, and a body without a
				// final newline gains one.
				builder.append(line).append('\n');
			}
			return builder.toString();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
