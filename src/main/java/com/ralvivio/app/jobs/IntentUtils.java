/*
 * Starts an activity of the given class from a context, and copies the extras bundle onto the
 * intent only when one is passed.
 */
package com.ralvivio.app.jobs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {
    /**
     * 启动Activity, extras可为null
     */
    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
