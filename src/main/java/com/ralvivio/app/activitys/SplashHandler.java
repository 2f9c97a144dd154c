/*
 * Runs the splash timer: message 0 opens the main screen, and any other what value plays the sound
 * SplashActivity loaded, once, at full volume on both channels.
 */
package com.ralvivio.app.activitys;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class SplashHandler extends Handler {
	final SplashActivity splashActivity;

	SplashHandler(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0) {
			Log.i("dev", "hanlder接收了 0");
			splashActivity.enterMain();
		} else {
			splashActivity.soundPool.play(splashActivity.soundId, 1, 1, 0, 0, 1);
		}

	}

}
