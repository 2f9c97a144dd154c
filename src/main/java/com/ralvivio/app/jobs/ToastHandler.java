/*
 * A Handler bound to the main looper that turns MSG_SHOW_TOAST messages into toasts. It reads the
 * "TEXT" bundle entry and uses whatever ToastUtils.appContext holds when the message is handled.
 */
package com.ralvivio.app.jobs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ToastHandler extends Handler {
    ToastHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ToastUtils.MSG_SHOW_TOAST:
                ToastUtils.showToast(ToastUtils.appContext, msg.getData().getString("TEXT"));
                break;
            default:
                // Other what codes are ignored.
                break;
        }
    }
}
