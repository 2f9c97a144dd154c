/*
 * Exercises MainActivity's bottom tabs and its startup update check against a local update server.
 * The tab tests check each tab's icon resource, text colour and background. They also check that
 * fragments are shown and hidden by tag and reused rather than added again. The update tests
 * create the activity and wait for the loading dialog to close, then check what follows for each
 * server setup: the shipped data opens a non-cancelable update dialog after 500 ms, the answer
 * "true" opens nothing, an unreachable server shows a toast, and the update button downloads the
 * APK and starts the installer. Each test starts its own server, and stopServer stops it
 * afterwards.
 */
package com.ralvivio.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvivio.app.AppTestSupport;
import com.ralvivio.app.R;
import com.ralvivio.app.view.UpdateDialog;
import com.ralvivio.app.view.UpdateProgressDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Assigned by each test before the activity opens; stopServer checks it for null so teardown
     * still works if no server was assigned.
     */
    private UpdateServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The icon is identified by the resource its drawable was created from; the title and
     * background colours are compared as resolved colour values, and the background is expected to
     * be a plain colour drawable.
     */
    private static void assertTab(MainActivity main, int icon, int title, int layout, int iconRes,
            int textColor, int background) {
        ImageView image = (ImageView) main.findViewById(icon);
        assertEquals(iconRes, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(main.getResources().getColor(textColor),
                ((TextView) main.findViewById(title)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(background),
                ((ColorDrawable) main.findViewById(layout).getBackground()).getColor());
    }

    /**
     * Fragments are looked up by their tags, "index", "invite" and "more", which are the tags
     * these tests use for the first, second and fourth tabs.
     */
    private static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void tabsSwitchIconsColoursAndFragmentsAndReuseThem() throws Exception {
        // With the answer "true" no update dialog opens, so it cannot get in the way of the tab
        // checks.
        server = AppTestSupport.serveAnswer("true");
        MainActivity main = open();
        Fragment home = fragment(main, "index");
        assertTrue(home.isVisible());
        assertTab(main, R.id.i_menu_1, R.id.t_menu_1, R.id.r_menu_1, R.mipmap.home_checked, R.color.white, R.color.blue);

        main.findViewById(R.id.r_menu_2).performClick();
        // A tab switch applies its fragment transaction only when the main looper runs, so the
        // looper is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(main, R.id.i_menu_1, R.id.t_menu_1, R.id.r_menu_1, R.mipmap.home_default, R.color.textgray, R.color.tab_one);
        assertTab(main, R.id.i_menu_2, R.id.t_menu_2, R.id.r_menu_2, R.mipmap.invitation_checked, R.color.white, R.color.blue);
        assertTrue(home.isHidden());
        assertTrue(fragment(main, "invite").isVisible());

        // Going back to the first tab shows the same fragment instance and hides the second one,
        // so the container holds two fragment views, not three.
        main.findViewById(R.id.r_menu_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, fragment(main, "index"));
        assertTrue(home.isVisible());
        assertTrue(fragment(main, "invite").isHidden());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.fl_menu_container)).getChildCount());
    }

    @Test
    public void publishTabShowsItsPage() throws Exception {
        server = AppTestSupport.serveAnswer("true");
        MainActivity main = open();
        main.findViewById(R.id.r_menu_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(main, R.id.i_menu_4, R.id.t_menu_4, R.id.r_menu_4, R.mipmap.more_checked, R.color.white, R.color.blue);
        Fragment publish = fragment(main, "more");
        assertTrue(publish.isVisible());
        assertEquals("发布", ((TextView) publish.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    /** Opens MainActivity and runs its update check to the end of the loading dialog. */
    private MainActivity checkUpdate() throws Exception {
        // Created only: the later lifecycle steps and the endless loading animation would move
        // the looper's clock along with their frames. The answer waits for the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(main.loadingDialog.isShowing());
        // The loading dialog's image must already be animating while the check is in flight.
        assertNotNull(main.loadingDialog.findViewById(R.id.img).getAnimation());
        // The animation is cleared before waiting, so idling the looper does not keep producing
        // animation frames.
        main.loadingDialog.findViewById(R.id.img).clearAnimation();
        // Waits for the server's answer to close the loading dialog; any dialog or toast comes
        // after this.
        AppTestSupport.idleUntil(() -> !main.loadingDialog.isShowing());
        return main;
    }

    @Test
    public void answerFalseOpensTheUpdateDialogHalfASecondLater() throws Exception {
        server = AppTestSupport.serve(AppTestSupport.SERVER_DATA);
        checkUpdate();
        // 400 ms after the loading dialog closes there is still no update dialog; 100 ms more
        // reaches the 500 ms delay and the dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        Spanned content = (Spanned) ((TextView) dialog.findViewById(R.id.tv_content)).getText();
        // The first coloured span in the content must be red and cover exactly the text "3".
        ForegroundColorSpan red = content.getSpans(0, content.length(), ForegroundColorSpan.class)[0];
        assertEquals(dialog.getContext().getResources().getColor(R.color.red), red.getForegroundColor());
        assertEquals("3", content.subSequence(content.getSpanStart(red), content.getSpanEnd(red)).toString());
    }

    @Test
    public void otherAnswerOnlyClosesTheLoadingDialog() throws Exception {
        server = AppTestSupport.serveAnswer("true");
        checkUpdate();
        // A full second, twice the update dialog's delay, passes with neither a dialog nor a toast
        // appearing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureClosesTheLoadingDialogAndToasts() throws Exception {
        server = AppTestSupport.serveAnswer("true");
        // Stopping the server before the check makes the post fail, which drives the failure path.
        server.stop();
        checkUpdate();
        assertEquals("获取失败,请刷新", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void updateButtonDownloadsTheApkAndStartsTheInstaller() throws Exception {
        server = AppTestSupport.serve(AppTestSupport.SERVER_DATA);
        MainActivity main = checkUpdate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog update = ShadowDialog.getLatestDialog();
        // The download target is deleted first, so the byte comparison at the end proves that this
        // download wrote the file.
        File apk = new File("/mnt/sdcard/testapk.apk");
        apk.delete();

        update.findViewById(R.id.tv_iKnow).performClick();
        // The click dismisses the update dialog and shows the progress dialog in its place.
        assertFalse(update.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof UpdateProgressDialog);
        assertTrue(progress.isShowing());
        AppTestSupport.idleUntil(() -> !progress.isShowing());

        byte[] sent = Files.readAllBytes(new File(AppTestSupport.SERVER_DATA, "app_server.apk").toPath());
        ProgressBar bar = (ProgressBar) progress.findViewById(R.id.progressBar1);
        // The finished bar must be exactly full at the served file's size, so neither the total
        // nor the running count can be off by any bytes.
        assertEquals(sent.length, bar.getMax());
        assertEquals(sent.length, bar.getProgress());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer must point at the file URI of the downloaded APK, and that file's bytes
        // must match what the server sent.
        assertEquals(Uri.fromFile(apk), install.getData());
        assertTrue(java.util.Arrays.equals(sent, Files.readAllBytes(apk.toPath())));
    }
}
