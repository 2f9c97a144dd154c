/*
 * Robolectric tests for ToastUtils and SharedPrefsUtils. The first shows that toasts requested
 * from a worker thread appear only after the main looper runs its queued work, while showToast
 * from the test thread shows at once. The second checks the defaults for missing keys, and that
 * values written by the helpers land in the "app_share" preferences file and read back unchanged.
 */
package com.ralvivio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ralvivio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toastsFromAnotherThreadShowOnTheMainThread() throws Exception {
        // A one-slot array lets the lambda report a failure, since it can only capture effectively
        // final locals; an exception left on the worker would otherwise not fail the test.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                ToastUtils.showToastInThread(context, R.string.app_name);
                ToastUtils.showToastInThread(context, "来自后台");
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        // join makes sure both calls have returned before anything is asserted.
        worker.join();
        assertNull(failure[0]);
        // A count of 0 here shows the worker only queued the toasts for the main looper and showed
        // none itself.
        assertEquals(0, ShadowToast.shownToastCount());
        // Running the main looper's pending tasks shows both queued toasts, in the order they were
        // posted, so the string one is the latest.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("来自后台", ShadowToast.getTextOfLatestToast());
        // Called on the test's own thread, this toast is expected to show with no further idle
        // call.
        ToastUtils.showToast(context, R.string.app_name);
        assertEquals(context.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prefsKeepIntsStringsAndBooleansInAppShare() {
        // Missing keys give 0 for an int and null for a string, while the boolean getter returns
        // the default passed in.
        assertEquals(0, SharedPrefsUtils.getInt(context, "n"));
        assertNull(SharedPrefsUtils.getString(context, "s"));
        assertFalse(SharedPrefsUtils.getBoolean(context, "b", false));
        SharedPrefsUtils.putInt(context, "n", 7);
        SharedPrefsUtils.putString(context, "s", "文字");
        SharedPrefsUtils.putBoolean(context, "b", true);
        // Reading the file directly, not through the helpers, proves they write to the "app_share"
        // preferences file.
        SharedPreferences stored = context.getSharedPreferences("app_share", Context.MODE_PRIVATE);
        assertEquals(7, stored.getInt("n", 0));
        assertEquals("文字", stored.getString("s", null));
        assertTrue(stored.getBoolean("b", false));
        assertEquals(7, SharedPrefsUtils.getInt(context, "n"));
        assertEquals("文字", SharedPrefsUtils.getString(context, "s"));
        assertTrue(SharedPrefsUtils.getBoolean(context, "b", false));
    }
}
