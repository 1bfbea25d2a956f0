// Stand-in for the push client library's notify message, which can't be had here: a small working
// replacement that carries a message's title, text and notification icon.
package com.netease.push.utils;

import android.util.Log;

public class NotifyMessage {
    private static final String TAG = "NotifyMessage";

    private final String title;
    private final String message;
    private int icon;

    public NotifyMessage(String title, String message) {
        Log.i(TAG, "NotifyMessage(" + title + ", " + message + ")");
        this.title = title;
        this.message = message;
    }

    public void setIcon(int icon) {
        Log.i(TAG, "setIcon(" + icon + ")");
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "NotifyMessage{title=" + title + ", message=" + message + ", icon=" + icon + "}";
    }
}
