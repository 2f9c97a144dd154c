/*
 * Callback invoked from the handlers' onFailure, receiving no error details.
 */
package com.ralvivio.app.listener;

public interface HttpFailListener {
    public void httpOnFail();
}
