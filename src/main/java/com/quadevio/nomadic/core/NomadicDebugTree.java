/*
 * Sends Timber log calls to Android's Log under one fixed tag, writing ASSERT priority through
 * Log.wtf and every other priority through Log.println; messages of 4000 characters or more are
 * cut into pieces before writing.
 */
package com.quadevio.nomadic.core;

import android.util.Log;

import timber.log.Timber;

public class NomadicDebugTree extends Timber.Tree {

    private static final String TAG = "NomadicAndroid";
    private static final int MAX_LOG_LENGTH = 4000;

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (message.length() < MAX_LOG_LENGTH) {
            if (priority == Log.ASSERT) {
                Log.wtf(TAG, message);
            } else {
                Log.println(priority, TAG, message);
            }
            return;
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        for (int i = 0, length = message.length(); i < length; i++) {
            int newline = message.indexOf('\n', i);
            newline = newline != -1 ? newline : length;
            // Each line is written in chunks of at most 4000 characters, so a 9000-character line
            // gives 4000, 4000 and 1000; the outer i++ then steps past the newline itself.
            do {
                int end = Math.min(newline, i + MAX_LOG_LENGTH);
                String part = message.substring(i, end);
                if (priority == Log.ASSERT) {
                    Log.wtf(TAG, part);
                } else {
                    Log.println(priority, TAG, part);
                }
                i = end;
            } while (i < newline);
        }
    }
}
