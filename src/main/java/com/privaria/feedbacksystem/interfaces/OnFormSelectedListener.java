/*
 * Callback that is given the list position of a form to open.
 */
package com.privaria.feedbacksystem.interfaces;

public interface OnFormSelectedListener {
    void openForm(int position);
}
