// Stand-in for the usage-statistics SDK's stream helpers, used by FileLoadCallback.
package app.storage;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

class IoUtils {

    static byte[] readBytes(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the data was read or the read already failed
        }
    }
}
