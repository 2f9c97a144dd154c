/*
 * Ends a failed request by cancelling the activity's loadingDialog, the one MainStartListener
 * passes to DialogUtils.startDialog, and then toasts the user to refresh.
 */
package com.ralvivio.app.activitys;

import com.ralvivio.app.jobs.ToastUtils;
import com.ralvivio.app.listener.HttpFailListener;

class MainFailListener implements HttpFailListener {

	final MainActivity activity;

	MainFailListener(MainActivity mainActivity) {
		this.activity=mainActivity;
	}

	@Override
	public void httpOnFail() {
		activity.loadingDialog.cancel();
		ToastUtils.showToast(activity,"获取失败,请刷新");
	}

}
