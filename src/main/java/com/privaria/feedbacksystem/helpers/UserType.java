/*
 * Two user roles, CONTRACTOR and SITE_MANAGER.
 */
package com.privaria.feedbacksystem.helpers;

public enum UserType {
    CONTRACTOR,
    SITE_MANAGER;
}
