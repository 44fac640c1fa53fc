/*
 * Callback that receives a picked hour and minute, plus an int tag.
 */
package com.privaria.feedbacksystem.interfaces;

public interface OnTimeSelectedListener {
    public void onTimeSelectedListener(int hour, int minute, int tag);
}
