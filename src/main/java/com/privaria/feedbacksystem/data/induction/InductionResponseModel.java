/*
 * Stores a single status value as text, null on a new instance.
 */
package com.privaria.feedbacksystem.data.induction;

public class InductionResponseModel {
    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
