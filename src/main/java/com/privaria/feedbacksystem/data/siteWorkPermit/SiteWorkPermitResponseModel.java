/*
 * Holds a status string and a work permit id with plain getters and setters; both fields stay null
 * until set.
 */
package com.privaria.feedbacksystem.data.siteWorkPermit;

public class SiteWorkPermitResponseModel {
	String status;
	String work_permit_id;

	public String getWork_permit_id() {
		return work_permit_id;
	}

	public void setWork_permit_id(String work_permit_id) {
		this.work_permit_id = work_permit_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
