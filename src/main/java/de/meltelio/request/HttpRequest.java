/*
 * Sends urlParameters as a UTF-8 form body in a single POST, reads the whole reply as UTF-8 text
 * and disconnects whether the call succeeds or fails; errorText is written only when a call fails.
 */
package de.meltelio.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts form parameters to a server script and returns its reply; a failed request keeps its
 * reason in errorText and is thrown on.
 */
public class HttpRequest {

	public String errorText = "";
	private String url;
	private String urlParameters;

	public HttpRequest(String url, String urlParameters) {
		this.url = url;
		this.urlParameters = urlParameters;
	}

	/**
	 * Connecting may take up to 10 s and reading up to 20 s. A timeout, a malformed URL or an HTTP
	 * error status that makes getInputStream throw all end in the catch.
	 */
	public String excutePost() {
		HttpURLConnection connection = null;
		try {
			byte[] body = urlParameters.getBytes(StandardCharsets.UTF_8);
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				in.transferTo(reply);
			}
			return reply.toString(StandardCharsets.UTF_8);
		} catch (Exception e) {
			// The message stays readable in errorText after the caller catches the exception, and
			// the cause remains attached to it.
			errorText = e.toString();
			throw new IllegalStateException(errorText, e);
		} finally {
			if (connection != null) connection.disconnect();
		}
	}
}
