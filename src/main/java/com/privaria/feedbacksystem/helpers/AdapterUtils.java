/*
 * Turns a form status code string into what the screen shows for it: a background colour, a
 * localized label, and whether a signed-out date appears. Each method takes the raw code as
 * defined in ConstantClass. The colour and label methods read resources through the Activity that
 * is passed in.
 */
package com.privaria.feedbacksystem.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;

import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_APPROVED;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_CONTRACTOR_SIGNED_OFF;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_FORM_INCOMPLETE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_REJECTED;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_SIGNED_OFF_WORK;

public class AdapterUtils {

	/**
	 * Rejected, approved and signed-off-work codes each get their own colour; every other code,
	 * unknown ones included, falls back to white. A null formStatus throws NullPointerException at
	 * the switch.
	 */
	public static void setUpBackgroundColor(LinearLayout loutContractorDashboard, String formStatus, Activity activity) {
		switch (formStatus) {
			case FORM_STATUS_REJECTED:
				setViewBackgroundColor(loutContractorDashboard, activity.getResources().getColor(R.color.rejected));
				break;
			case FORM_STATUS_APPROVED:
				setViewBackgroundColor(loutContractorDashboard, activity.getResources().getColor(R.color.approved));
				break;
			case FORM_STATUS_SIGNED_OFF_WORK:
				setViewBackgroundColor(loutContractorDashboard, activity.getResources().getColor(R.color.signedOffCompleteColor));
				break;
			default:
				setViewBackgroundColor(loutContractorDashboard, activity.getResources().getColor(R.color.whiteColor));
		}
	}

	private static void setViewBackgroundColor(View view, int color) {
		view.setBackgroundColor(color);
	}

	// Set up the string status for the form status
	public static String getSitePermitStatus(String status, Activity activity) {
		// A code outside 0 to 5 yields an empty string rather than an error, but null still throws
		// NullPointerException.
		switch (status) {
			case FORM_STATUS_CONTRACTOR_SIGNED_OFF:
				return activity.getString(R.string.form_status_four);
			case FORM_STATUS_SIGNED_OFF_WORK:
				return activity.getString(R.string.form_status_five);
			case FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING:
				return activity.getString(R.string.form_status_one);
			case FORM_STATUS_REJECTED:
				return activity.getString(R.string.form_status_two);
			case FORM_STATUS_APPROVED:
				return activity.getString(R.string.form_status_three);
			case FORM_STATUS_FORM_INCOMPLETE:
				return activity.getString(R.string.form_status_zero);
			default:
				return "";
		}
	}

	public static void setVisibilitySignedOutDate(TextView txtDateSignedOut, String formStatus) {
		// The codes are compared as numbers, so statuses 4 and 5 show the date and 0 to 3 hide it.
		// For example, "5" gives 5 >= 4, so the date is VISIBLE. Non-numeric input throws
		// NumberFormatException.
		if (Integer.parseInt(formStatus) >= Integer.parseInt(FORM_STATUS_CONTRACTOR_SIGNED_OFF))
			txtDateSignedOut.setVisibility(View.VISIBLE);
		else txtDateSignedOut.setVisibility(View.GONE);
	}
}
