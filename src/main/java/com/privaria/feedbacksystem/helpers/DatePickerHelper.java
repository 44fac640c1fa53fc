/*
 * Opens a date dialog set to today. The picked year, zero-based month and day go back to the
 * activity given at construction, together with the caller's request code. That code lets one
 * screen tell several date fields apart, since all of them share this listener.
 */
package com.privaria.feedbacksystem.helpers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

import com.privaria.feedbacksystem.interfaces.OnDateSelectedListener;

import java.util.Calendar;

/**
 * Date picker that reports the picked date to the activity's OnDateSelectedListener with the
 * request code it was opened for.
 */
public class DatePickerHelper extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private Activity activity;
    private FragmentManager fragmentManager;
    private int requestCode;

    /**
     * The framework needs a public no-argument constructor in order to recreate a fragment.
     */
    public DatePickerHelper() {
    }

    public DatePickerHelper(Activity activity, FragmentManager fragmentManager, int requestCode) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.requestCode = requestCode;
    }

    public void show() {
        // Shown under the fixed tag REQUEST_DATE_PICKER in the fragment manager passed at
        // construction.
        show(fragmentManager, ConstantClass.REQUEST_DATE_PICKER);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The activity must implement OnDateSelectedListener, or this cast throws ClassCastException.
     * month arrives zero-based from the DatePicker.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        ((OnDateSelectedListener) activity).onDateSelectedListener(year, month, dayOfMonth, requestCode);
    }
}
