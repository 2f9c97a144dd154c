/*
 * Callback that UpdateDialog runs when tv_iKnow is tapped, before it cancels.
 */
package com.ralvivio.app.listener;

public interface OkListener {
    public void ok();
}
