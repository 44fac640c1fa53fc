package com.privaria.feedbacksystem.helpers;

/**
 * Codes are strings, so compare them with equals, not ==.
 */
public class UserTypes {
    // These are the codes of different types of users
    public static String USER_TYPE_MULTI_SITE_MANAGER = "7";
    public static String USER_TYPE_CONTRACTOR = "3";
    public static String USER_TYPE_REGION_MANAGER = "4";
    public static String USER_TYPE_PHOSTERS_ADMIN = "5";
    public static String USER_TYPE_SITE_MANGER = "2";
}
