/*
 * Declares an empty public class with no fields or methods.
 */
package com.privaria.feedbacksystem.ui.siteManager;

public class Utils {
}
