package com.privaria.feedbacksystem.helpers;

import android.widget.EditText;

import com.google.gson.Gson;

import java.util.ArrayList;

public class StringUtils {

    public static boolean checkEmptyEditText(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    public static String concatTwoStringValues(String first, String second) {
        return first + " " + second;
    }

    public static String convertIntListToJson(ArrayList<Integer> list) {
        return new Gson().toJson(list);
    }

    /**
     * Stops typing into the field; it stays clickable, so a picker can still open on a tap.
     */
    public static void setEditTextNonEditable(EditText editText) {
        editText.setFocusable(false);
        editText.setCursorVisible(false);
    }
}
