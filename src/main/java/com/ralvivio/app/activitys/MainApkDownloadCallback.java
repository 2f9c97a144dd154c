/*
 * Tracks the download of an update file: progress values go to the given dialog, and on success
 * the dialog is cancelled and the finished file is passed to DialogUtils.installApk for
 * installation.
 */
package com.ralvivio.app.activitys;

import java.io.File;

import com.ralvivio.app.jobs.DialogUtils;
import com.ralvivio.app.view.UpdateProgressDialog;

class MainApkDownloadCallback extends a.a.a.f.a_2<File> {

	final UpdateProgressDialog progressDialog;
	final MainActivity mainActivity;

	MainApkDownloadCallback(MainActivity activity, UpdateProgressDialog progressDialog) {
		this.mainActivity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onSuccess(File t) {
		super.onSuccess(t);
		progressDialog.cancel();
		DialogUtils.installApk(mainActivity, t);
	}

	@Override
	public void onLoading(long total, long current) {
		super.onLoading(total, current);
		progressDialog.setProgressBar((int) total, (int) current);
	}
}
