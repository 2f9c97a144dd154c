/*
 * A lazily created single instance calls post on a new e_2 for every request. It passes the URL,
 * plus b_2 params in one overload, and a handler object whose start, success and failure overrides
 * forward to the three listeners. The overload with params uses SuccessFailStartHandler and the
 * other uses StartSuccessFailHandler; the two differ only in constructor argument order.
 */
package com.ralvivio.app.jobs;

import a.a.a.e_2;
import a.a.a.f.b_2;

import com.ralvivio.app.listener.HttpFailListener;
import com.ralvivio.app.listener.HttpStartListener;
import com.ralvivio.app.listener.HttpSuccessListener;

public class HttpRequester {

    private HttpRequester() {
    }

    private static HttpRequester instance;

    public static HttpRequester getInstance() {
        // The instance is created on the first call, and every later call returns the same object.
        if (instance == null) {
            instance = new HttpRequester();
        }
        return instance;
    }

    /**
     * Each listener is called without a null check, so each must be non-null if its callback
     * fires.
     */
    public void getDataByPost(String url, final HttpStartListener startListener, final HttpSuccessListener successListener, final HttpFailListener failListener) {
        new e_2().post(url, new StartSuccessFailHandler(this, startListener, successListener, failListener));
    }

    public void getDataByPost(String url, b_2 params, final HttpStartListener startListener, final HttpSuccessListener successListener, final HttpFailListener failListener) {
        new e_2().post(url, params, new SuccessFailStartHandler(this, successListener, failListener, startListener));
    }
}
