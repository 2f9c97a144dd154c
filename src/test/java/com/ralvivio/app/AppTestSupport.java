package com.ralvivio.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralvivio.app.jobs.ApiUrls;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import updateserver.UpdateServer;

/** Shared steps of the screen tests: driving the main looper and the update-server stand-in. */
public final class AppTestSupport {

    /** The stand-in's own data, as the start command serves it. */
    public static final File SERVER_DATA = new File("stubs/updateserver");

    private AppTestSupport() {
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached in time", done.getAsBoolean());
    }

    /** The guide page that takes a tap (the last image), among the pages the pager holds. */
    public static View tappableGuidePage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** Starts the stand-in on dataDir and points ApiUrls at it. */
    public static UpdateServer serve(File dataDir) throws IOException {
        UpdateServer server = new UpdateServer(dataDir);
        ApiUrls.updateUrl = server.baseUrl() + "/app/update";
        ApiUrls.apkUrl = server.baseUrl() + "/app_apk/app_server.apk";
        return server;
    }

    /** Starts the stand-in with data of its own, answering the app's market with answer. */
    public static UpdateServer serveAnswer(String answer) throws IOException {
        File dir = Files.createTempDirectory("updates").toFile();
        Files.write(new File(dir, "markets.properties").toPath(),
                ("juzhuanqian_taobao_show=" + answer + "\n").getBytes(StandardCharsets.UTF_8));
        return serve(dir);
    }
}
