/*
 * Callback that reports the list position of a subcontractor entry being removed.
 */
package com.privaria.feedbacksystem.interfaces;

public interface OnSubContractorRemoveListener {
    void onRemovedSubContractor(int position);
}
