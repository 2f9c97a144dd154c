/*
 * Checks the job lists against JobCatalog. Each of the seven category rows on the main screen must
 * start ClassListActivity with its Chinese name as the "title" extra. That screen must list the
 * category's jobs in catalog order and send a row's JobInfo to JobDetailActivity, and its back row
 * must finish it. The second tab's list must hold as many jobs as getZongHeList, ordered newest
 * publish time first, and its rows must open the detail as well.
 */
package com.ralvivio.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivio.app.AppTestSupport;
import com.ralvivio.app.R;
import com.ralvivio.app.activitys.ClassListActivity;
import com.ralvivio.app.activitys.JobDetailActivity;
import com.ralvivio.app.activitys.MainActivity;
import com.ralvivio.app.jobs.JobCatalog;
import com.ralvivio.app.model.JobInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class JobListsTest {

    /**
     * Assigned in openMain, which every test calls first; stopServer relies on that.
     */
    private UpdateServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity openMain() throws Exception {
        // The answer "true" keeps the update dialog from opening over the main screen.
        server = AppTestSupport.serveAnswer("true");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Titles are read from the adapter's JobInfo items, so the check compares what the list holds
     * rather than how the rows are rendered.
     */
    private static List<String> titles(ListView list) {
        List<JobInfo> jobs = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            jobs.add((JobInfo) list.getAdapter().getItem(i));
        }
        return titlesOf(jobs);
    }

    private static List<String> titlesOf(List<JobInfo> jobs) {
        List<String> titles = new ArrayList<>();
        for (JobInfo job : jobs) {
            titles.add(job.getZhiweiName());
        }
        return titles;
    }

    /** Clicks row position and returns the JobInfo handed to the detail screen. */
    private static JobInfo openRow(android.app.Activity activity, ListView list, int position) {
        // The row view comes straight from the adapter because the list is never laid out; the
        // position is also passed as the row id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), next.getComponent().getClassName());
        return (JobInfo) next.getSerializableExtra("info");
    }

    @Test
    public void eachCategoryRowOpensItsListAndARowOpensItsDetail() throws Exception {
        MainActivity main = openMain();
        JobCatalog catalog = new JobCatalog();
        int[] rows = {R.id.rl_zonghe, R.id.rl_linshi, R.id.rl_jiajiao, R.id.rl_chuandan,
                R.id.rl_cuxiao, R.id.rl_liyi, R.id.rl_wenjuan};
        // The names line up by index with the row ids above and with the catalog lists below.
        String[] names = {"综合服务", "临时工人", "家政家教", "传单派发", "促销导购", "礼仪模特", "问卷调查"};
        List<List<JobInfo>> lists = List.of(catalog.getZongHeList(), catalog.getLinshi(),
                catalog.getJiaZheng(), catalog.getChandan(), catalog.getCuxiao(), catalog.getLiyi(),
                catalog.getWenJuan());
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(ClassListActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(names[i], open.getStringExtra("title"));

            ClassListActivity list = Robolectric.buildActivity(ClassListActivity.class, open).setup().get();
            assertEquals(names[i], ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
            ListView listView = (ListView) list.findViewById(R.id.lv_listView);
            assertEquals(titlesOf(lists.get(i)), titles(listView));
            // Opening the last row checks that the click picks the right job even at the end of
            // the list; the job is matched by phone number.
            int last = lists.get(i).size() - 1;
            assertEquals(lists.get(i).get(last).getPhone(), openRow(list, listView, last).getPhone());

            // The back row must finish the list screen before the next category is opened from
            // main.
            list.findViewById(R.id.ll_back).performClick();
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void latestListsEveryJobNewestFirstAndARowOpensItsDetail() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.r_menu_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.getSupportFragmentManager().findFragmentByTag("invite").getView();
        assertEquals("最新", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        ListView listView = (ListView) page.findViewById(R.id.lv_listView);
        int count = listView.getAdapter().getCount();
        assertEquals(new JobCatalog().getZongHeList().size(), count);
        // Dates written like 2015-10-31 sort correctly as strings, so each row must be no newer
        // than the one above it.
        for (int i = 1; i < count; i++) {
            String newer = ((JobInfo) listView.getAdapter().getItem(i - 1)).getPublishTime();
            String older = ((JobInfo) listView.getAdapter().getItem(i)).getPublishTime();
            assertTrue(newer.compareTo(older) >= 0);
        }
        JobInfo last = (JobInfo) listView.getAdapter().getItem(count - 1);
        assertEquals("2015-10-31", last.getPublishTime());
        // The main activity starts the detail screen, because the list lives in its fragment.
        JobInfo opened = openRow(main, listView, count - 1);
        assertEquals(last.getZhiweiName(), opened.getZhiweiName());
        assertEquals(last.getPhone(), opened.getPhone());
    }
}
