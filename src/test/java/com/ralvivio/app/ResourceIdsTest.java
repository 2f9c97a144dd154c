/*
 * Checks that the generated R constants agree with the app's resources. For every field of every R
 * inner class whose id the Resources resolve, the name must be com.ralvivio.app:type/field, using
 * the same inner-class and field names. Ids that do not resolve are skipped. At least 70 ids must
 * resolve, so the test cannot pass by checking almost nothing.
 */
package com.ralvivio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyIdThatResolvesNamesItsOwnResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int resolved = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name;
                try {
                    name = resources.getResourceName(id);
                } catch (Resources.NotFoundException missing) {
                    continue;
                }
                assertEquals("com.ralvivio.app:" + type.getSimpleName() + "/" + field.getName(), name);
                resolved++;
            }
        }
        assertTrue(resolved >= 70);
    }
}
