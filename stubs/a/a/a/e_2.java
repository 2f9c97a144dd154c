// Stand-in for the HTTP library's client (shrunk name), over HttpURLConnection: the network work
// runs on its own thread, and the callbacks on the main thread.
package a.a.a;

import a.a.a.f.a_2;
import a.a.a.f.b_2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class e_2 {

    private static final int TIMEOUT_MS = 15000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(String url, a_2<String> callback) {
        post(url, new b_2(), callback);
    }

    /** Posts params form-encoded and hands the answer's body text to onSuccess. */
    public void post(final String url, final b_2 params, final a_2<String> callback) {
        start(callback, () -> {
            HttpURLConnection conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (failed(conn, callback)) {
                return;
            }
            final String text;
            try (InputStream in = conn.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            mainHandler.post(() -> callback.onSuccess(text));
        });
    }

    /** Streams url to target (making its folder), reporting progress, and hands the file on. */
    public void download(final String url, final String target, final a_2<File> callback) {
        start(callback, () -> {
            HttpURLConnection conn = open(url);
            if (failed(conn, callback)) {
                return;
            }
            final File file = new File(target);
            File folder = file.getAbsoluteFile().getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                copy(in, out, conn.getContentLengthLong(), callback);
            }
            mainHandler.post(() -> callback.onSuccess(file));
        });
    }

    private interface Request {
        void run() throws IOException;
    }

    private void start(final a_2<?> callback, final Request request) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart();
        } else {
            mainHandler.post(callback::onStart);
        }
        new Thread(() -> {
            try {
                request.run();
            } catch (final IOException e) {
                mainHandler.post(() -> callback.onFailure(e, -1, e.getMessage()));
            }
        }).start();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        return conn;
    }

    /** An error status goes to onFailure with the status as its number. */
    private boolean failed(HttpURLConnection conn, final a_2<?> callback) throws IOException {
        final int status = conn.getResponseCode();
        if (status < 400) {
            return false;
        }
        final String message = conn.getResponseMessage();
        mainHandler.post(() -> callback.onFailure(new IOException("HTTP " + status), status, message));
        return true;
    }

    private void copy(InputStream in, OutputStream out, final long total, final a_2<?> progress)
            throws IOException {
        byte[] buffer = new byte[8192];
        long current = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            current += n;
            final long done = current;
            mainHandler.post(() -> progress.onLoading(total, done));
        }
    }
}
