/*
 * Declares an empty public class that has no fields or methods.
 */
package com.privaria.feedbacksystem.ui.phostersAdmin;

public class Utils {

}
