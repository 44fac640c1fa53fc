/*
 * Holds one status string behind a getter and setter; it is null until set.
 */
package com.privaria.feedbacksystem.data.hotWork;

public class HotWorkResponseModel {
    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
