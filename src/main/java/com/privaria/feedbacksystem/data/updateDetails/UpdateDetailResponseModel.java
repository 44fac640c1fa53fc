/*
 * Carries a single status string, which stays null until setStatus is called.
 */
package com.privaria.feedbacksystem.data.updateDetails;

public class UpdateDetailResponseModel {
	String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
