/*
 * Constants for a retry flag and for connection, read and write timeouts: 60, 60 and 90.
 */
package com.privaria.feedbacksystem.network.utils;

public class NetworkConfig {

    public static final boolean RETRY = true;

    public static final long CONNECTION_TIME_OUT = 60;

    public static final long READ_TIME_OUT = 60;

    public static final long WRITE_TIME_OUT = 90;
}
