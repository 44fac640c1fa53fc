/*
 * One site entry with its id, name and contractor count; the count stays a string as received, not
 * a number.
 */
package com.privaria.feedbacksystem.data.siteList;

public class SiteListResponseModel {
    String id;
    String name;
    String no_of_contractors;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNo_of_contractors() {
        return no_of_contractors;
    }
}
