package com.privaria.feedbacksystem.data.currentVersion;

/**
 * Reply of getCurrentVersion, which nothing calls yet.
 */
public class CurrentVersionResponseModel {
}
