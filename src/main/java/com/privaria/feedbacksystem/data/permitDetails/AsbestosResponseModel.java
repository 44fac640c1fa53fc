/*
 * Holds the asbestos section of a permit as eleven plain strings, each with a getter and setter
 * that pass values through unchanged. Nothing is parsed or validated, so dates and times stay in
 * whatever text form they were given, and every field is null on a fresh instance. Implementing
 * Serializable lets the object be written with Java serialization. Because no serialVersionUID is
 * declared, adding, removing or retyping a field changes the computed version, and older
 * serialized forms no longer load.
 */
package com.privaria.feedbacksystem.data.permitDetails;

import java.io.Serializable;

public class AsbestosResponseModel implements Serializable {

    /**
     * Field names matter beyond the getters: default serialization records fields by name, so
     * renaming one stops data written before the change from being read.
     */
    String asbestos_building;
    String asbestos_location;
    String asbestos_regsiter_ref;
    String asbestos_company_department;
    String asbestos_supervisor;
    String asbestos_work_carried;
    String asbestos_risk_assessment;

    /**
     * Validity date and time are kept as separate strings; combining them into one moment is left
     * to the caller.
     */
    String permit_valid_date;
    String permit_valid_time;
    String util_valid_date;

    public String getUtil_valid_time() {
        return util_valid_time;
    }

    public void setUtil_valid_time(String util_valid_time) {
        this.util_valid_time = util_valid_time;
    }

    /**
     * Pairs with util_valid_date above and is split the same way as the permit validity fields.
     */
    String util_valid_time;

    public String getAsbestos_building() {
        return asbestos_building;
    }

    public void setAsbestos_building(String asbestos_building) {
        this.asbestos_building = asbestos_building;
    }

    public String getAsbestos_location() {
        return asbestos_location;
    }

    public void setAsbestos_location(String asbestos_location) {
        this.asbestos_location = asbestos_location;
    }

    public String getAsbestos_regsiter_ref() {
        return asbestos_regsiter_ref;
    }

    public void setAsbestos_regsiter_ref(String asbestos_regsiter_ref) {
        this.asbestos_regsiter_ref = asbestos_regsiter_ref;
    }

    public String getAsbestos_company_department() {
        return asbestos_company_department;
    }

    public void setAsbestos_company_department(String asbestos_company_department) {
        this.asbestos_company_department = asbestos_company_department;
    }

    public String getAsbestos_supervisor() {
        return asbestos_supervisor;
    }

    public void setAsbestos_supervisor(String asbestos_supervisor) {
        this.asbestos_supervisor = asbestos_supervisor;
    }

    public String getAsbestos_work_carried() {
        return asbestos_work_carried;
    }

    public void setAsbestos_work_carried(String asbestos_work_carried) {
        this.asbestos_work_carried = asbestos_work_carried;
    }

    public String getAsbestos_risk_assessment() {
        return asbestos_risk_assessment;
    }

    public void setAsbestos_risk_assessment(String asbestos_risk_assessment) {
        this.asbestos_risk_assessment = asbestos_risk_assessment;
    }

    public String getPermit_valid_date() {
        return permit_valid_date;
    }

    public void setPermit_valid_date(String permit_valid_date) {
        this.permit_valid_date = permit_valid_date;
    }

    public String getPermit_valid_time() {
        return permit_valid_time;
    }

    public void setPermit_valid_time(String permit_valid_time) {
        this.permit_valid_time = permit_valid_time;
    }

    public String getUtil_valid_date() {
        return util_valid_date;
    }

    public void setUtil_valid_date(String util_valid_date) {
        this.util_valid_date = util_valid_date;
    }
}
