/*
 * Helpers for paired yes/no checkboxes: toggling, validating, encoding the choice as "1" or "2",
 * and restoring it.
 */
package com.privaria.feedbacksystem.helpers;

import android.widget.CheckBox;

public class FormUtils {

    public static void toggleYesNOCheckBoxes(CheckBox chkYes, CheckBox chkNo, CheckBox chk) {
        // Clears both boxes before checking chk, so passing one of the pair leaves only that box
        // ticked.
        chkYes.setChecked(false);
        chkNo.setChecked(false);
        chk.setChecked(true);
    }

    public static boolean validateYesNoCheckBoxes(CheckBox chkYes, CheckBox chkNO) {
        // chkNO may be null for a yes-only box.
        if (chkNO != null)
            return chkYes.isChecked() || chkNO.isChecked();
        else
            return chkYes.isChecked();
    }

    public static String getYesNoCheckBoxesValue(CheckBox chkYes, CheckBox chkNO) {
        // Returns "2" whenever yes is unchecked, including when neither box is ticked.
        return chkYes.isChecked() ? "1" : "2";
    }

    public static void setYesNoCheckBoxes(CheckBox chkYes, CheckBox chkNO, String value) {
        if (value.equals("1")) {
            chkYes.setChecked(true);
        } else {
            chkNO.setChecked(true);
        }
    }

    public static void setYesNoCheckBoxesNonEditable(CheckBox chkYes, CheckBox chkNO) {
        chkYes.setEnabled(false);
        if (chkNO != null)
            chkNO.setEnabled(false);
    }

}
