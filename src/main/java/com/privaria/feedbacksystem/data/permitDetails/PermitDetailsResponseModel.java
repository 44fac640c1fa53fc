/*
 * Reply wrapper that pairs a status string with the list of permit records, each a
 * PermitDetailsResponseDataModel.
 */
package com.privaria.feedbacksystem.data.permitDetails;

import java.util.ArrayList;

public class PermitDetailsResponseModel {
    String status;
    ArrayList<PermitDetailsResponseDataModel> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<PermitDetailsResponseDataModel> getData() {
        return data;
    }
}
