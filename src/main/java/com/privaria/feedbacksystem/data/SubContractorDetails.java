/*
 * Carries a worker's first name and surname, written through the two setters; the class has no
 * getters.
 */
package com.privaria.feedbacksystem.data;

public class SubContractorDetails {
    String first_name;
    String sur_name;

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setSur_name(String sur_name) {
        this.sur_name = sur_name;
    }
}
