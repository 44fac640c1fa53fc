/*
 * Declares an empty class with no fields or methods.
 */
package com.privaria.feedbacksystem.ui.regionManager;

public class Utils {
}
