/*
 * Holds a single status string, null until set, through a getter and setter.
 */
package com.privaria.feedbacksystem.data.asbestos;

public class AsbestosResponseModel {
    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
