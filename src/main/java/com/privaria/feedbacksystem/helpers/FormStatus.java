/*
 * Four named form states, declared apart from ConstantClass's string codes.
 */
package com.privaria.feedbacksystem.helpers;

public enum FormStatus {
	COMPLETED_FORM_APPROVAL_PENDING,
	REJECTED,
	APPROVED,
	CONTRACTOR_SIGNED_WORK_COMPLETED;
}
