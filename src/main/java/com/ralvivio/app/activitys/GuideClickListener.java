/*
 * Handles a tap on the last guide page by recording that the guide was seen, then opening the main
 * screen.
 */
package com.ralvivio.app.activitys;

import android.view.View;

import com.ralvivio.app.jobs.PrefKeys;
import com.ralvivio.app.jobs.SharedPrefsUtils;

class GuideClickListener implements View.OnClickListener {

	final SplashActivity splashActivity;

	GuideClickListener(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void onClick(View v) {
		// Storing true first means the next launch skips the guide and takes the timed path in
		// SplashActivity.
		SharedPrefsUtils.putBoolean(splashActivity, PrefKeys.firstEnter,
				true);
		splashActivity.enterMain();
	}

}
