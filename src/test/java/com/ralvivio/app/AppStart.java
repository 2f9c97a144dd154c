/*
 * Walks the app end to end under Robolectric and prints what each screen shows; it asserts only
 * when a wait times out. With the update data served locally, it launches the launcher activity on
 * a first run and taps through the guide. The main screen's update check then leads to the update
 * dialog and the download. After that it visits a category list, a job detail and its dial intent,
 * and two tabs, then relaunches to see the timed hop to the main screen. Each step builds the next
 * activity from the intent the previous one started, so the steps must run in this order.
 */
package com.ralvivio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvivio.app.view.UpdateDialog;
import com.ralvivio.app.view.UpdateProgressDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import updateserver.UpdateServer;

/**
 * The README's start: runs the app in its host (Robolectric) as a user meets it, with the update
 * server stand-in on 127.0.0.1, and prints what each screen shows. The normal test run leaves it
 * out; `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server must be up, with ApiUrls pointing at it, before the main screen opens,
        // because its update check posts there; the finally block stops the server even when a
        // step throws.
        UpdateServer server = AppTestSupport.serve(AppTestSupport.SERVER_DATA);
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent is kept so the same intent can be used again for the second
        // launch at the end.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        ViewPager guide = guide(splash);
        print("启动 (first run)", splash.getClass().getSimpleName() + ": guide with "
                + guide.getAdapter().getCount() + " images");
        // Jumps to the last image without animation, because only that page takes a tap.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
        print("guide", "tap on the last image");
        AppTestSupport.tappableGuidePage(guide).performClick();

        // Robolectric records started activities but does not create them, so the intent is taken
        // from the splash shadow and built by open.
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        print("main screen: " + main.getClass().getSimpleName(), texts(main.getWindow().getDecorView()));

        // The update check answers asynchronously, so the looper is run until the update dialog
        // becomes the latest dialog, for ten seconds at most.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        print("update check answered: update dialog", texts(update.getWindow().getDecorView()));
        update.findViewById(R.id.tv_iKnow).performClick();
        // The click replaces the update dialog with the download dialog, which is now the latest
        // one.
        Dialog progress = ShadowDialog.getLatestDialog();
        print("download", progress.getClass().getSimpleName() + " showing: " + (progress instanceof UpdateProgressDialog));
        // The progress dialog closes when the download ends, and only then has the install intent
        // been started.
        AppTestSupport.idleUntil(() -> !progress.isShowing());
        Intent install = shadowOf(main).getNextStartedActivity();
        ProgressBar bar = (ProgressBar) progress.findViewById(R.id.progressBar1);
        print("download done", "progress " + bar.getProgress() + "/" + bar.getMax() + " bytes, then "
                + install.getAction() + " " + install.getData() + " " + install.getType());

        // A category row on the main screen starts the list activity; the list's first row then
        // starts the job detail.
        main.findViewById(R.id.rl_chuandan).performClick();
        Activity list = open(shadowOf(main).getNextStartedActivity());
        ListView rows = (ListView) list.findViewById(R.id.lv_listView);
        print("category list", title(list) + ": " + rowsOf(rows));
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Activity detail = open(shadowOf(list).getNextStartedActivity());
        print("job detail", texts(detail.getWindow().getDecorView()));
        detail.findViewById(R.id.tv_callPhone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        print("call", dial.getAction() + " " + dial.getDataString());

        // A tab switch commits a fragment transaction, so the looper is idled before the container
        // is read.
        main.findViewById(R.id.r_menu_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 of the container is the second tab's view, added after the home fragment's view;
        // the publish tab below adds child 2.
        ListView latest = (ListView) ((ViewGroup) main.findViewById(R.id.fl_menu_container))
                .getChildAt(1).findViewById(R.id.lv_listView);
        print("tab 最新", rowsOf(latest));
        main.findViewById(R.id.r_menu_4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        print("tab 发布", texts(((ViewGroup) main.findViewById(R.id.fl_menu_container)).getChildAt(2)));

        // The second launch sees the preference stored by the first run, so the guide is hidden
        // and the splash moves on by itself once 2.5 s of looper time pass.
        Activity again = open(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        print("启动 (later launch)", "guide shown: " + (guide(again).getVisibility() == View.VISIBLE)
                + ", after 2.5 s -> " + shadowOf(again).getNextStartedActivity().getComponent().getShortClassName());
    }

    private static ViewPager guide(Activity splash) {
        return (ViewPager) splash.findViewById(R.id.viewpager);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the class named in the intent's component and takes the activity through setup
        // with that intent, so it is resumed and visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String rowsOf(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        // Two rows, for example, print as "2 rows" followed by each row's texts on its own
        // indented line.
        return list.getAdapter().getCount() + " rows\n    " + String.join("\n    ", rows);
    }

    /** The texts a person sees in a view tree, in order. */
    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" | ", texts);
    }

    /**
     * Skips hidden and gone subtrees. A non-empty TextView adds its text with newlines turned into
     * spaces and is cut to 40 characters plus an ellipsis, so a 45-character text keeps its first
     * 40. An empty TextView adds nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            texts.add(text.length() > 40 ? text.substring(0, 40) + "…" : text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Each line prints as the screen name in square brackets, followed by what it shows.
     */
    private static void print(String screen, String shows) {
        System.out.println("[" + screen + "] " + shows);
    }
}
