/*
 * One worker's first name and surname. Serializable, so the object can travel inside intent extras
 * and saved state.
 */
package com.privaria.feedbacksystem.data.permitDetails;

import java.io.Serializable;

public class SubContractorList implements Serializable {
    String first_name;
    String sur_name;

    public String getFirst_name() {
        return first_name;
    }

    public String getSur_name() {
        return sur_name;
    }
}
