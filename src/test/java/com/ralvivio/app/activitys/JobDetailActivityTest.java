/*
 * Opens the job detail screen with a JobInfo built from sixteen known strings. It checks that each
 * string lands in its own view, that the title shows the app name, that the call button dials the
 * number with surrounding spaces removed, and that the back row finishes the screen.
 */
package com.ralvivio.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralvivio.app.R;
import com.ralvivio.app.model.JobInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    @Test
    public void showsEveryFieldDialsTheTrimmedPhoneAndGoesBack() {
        // The strings are passed to JobInfo in the same order as the view ids below, so index i of
        // both arrays refers to one field; the phone at index 9 is padded with spaces to test
        // trimming.
        String[] values = {"职位", "公司", "地区", "2015-11-02", "12", "100元/天", "周末", "3人",
                "联系人", " 13800000009 ", "描述", "20人以下", "私营", "行业", "地址", "介绍"};
        JobInfo job = new JobInfo(values[0], values[1], values[2], values[3], values[4], values[5],
                values[6], values[7], values[8], values[9], values[10], values[11], values[12],
                values[13], values[14], values[15]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class)
                .putExtra("info", job);
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();

        int[] views = {R.id.tv_zhiweiName, R.id.tv_companyName, R.id.tv_diQu, R.id.tv_publishTime,
                R.id.tv_lookNumber, R.id.tv_money, R.id.tv_workTime, R.id.tv_zhaoNumber,
                R.id.tv_relName, R.id.tv_phone, R.id.tv_jobDescription, R.id.tv_guimo,
                R.id.tv_xingzhi, R.id.tv_hangye, R.id.tv_address, R.id.tv_introduce};
        for (int i = 0; i < views.length; i++) {
            // The phone view is expected to show the padded text as given; only the dial URI below
            // is trimmed.
            assertEquals(values[i], ((TextView) detail.findViewById(views[i])).getText().toString());
        }
        assertEquals(detail.getString(R.string.app_name),
                ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        detail.findViewById(R.id.tv_callPhone).performClick();
        // The dial intent is recorded on the shadow rather than run, so its action and tel: URI
        // can be read back.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000009", dial.getDataString());

        detail.findViewById(R.id.ll_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
