/*
 * Subclasses a_2<String> and forwards onSuccess content to httpOnSuccess, onFailure to httpOnFail
 * and onStart to httpOnStart. onFailure discards its throwable, error number and message. The
 * getDataByPost overload that takes b_2 params uses this class, building it with the success
 * listener first, then the fail and start listeners.
 */
package com.ralvivio.app.jobs;

import a.a.a.f.a_2;

import com.ralvivio.app.listener.HttpFailListener;
import com.ralvivio.app.listener.HttpStartListener;
import com.ralvivio.app.listener.HttpSuccessListener;

class SuccessFailStartHandler extends a_2<String> {

    final HttpRequester owner;
    final HttpSuccessListener successListener;
    final HttpFailListener failListener;
    final HttpStartListener startListener;

    SuccessFailStartHandler(HttpRequester owner, HttpSuccessListener successListener, HttpFailListener failListener, HttpStartListener startListener) {
        super();
        this.owner = owner;
        this.successListener = successListener;
        this.failListener = failListener;
        this.startListener = startListener;
    }

    @Override
    public void onSuccess(String content) {
        successListener.httpOnSuccess(content);
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        // Listeners get no error details, so they cannot tell failures apart.
        failListener.httpOnFail();
    }

    @Override
    public void onStart() {
        startListener.httpOnStart();
    }
}
