/*
 * One site attached to a user, given as id, name and contractor details, all kept as the strings
 * received.
 */
package com.privaria.feedbacksystem.data.login;

public class SiteDetailsResponseModel {
    String site_id;
    String site_name;
    String contractor_details;

    public String getSite_id() {
        return site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getContractor_details() {
        return contractor_details;
    }
}
