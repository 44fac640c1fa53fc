/*
 * Key constants whose string values match their names. Only the value matters when a key is looked
 * up, so changing a value breaks lookups under the old string.
 */
package com.privaria.feedbacksystem.helpers;

public class PreferenceKeys {
    public static final String SHARED_PREF = "SHARED_PREF";
    public static final String IS_USER_LOGGED_IN = "IS_USER_LOGGED_IN";
    public static final String USER_NAME = "USER_NAME";
    public static final String CONTRACTOR_ID = "CONTRACTOR_ID";
    public static final String USER_TYPE = "USER_TYPE";
    public static final String USER_ID = "USER_ID";
    public static final String CONTRACTOR_COMPANY = "CONTRACTOR_COMPANY";
    public static final String SITE_DETAILS = "SITE_DETAILS";
    public static final String IS_ASBESTOS_FILLED = "IS_ASBESTOS_FILLED";

}
