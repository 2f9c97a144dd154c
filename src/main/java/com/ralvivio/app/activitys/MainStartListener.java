/*
 * At request start, hands the activity's shared loadingDialog to DialogUtils.startDialog; the
 * success and fail listeners later cancel that same dialog.
 */
package com.ralvivio.app.activitys;

import com.ralvivio.app.jobs.DialogUtils;
import com.ralvivio.app.listener.HttpStartListener;

class MainStartListener implements HttpStartListener {

	final MainActivity activity;

	MainStartListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void httpOnStart() {
		DialogUtils.startDialog(activity, activity.loadingDialog);
	}

}
