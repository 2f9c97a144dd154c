/*
 * Shows an update dialog in the MyDialog style that back presses and outside taps cannot dismiss,
 * with the activity handling its OK action.
 */
package com.ralvivio.app.activitys;

import com.ralvivio.app.R;
import com.ralvivio.app.view.UpdateDialog;

class MainUpdateDialogRunnable implements Runnable {
	final MainActivity activity;

	MainUpdateDialogRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UpdateDialog dialog = new UpdateDialog(activity, R.style.MyDialog);
		dialog.setCancelable(false);
		dialog.setOkListener(activity);
		dialog.show();
	}

}
