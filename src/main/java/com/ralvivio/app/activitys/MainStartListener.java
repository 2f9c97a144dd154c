package com.ralvivio.app.activitys;

import com.ralvivio.app.jobs.DialogUtils;
import com.ralvivio.app.listener.OnHttpStartListener;

/**
 * Shows the activity's loading dialog when an HTTP request starts.
 */
class MainStartListener implements OnHttpStartListener {

	final MainActivity activity;

	MainStartListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void httpOnStart() {
		DialogUtils.startDialog(activity, activity.loadingDialog);
	}

}
