/*
 * Declares an empty public class with no fields or methods.
 */
package com.privaria.feedbacksystem.data;

public class DataUtils {
}
