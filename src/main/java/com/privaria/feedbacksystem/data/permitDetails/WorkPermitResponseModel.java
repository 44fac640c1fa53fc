/*
 * Holds a work permit as a flat set of strings: identifiers, contractor and site details, a hazard
 * checklist, a status with rejection notes, category data, and creation and modification
 * timestamps. Every field has a getter and setter that store and return the value as given, so no
 * conversion, trimming or validation happens, and each field starts as null. Because the class is
 * Serializable with a computed serialVersionUID, its serialized form depends on the exact set of
 * fields and their names.
 */
package com.privaria.feedbacksystem.data.permitDetails;

import java.io.Serializable;

public class WorkPermitResponseModel implements Serializable {

    /**
     * Ids are kept as strings, so comparing two permits or contractors needs equals rather than
     * ==, and numeric ordering is not possible without parsing.
     */
    String work_permit_id;
    String contractor_name;
    String contractor_company;
    String contractor_contact_no;

    /**
     * Site date and time are separate text fields with no format imposed here.
     */
    String site_id;
    String site_name;
    String site_date_of_work;
    String site_time;
    String site_location;
    String site_work_performed;
    String site_other_safety_checks;

    /**
     * The hazard checklist below uses one string per question, which allows values other than yes
     * or no; null simply means never set.
     */
    String site_regulations;
    String work_with_vehicles;
    String hot_works_conducted;
    String electricity_equipment_required;
    String coshh_produced;
    String evacuation_required;
    String overhead_obstructions;
    String traffic_operating_area;
    String fragile_roof_coverings;
    String work_at_height;
    String isolation_segregation;
    String slip_trip_hazards;
    /**
     * Status is free text with no allowed set of values enforced here, and setStatus accepts any
     * value.
     */
    String status;

    String category_name;

    /**
     * Accessors for category_id and several other fields sit above their declarations; Java
     * resolves fields regardless of position, so their order in the file has no effect.
     */
    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    /**
     * Category id and name are separate fields, and nothing keeps them consistent with each other.
     */
    String category_id;

    public String getContractor_id() {
        return contractor_id;
    }

    public void setContractor_id(String contractor_id) {
        this.contractor_id = contractor_id;
    }

    /**
     * contractor_id is distinct from contractor_name and contractor_company; setting one leaves
     * the others unchanged.
     */
    String contractor_id;

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    /**
     * Created and modified timestamps are stored as text, so nothing checks that date_modified
     * falls after date_created.
     */
    String date_created;
    String date_modified;

    public String getSite_other_safety_checks() {
        return site_other_safety_checks;
    }

    public void setSite_other_safety_checks(String site_other_safety_checks) {
        this.site_other_safety_checks = site_other_safety_checks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReject_notes() {
        return reject_notes;
    }

    public void setReject_notes(String reject_notes) {
        this.reject_notes = reject_notes;
    }

    /**
     * Reject notes are independent of status; setting status neither clears nor requires them.
     */
    String reject_notes;

    public String getSite_regulations() {
        return site_regulations;
    }

    public void setSite_regulations(String site_regulations) {
        this.site_regulations = site_regulations;
    }

    /**
     * Returns the id string as stored; null on a new instance.
     */
    public String getWork_permit_id() {
        return work_permit_id;
    }

    public void setWork_permit_id(String work_permit_id) {
        this.work_permit_id = work_permit_id;
    }

    public String getContractor_name() {
        return contractor_name;
    }

    public void setContractor_name(String contractor_name) {
        this.contractor_name = contractor_name;
    }

    public String getContractor_company() {
        return contractor_company;
    }

    public void setContractor_company(String contractor_company) {
        this.contractor_company = contractor_company;
    }

    /**
     * The contact number is kept as a string, so leading zeros or a plus sign are kept unchanged.
     */
    public String getContractor_contact_no() {
        return contractor_contact_no;
    }

    public void setContractor_contact_no(String contractor_contact_no) {
        this.contractor_contact_no = contractor_contact_no;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getSite_date_of_work() {
        return site_date_of_work;
    }

    public void setSite_date_of_work(String site_date_of_work) {
        this.site_date_of_work = site_date_of_work;
    }

    public String getSite_time() {
        return site_time;
    }

    public void setSite_time(String site_time) {
        this.site_time = site_time;
    }

    public String getSite_location() {
        return site_location;
    }

    public void setSite_location(String site_location) {
        this.site_location = site_location;
    }

    public String getSite_work_performed() {
        return site_work_performed;
    }

    public void setSite_work_performed(String site_work_performed) {
        this.site_work_performed = site_work_performed;
    }

    public String getWork_with_vehicles() {
        return work_with_vehicles;
    }

    public void setWork_with_vehicles(String work_with_vehicles) {
        this.work_with_vehicles = work_with_vehicles;
    }

    public String getHot_works_conducted() {
        return hot_works_conducted;
    }

    public void setHot_works_conducted(String hot_works_conducted) {
        this.hot_works_conducted = hot_works_conducted;
    }

    public String getElectricity_equipment_required() {
        return electricity_equipment_required;
    }

    public void setElectricity_equipment_required(String electricity_equipment_required) {
        this.electricity_equipment_required = electricity_equipment_required;
    }

    public String getCoshh_produced() {
        return coshh_produced;
    }

    public void setCoshh_produced(String coshh_produced) {
        this.coshh_produced = coshh_produced;
    }

    public String getEvacuation_required() {
        return evacuation_required;
    }

    public void setEvacuation_required(String evacuation_required) {
        this.evacuation_required = evacuation_required;
    }

    public String getOverhead_obstructions() {
        return overhead_obstructions;
    }

    public void setOverhead_obstructions(String overhead_obstructions) {
        this.overhead_obstructions = overhead_obstructions;
    }

    public String getTraffic_operating_area() {
        return traffic_operating_area;
    }

    public void setTraffic_operating_area(String traffic_operating_area) {
        this.traffic_operating_area = traffic_operating_area;
    }

    public String getFragile_roof_coverings() {
        return fragile_roof_coverings;
    }

    public void setFragile_roof_coverings(String fragile_roof_coverings) {
        this.fragile_roof_coverings = fragile_roof_coverings;
    }

    public String getWork_at_height() {
        return work_at_height;
    }

    public void setWork_at_height(String work_at_height) {
        this.work_at_height = work_at_height;
    }

    public String getIsolation_segregation() {
        return isolation_segregation;
    }

    public void setIsolation_segregation(String isolation_segregation) {
        this.isolation_segregation = isolation_segregation;
    }

    /**
     * Checklist accessors follow the field names exactly, underscores included, so any tool that
     * derives property names from getters sees them in that form.
     */
    public String getSlip_trip_hazards() {
        return slip_trip_hazards;
    }

    public void setSlip_trip_hazards(String slip_trip_hazards) {
        this.slip_trip_hazards = slip_trip_hazards;
    }

    /**
     * Last accessor; category_name is set independently of category_id.
     */
    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}
