/*
 * Holds the hot-work section of a permit as twelve strings with getters and setters that pass
 * values straight through. Fields start as null and accept any text, including empty strings;
 * nothing checks their content or how they relate to each other. The class is Serializable with a
 * computed serialVersionUID, so any change to the field set alters the version of the serialized
 * form and breaks loading of older instances.
 */
package com.privaria.feedbacksystem.data.permitDetails;

import java.io.Serializable;

public class HotWorkResponseModel implements Serializable {

    /**
     * Date and time of work are separate strings with no format enforced, so sorting or comparing
     * them as text only gives a chronological result if every value uses the same ordered format.
     */
    String hotwork_date_of_work;
    String hotwork_time_of_work;
    String hotwork_location;
    String hotworks_performed;
    /**
     * These checklist answers are free text rather than booleans, so any string value is accepted
     * and null simply means the value was never set.
     */
    String immediate_access;
    String work_area_free;
    String housekeeping_area;
    String remaining_combustibles;
    String isolation_energy;
    String necessary_fire;
    /**
     * Fire checks and other safety checks are separate strings; each setter replaces the previous
     * value outright rather than appending to it.
     */
    String hotwork_fire_safety_checks;
    String hotwork_other_safety_checks;

    public String getHotwork_date_of_work() {
        return hotwork_date_of_work;
    }

    public void setHotwork_date_of_work(String hotwork_date_of_work) {
        this.hotwork_date_of_work = hotwork_date_of_work;
    }

    public String getHotwork_time_of_work() {
        return hotwork_time_of_work;
    }

    public void setHotwork_time_of_work(String hotwork_time_of_work) {
        this.hotwork_time_of_work = hotwork_time_of_work;
    }

    public String getHotwork_location() {
        return hotwork_location;
    }

    public void setHotwork_location(String hotwork_location) {
        this.hotwork_location = hotwork_location;
    }

    public String getHotworks_performed() {
        return hotworks_performed;
    }

    public void setHotworks_performed(String hotworks_performed) {
        this.hotworks_performed = hotworks_performed;
    }

    public String getImmediate_access() {
        return immediate_access;
    }

    public void setImmediate_access(String immediate_access) {
        this.immediate_access = immediate_access;
    }

    public String getWork_area_free() {
        return work_area_free;
    }

    public void setWork_area_free(String work_area_free) {
        this.work_area_free = work_area_free;
    }

    public String getHousekeeping_area() {
        return housekeeping_area;
    }

    public void setHousekeeping_area(String housekeeping_area) {
        this.housekeeping_area = housekeeping_area;
    }

    public String getRemaining_combustibles() {
        return remaining_combustibles;
    }

    public void setRemaining_combustibles(String remaining_combustibles) {
        this.remaining_combustibles = remaining_combustibles;
    }

    public String getIsolation_energy() {
        return isolation_energy;
    }

    public void setIsolation_energy(String isolation_energy) {
        this.isolation_energy = isolation_energy;
    }

    public String getNecessary_fire() {
        return necessary_fire;
    }

    public void setNecessary_fire(String necessary_fire) {
        this.necessary_fire = necessary_fire;
    }

    public String getHotwork_fire_safety_checks() {
        return hotwork_fire_safety_checks;
    }

    public void setHotwork_fire_safety_checks(String hotwork_fire_safety_checks) {
        this.hotwork_fire_safety_checks = hotwork_fire_safety_checks;
    }

    /**
     * Returns the stored reference itself, or null if it was never set.
     */
    public String getHotwork_other_safety_checks() {
        return hotwork_other_safety_checks;
    }

    public void setHotwork_other_safety_checks(String hotwork_other_safety_checks) {
        this.hotwork_other_safety_checks = hotwork_other_safety_checks;
    }
}
