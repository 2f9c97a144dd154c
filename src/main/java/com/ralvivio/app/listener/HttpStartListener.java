/*
 * Callback invoked from the handlers' onStart override, with no arguments.
 */
package com.ralvivio.app.listener;

public interface HttpStartListener {
    public void httpOnStart();
}
