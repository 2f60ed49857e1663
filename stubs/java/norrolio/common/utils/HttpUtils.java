// Stand-in for the engine maker's SDK HttpUtils: a plain HttpURLConnection request whose answer comes back as an httpcore entity.
package norrolio.common.utils;

import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.entity.BasicHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpUtils {

	private static final String TAG = "HttpUtils";

	public enum HttpRequestType {
		GET, POST
	}

	public static class HttpDownloadResult<T> {
		private final T mResult;

		HttpDownloadResult(T result) {
			mResult = result;
		}

		public T getResult() {
			return mResult;
		}
	}

	private HttpUtils() {
	}

	/**
	 * The whole answer is read before this returns. When the request fails, or the server does
	 * not answer 2xx, the entity has no content, so reading it throws IllegalStateException.
	 */
	public static HttpDownloadResult<HttpEntity> downloadEntity(String url, Map<String, String> headers,
			HttpRequestType type, String contentType, byte[] body, String userAgent, String referer,
			int timeoutMs) {
		BasicHttpEntity entity = new BasicHttpEntity();
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeoutMs);
			connection.setReadTimeout(timeoutMs);
			connection.setRequestMethod(type.name());
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet())
					connection.setRequestProperty(header.getKey(), header.getValue());
			}
			if (contentType != null)
				connection.setRequestProperty("Content-Type", contentType);
			if (userAgent != null)
				connection.setRequestProperty("User-Agent", userAgent);
			if (referer != null)
				connection.setRequestProperty("Referer", referer);
			if (type == HttpRequestType.POST && body != null) {
				connection.setDoOutput(true);
				OutputStream os = connection.getOutputStream();
				try {
					os.write(body);
				} finally {
					os.close();
				}
			}
			if (connection.getResponseCode() / 100 == 2) {
				byte[] content = readAll(connection.getInputStream());
				entity.setContent(new ByteArrayInputStream(content));
				entity.setContentLength(content.length);
				entity.setContentType(connection.getContentType());
			}
		} catch (IOException e) {
			Log.w(TAG, "request to " + url + " failed: " + e);
		} finally {
			if (connection != null)
				connection.disconnect();
		}
		return new HttpDownloadResult<HttpEntity>(entity);
	}

	private static byte[] readAll(InputStream is) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = is.read(buffer)) != -1)
				out.write(buffer, 0, read);
			return out.toByteArray();
		} finally {
			is.close();
		}
	}
}
