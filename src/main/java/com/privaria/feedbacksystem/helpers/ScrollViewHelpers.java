/*
 * Posts the scroll to the view's message queue so it runs after pending layout, which lets
 * fullScroll reach the real bottom.
 */
package com.privaria.feedbacksystem.helpers;

import android.widget.ScrollView;

public class ScrollViewHelpers {
    public static void scrollViewScrollToBottom(ScrollView scrollViewToScroll) {
        scrollViewToScroll.post(new Runnable() {
            @Override
            public void run() {
                scrollViewToScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }
}
