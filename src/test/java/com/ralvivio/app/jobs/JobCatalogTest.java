/*
 * Tests JobCatalog's six category getters and its combined list. categories() wraps the getters as
 * suppliers so both tests loop over the same six, and key/keys turn each JobInfo into a string of
 * five fields so that lists are compared by content, not by object identity. The first test checks
 * that each getter hands out a new list with unchanged entries on every call. The second checks
 * that the combined list covers every category's entries and is exactly as long as all of them
 * together.
 */
package com.ralvivio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.ralvivio.app.model.JobInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;

public class JobCatalogTest {

    private final JobCatalog catalog = new JobCatalog();

    private List<Supplier<List<JobInfo>>> categories() {
        return Arrays.asList(catalog::getLinshi, catalog::getJiaZheng, catalog::getChandan,
                catalog::getCuxiao, catalog::getLiyi, catalog::getWenJuan);
    }

    /**
     * Two jobs count as the same entry whenever these five fields match, joined by "|", so any
     * field left out here is not compared by either test.
     */
    static String key(JobInfo job) {
        return job.getZhiweiName() + "|" + job.getCompanyName() + "|" + job.getPhone() + "|"
                + job.getMoney() + "|" + job.getPublishTime();
    }

    static List<String> keys(List<JobInfo> jobs) {
        List<String> keys = new ArrayList<>();
        for (JobInfo job : jobs) {
            keys.add(key(job));
        }
        return keys;
    }

    @Test
    public void eachCategoryReturnsItsEntriesInAFreshListEachCall() {
        for (Supplier<List<JobInfo>> category : categories()) {
            List<JobInfo> first = category.get();
            assertFalse(first.isEmpty());
            // The keys are taken before clearing; clearing first would leave nothing to compare
            // against.
            List<String> before = keys(first);
            // If the getter gave back a list it keeps and reuses, this clear would empty the next
            // call's result too, and the check below would fail.
            first.clear();
            List<JobInfo> second = category.get();
            assertNotSame(first, second);
            assertEquals(before, keys(second));
        }
    }

    @Test
    public void zongHeHoldsEveryCategorysEntries() {
        // The combined list is fetched once, and each category is fetched again in the loop, so
        // these tests also rely on the getters giving equal content across calls.
        List<String> all = keys(catalog.getZongHeList());
        int total = 0;
        for (Supplier<List<JobInfo>> category : categories()) {
            List<String> entries = keys(category.get());
            assertTrue(all.containsAll(entries));
            total += entries.size();
        }
        // containsAll ignores counts, so this size check adds the rest: with six categories of 3
        // entries each, the combined list must hold exactly 18, no more.
        assertEquals(total, all.size());
    }
}
