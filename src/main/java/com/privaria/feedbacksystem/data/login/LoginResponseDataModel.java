/*
 * One user record of the sign-in reply: identity, type, contractor and sites. There are no
 * setters, so the snake_case fields are filled reflectively, as Gson does, by matching reply keys.
 * A missing key leaves its field null.
 */
package com.privaria.feedbacksystem.data.login;

import java.util.ArrayList;

public class LoginResponseDataModel {
    String user_id;
    String user_name;
    String user_type;
    String contractor_id;
    String contractor_company;
    ArrayList<SiteDetailsResponseModel> site_details;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getContractor_id() {
        return contractor_id;
    }

    public String getContractor_company() {
        return contractor_company;
    }

    public ArrayList<SiteDetailsResponseModel> getSite_details() {
        return site_details;
    }
}
