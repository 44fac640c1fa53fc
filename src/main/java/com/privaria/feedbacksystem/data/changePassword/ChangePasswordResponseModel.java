/*
 * Carries only a status string that can be set and read, and is null until set.
 */
package com.privaria.feedbacksystem.data.changePassword;

public class ChangePasswordResponseModel {
    String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
