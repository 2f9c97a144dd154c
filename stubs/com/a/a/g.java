// Stand-in for a usage-statistics SDK's entry class (shrunk name): the app reports screens and
// asks for its online settings here; nothing is collected or sent.
package com.a.a;

import android.content.Context;

public class g {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }
}
