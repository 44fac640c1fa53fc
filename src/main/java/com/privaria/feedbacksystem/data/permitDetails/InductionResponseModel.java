/*
 * Holds a pre-work and an after-work sign-off record as seventeen strings, each exposed by a plain
 * getter and setter. The prework fields hold two signatory triples (a name, a company or position,
 * and a signature) plus five descriptive fields. The afterwork fields repeat only the two
 * signatory triples. Every field starts as null and accepts any text; nothing ties a name to its
 * signature or checks that a section is complete. The class is Serializable with no declared
 * serialVersionUID, so changing the fields changes the computed version.
 */
package com.privaria.feedbacksystem.data.permitDetails;

import java.io.Serializable;

public class InductionResponseModel implements Serializable {

    /**
     * First prework signatory: printed name, company and signature; this class sets no encoding
     * for the signature and stores it exactly as given.
     */
    String prework_nameprint;

    String prework_company;

    String prework_signature;

    /**
     * Second prework signatory, recorded with a position instead of a company.
     */
    String prework_amazon_nameprint;

    String prework_amazon_position;

    String prework_amazon_signature;

    /**
     * Five free-text answers describing the work and its outcome; only the prework section has
     * them.
     */
    String prework_work_area;

    String prework_waste_produced;

    String prework_equipment_repaired;

    String prework_document_report;

    String prework_further_comments;

    /**
     * The after-work signatories mirror the prework pair field for field, so code that fills one
     * section can follow the same order for the other.
     */
    String afterwork_nameprint;

    String afterwork_company;

    String afterwork_signature;

    String afterwork_amazon_nameprint;

    String afterwork_amazon_position;

    String afterwork_amazon_signature;

    public String getPrework_nameprint() {
        return prework_nameprint;
    }

    public void setPrework_nameprint(String prework_nameprint) {
        this.prework_nameprint = prework_nameprint;
    }

    public String getPrework_company() {
        return prework_company;
    }

    public void setPrework_company(String prework_company) {
        this.prework_company = prework_company;
    }

    /**
     * Returns the signature text unchanged; it is not checked against the printed name above it.
     */
    public String getPrework_signature() {
        return prework_signature;
    }

    public void setPrework_signature(String prework_signature) {
        this.prework_signature = prework_signature;
    }

    public String getPrework_amazon_nameprint() {
        return prework_amazon_nameprint;
    }

    public void setPrework_amazon_nameprint(String prework_amazon_nameprint) {
        this.prework_amazon_nameprint = prework_amazon_nameprint;
    }

    public String getPrework_amazon_position() {
        return prework_amazon_position;
    }

    public void setPrework_amazon_position(String prework_amazon_position) {
        this.prework_amazon_position = prework_amazon_position;
    }

    public String getPrework_amazon_signature() {
        return prework_amazon_signature;
    }

    public void setPrework_amazon_signature(String prework_amazon_signature) {
        this.prework_amazon_signature = prework_amazon_signature;
    }



    public String getPrework_work_area() {
        return prework_work_area;
    }

    public void setPrework_work_area(String prework_work_area) {
        this.prework_work_area = prework_work_area;
    }

    public String getPrework_waste_produced() {
        return prework_waste_produced;
    }

    public void setPrework_waste_produced(String prework_waste_produced) {
        this.prework_waste_produced = prework_waste_produced;
    }

    public String getPrework_equipment_repaired() {
        return prework_equipment_repaired;
    }

    public void setPrework_equipment_repaired(String prework_equipment_repaired) {
        this.prework_equipment_repaired = prework_equipment_repaired;
    }

    public String getPrework_document_report() {
        return prework_document_report;
    }

    public void setPrework_document_report(String prework_document_report) {
        this.prework_document_report = prework_document_report;
    }

    /**
     * Comments may be empty or null, and callers that display them must handle both.
     */
    public String getPrework_further_comments() {
        return prework_further_comments;
    }

    public void setPrework_further_comments(String prework_further_comments) {
        this.prework_further_comments = prework_further_comments;
    }

    public String getAfterwork_nameprint() {
        return afterwork_nameprint;
    }

    public void setAfterwork_nameprint(String afterwork_nameprint) {
        this.afterwork_nameprint = afterwork_nameprint;
    }

    public String getAfterwork_company() {
        return afterwork_company;
    }

    public void setAfterwork_company(String afterwork_company) {
        this.afterwork_company = afterwork_company;
    }

    public String getAfterwork_signature() {
        return afterwork_signature;
    }

    public void setAfterwork_signature(String afterwork_signature) {
        this.afterwork_signature = afterwork_signature;
    }

    public String getAfterwork_amazon_nameprint() {
        return afterwork_amazon_nameprint;
    }

    public void setAfterwork_amazon_nameprint(String afterwork_amazon_nameprint) {
        this.afterwork_amazon_nameprint = afterwork_amazon_nameprint;
    }

    public String getAfterwork_amazon_position() {
        return afterwork_amazon_position;
    }

    public void setAfterwork_amazon_position(String afterwork_amazon_position) {
        this.afterwork_amazon_position = afterwork_amazon_position;
    }

    /**
     * Last accessor; like every other one, it returns null until its setter has run.
     */
    public String getAfterwork_amazon_signature() {
        return afterwork_amazon_signature;
    }

    public void setAfterwork_amazon_signature(String afterwork_amazon_signature) {
        this.afterwork_amazon_signature = afterwork_amazon_signature;
    }
}
