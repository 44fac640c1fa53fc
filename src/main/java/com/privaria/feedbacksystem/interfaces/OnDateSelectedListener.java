/*
 * Callback that receives a picked year, month and day, plus an int position.
 */
package com.privaria.feedbacksystem.interfaces;

public interface OnDateSelectedListener {
    void onDateSelectedListener(int year, int month, int day, int position);
}
