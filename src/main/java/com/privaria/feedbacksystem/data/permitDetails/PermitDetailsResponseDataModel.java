/*
 * Aggregates one permit's details: three validity strings, a list of SubContractorList entries,
 * and the work permit, hot-work, asbestos and induction sections. Each part sits in its own field
 * behind a getter and setter and is null until set. The getters hand back the same objects, so
 * changes made through them show in this model. Serialization also writes the nested fields, which
 * requires their runtime objects to be serializable; the four section classes here are.
 */
package com.privaria.feedbacksystem.data.permitDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class PermitDetailsResponseDataModel implements Serializable {

    /**
     * Validity flags are strings, not booleans, so checks must compare text, and a null value
     * implies nothing.
     */
    String hot_work_valid;
    String asbestos_work_valid;

    public String getHot_work_valid() {
        return hot_work_valid;
    }

    public void setHot_work_valid(String hot_work_valid) {
        this.hot_work_valid = hot_work_valid;
    }

    public String getAsbestos_work_valid() {
        return asbestos_work_valid;
    }

    public void setAsbestos_work_valid(String asbestos_work_valid) {
        this.asbestos_work_valid = asbestos_work_valid;
    }

    public String getInduction_valid() {
        return induction_valid;
    }

    public void setInduction_valid(String induction_valid) {
        this.induction_valid = induction_valid;
    }

    String induction_valid;

    /**
     * Declared as ArrayList rather than List, so the setter needs an ArrayList; a null list and an
     * empty list are distinct states.
     */
    ArrayList<SubContractorList> sub_contractors;

    public ArrayList<SubContractorList> getSub_contractors() {
        return sub_contractors;
    }

    public void setSub_contractors(ArrayList<SubContractorList> sub_contractors) {
        this.sub_contractors = sub_contractors;
    }

    WorkPermitResponseModel work_permit;
    HotWorkResponseModel hot_work;
    AsbestosResponseModel asbestos_permit;
    InductionResponseModel induction_permit;

    public WorkPermitResponseModel getWork_permit() {
        return work_permit;
    }

    public void setWork_permit(WorkPermitResponseModel work_permit) {
        this.work_permit = work_permit;
    }

    public HotWorkResponseModel getHot_work() {
        return hot_work;
    }

    public void setHot_work(HotWorkResponseModel hot_work) {
        this.hot_work = hot_work;
    }

    public AsbestosResponseModel getAsbestos_permit() {
        return asbestos_permit;
    }

    public void setAsbestos_permit(AsbestosResponseModel asbestos_permit) {
        this.asbestos_permit = asbestos_permit;
    }

    public InductionResponseModel getInduction_permit() {
        return induction_permit;
    }

    public void setInduction_permit(InductionResponseModel induction_permit) {
        this.induction_permit = induction_permit;
    }
}
