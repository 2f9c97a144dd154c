package com.ralvivio.app.activitys;

import android.util.Log;

import com.ralvivio.app.listener.HttpSuccessListener;

class MainSuccessListener implements HttpSuccessListener {

	final MainActivity activity;

	MainSuccessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void httpOnSuccess(String result) {
		activity.loadingDialog.cancel();
		Log.i("dev", "t:" + result);
		// Only the exact response "false" schedules the update dialog. Any other result just
		// dismisses the loading dialog.
		if ("false".equals(result)) {
			activity.postUpdateDialog();
		}
	}

}
