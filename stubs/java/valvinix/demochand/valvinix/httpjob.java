// Replacement for OkHttpUtils2's HttpJob: sends a request on a background thread and raises JobDone on its BA.
package valvinix.demochand.valvinix;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	private BA ba;
	private Request request;
	private byte[] response = new byte[0];

	/** The request of a job: its headers may be set until the main looper's next pass sends it. */
	public static class Request {
		final String url;
		final String contentType;
		final byte[] body;
		final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

		Request(String url, String contentType, byte[] body) {
			this.url = url;
			this.contentType = contentType;
			this.body = body;
		}

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}
	}

	/**
	 * The target is ignored, so JobDone goes to this BA's module, whereas OkHttpUtils2 raises
	 * JobDone in the target module.
	 */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		return "";
	}

	public Request _getrequest() {
		return request;
	}

	/** Posts each map entry as a multipart/form-data field. No files are sent. */
	public String _postmultipart(String link, Map fields, List files) {
		String boundary = "---------------------------" + System.nanoTime();
		StringBuilder sb = new StringBuilder();
		if (fields != null && fields.IsInitialized()) {
			for (java.util.Map.Entry<Object, Object> e : fields.getObject().entrySet())
				sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(e.getKey())
						.append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
		}
		sb.append("--").append(boundary).append("--\r\n");
		request = new Request(link, "multipart/form-data; boundary=" + boundary, sb.toString().getBytes(StandardCharsets.UTF_8));
		BA.handler.post(new Runnable() {
			public void run() {
				new Thread(new Runnable() {
					public void run() {
						send();
					}
				}).start();
			}
		});
		return "";
	}

	private void send() {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", request.contentType);
			for (java.util.Map.Entry<String, String> h : request.headers.entrySet())
				c.setRequestProperty(h.getKey(), h.getValue());
			try (OutputStream out = c.getOutputStream()) {
				out.write(request.body);
			}
			int code = c.getResponseCode();
			_success = code >= 200 && code < 300;
			response = readAll(_success ? c.getInputStream() : c.getErrorStream());
			if (!_success)
				_errormessage = new String(response, StandardCharsets.UTF_8);
			c.disconnect();
		} catch (Exception e) {
			_success = false;
			_errormessage = e.toString();
		}
		if (!_success)
			BA.LogInfo("ResponseError. Reason: " + _errormessage);
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent2(httpjob.this, true, "jobdone", false, httpjob.this);
			}
		});
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		if (in != null) {
			try (InputStream i = in) {
				i.transferTo(b);
			}
		}
		return b.toByteArray();
	}

	public String _getstring() {
		return new String(response, StandardCharsets.UTF_8);
	}
}
