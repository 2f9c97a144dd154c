/*
 * Subclasses a_2<String> and relays its three overridden callbacks to the listeners HttpRequester
 * passed in. onStart goes to httpOnStart, and onSuccess passes its String content to
 * httpOnSuccess. onFailure goes to httpOnFail, dropping the throwable, error number and message.
 * Only the getDataByPost overload without params uses this class.
 */
package com.ralvivio.app.jobs;

import a.a.a.f.a_2;

import com.ralvivio.app.listener.HttpFailListener;
import com.ralvivio.app.listener.HttpStartListener;
import com.ralvivio.app.listener.HttpSuccessListener;

class StartSuccessFailHandler extends a_2<String> {

    final HttpRequester owner;
    final HttpStartListener startListener;
    final HttpSuccessListener successListener;
    final HttpFailListener failListener;

    StartSuccessFailHandler(HttpRequester owner, HttpStartListener startListener, HttpSuccessListener successListener, HttpFailListener failListener) {
        super();
        this.owner = owner;
        this.startListener = startListener;
        this.successListener = successListener;
        this.failListener = failListener;
    }

    @Override
    public void onStart() {
        // startListener is called without a null check.
        startListener.httpOnStart();
    }

    @Override
    public void onSuccess(String content) {
        successListener.httpOnSuccess(content);
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        failListener.httpOnFail();
    }
}
