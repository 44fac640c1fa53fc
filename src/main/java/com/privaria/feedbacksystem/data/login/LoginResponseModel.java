/*
 * Top-level reply holding a status string and the list of user records; either is null when its
 * key is absent.
 */
package com.privaria.feedbacksystem.data.login;

import java.util.ArrayList;

public class LoginResponseModel {
    String status;
    ArrayList<LoginResponseDataModel> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<LoginResponseDataModel> getData() {
        return data;
    }
}
