/*
 * Opens a time dialog at the current hour and minute, in 24-hour mode when the device is set to
 * that. The picked hour and minute go back to the activity given at construction, together with
 * the caller's request code. That code lets one screen tell several time fields apart, since all
 * of them share this listener.
 */
package com.privaria.feedbacksystem.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.privaria.feedbacksystem.interfaces.OnTimeSelectedListener;

import java.util.Calendar;

/**
 * Time picker that reports the picked time to the activity's OnTimeSelectedListener with the
 * request code it was opened for.
 */
public class TimePickerHelper extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private Activity activity;
    private FragmentManager fragmentManager;
    private int requestCode;

    /**
     * The framework needs a public no-argument constructor in order to recreate a fragment.
     */
    public TimePickerHelper() {
    }

    public TimePickerHelper(Activity activity, FragmentManager fragmentManager, int requestCode) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.requestCode = requestCode;
    }

    public void show() {
        // Shown under the fixed tag REQUEST_TIME_PICKER in the fragment manager passed at
        // construction.
        show(fragmentManager, ConstantClass.REQUEST_TIME_PICKER);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new TimePickerDialog(getActivity(), this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(getActivity()));
    }

    /**
     * The activity must implement OnTimeSelectedListener, or this cast throws ClassCastException;
     * hourOfDay runs from 0 to 23 in both display modes.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        ((OnTimeSelectedListener) activity).onTimeSelectedListener(hourOfDay, minute, requestCode);
    }
}
