/*
 * Lists the form kinds, with DEFAULT first so its ordinal is zero.
 */
package com.privaria.feedbacksystem.helpers;

public enum FormTypes {
	DEFAULT,
	ACCESS_PERMIT_FORM,
	HAZE_WORK_PERMIT,
	HOT_WORK_PERMIT;
}
