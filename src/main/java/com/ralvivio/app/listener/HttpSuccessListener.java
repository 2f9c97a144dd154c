/*
 * Callback receiving the String content that the handlers' onSuccess forwards unchanged.
 */
package com.ralvivio.app.listener;

public interface HttpSuccessListener {
    public void httpOnSuccess(String resp);
}
