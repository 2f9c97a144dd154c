/*
 * Shows short toasts either directly or, through showToastInThread, by posting a message to a
 * ToastHandler on the main looper, so any thread can ask for one. Every entry point first stores
 * its context in the shared static appContext. ToastHandler reads appContext later, so it uses
 * whichever context was stored most recently.
 */
package com.ralvivio.app.jobs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class ToastUtils {
    public static final int MSG_SHOW_TOAST = 0;
    /**
     * The handler is created when the class loads and is bound to the main looper, so its messages
     * run on the UI thread whatever thread sends them.
     */
    private static Handler handler = new ToastHandler();
    static Context appContext = null;

    public static void showToast(Context context, String msg) {
        appContext = context;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int arg) {
        appContext = context;
        // Appending "" turns the resource CharSequence into a plain String, dropping any styled
        // spans.
        Toast.makeText(context, context.getResources().getText(arg) + "", Toast.LENGTH_SHORT).show();
    }

    public static void showToastInThread(Context context, int arg) {
        appContext = context;
        Message msg = handler.obtainMessage(MSG_SHOW_TOAST);
        Bundle bundle = new Bundle();
        // The resource is resolved on the calling thread, so only the final string crosses to the
        // main thread.
        bundle.putString("TEXT", context.getResources().getString(arg));
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public static void showToastInThread(Context context, String msgStr) {
        appContext = context;
        Message msg = handler.obtainMessage(MSG_SHOW_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString("TEXT", msgStr);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
