/*
 * Collects shared constants: form status codes, extra keys, next-step and response codes, date and
 * time patterns, integer request codes and long timer values. Several groups reuse the same
 * strings, so a value means something only next to the group it is compared with.
 */
package com.privaria.feedbacksystem.helpers;

public class ConstantClass {
    /**
     * Status codes are numeric strings ordered 0 to 5. AdapterUtils parses them as integers, so
     * any new code must parse as a number and keep this order.
     */
    public static final String FORM_STATUS_APPROVED = "3";
    public static final String FORM_STATUS_CONTRACTOR_SIGNED_OFF = "4";
    public static final String FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING = "1";
    public static final String FORM_STATUS_FORM_INCOMPLETE = "0";
    public static final String FORM_STATUS_REJECTED = "2";
    public static final String FORM_STATUS_SIGNED_OFF_WORK = "5";


    public static final String EXTRAA_SITE_ID = "EXTRAA_SITE_ID";
    public static final String EXTRAA_CATEGORY_ID = "EXTRAA_CATEGORY_ID";
    public static final String EXTRAA_VIEW_TYPE = "EXTRAA_VIEW_TYPE";
    /**
     * A key's value need not match its constant's name, as on this line and the next; only the
     * string value identifies the extra.
     */
    public static final String EXTRAA_VIEW_DATA = "VIEW_DATA";
    public static final String EXTRAA_WORK_PERMIT_ID = "WORK_PERMIT_ID";

    /**
     * These values overlap the status codes and RESPONSE_SUCCESS, so "1" alone cannot tell the
     * groups apart.
     */
    public static final String NEXT_STEP_APPROVE_OR_REJECT = "1";
    public static final String NEXT_STEP_RE_SUBMIT = "2";
    public static final String NEXT_STEP_CONTRACTOR_AFTER_WORK_INSERTION = "3";
    public static final String NEXT_STEP_SITE_MANAGER_AFTER_WORK_INSERTION = "4";
    public static final String RESPONSE_SUCCESS = "1";
    public static final String RESPONSE_CHANGE_PASSWORD = "2";

    public static final String REQUIRED_DATE_PATTERN = "dd-MM-yy";
    public static final String REQUIRED_TIME_PATTERN = "hh:mm aa";
    /**
     * Equals REQUIRED_DATE_PATTERN and REQUIRED_TIME_PATTERN joined by one space, so changing
     * either of those means changing this one too.
     */
    public static final String ACTUAL_DATE_PATTERN = "dd-MM-yy hh:mm aa";
    public static final String TRUE = "true";

    /**
     * All request codes are distinct integers, and a new one should not reuse any of them.
     */
    public static final int REQUEST_PERMIT_DATE = 1000;
    public static final int REQUEST_PERMIT_TIME = 1002;
    public static final int REQUEST_CONTRACTOR_PRE_WORK_SIGNATURE = 10004;
    public static final int REQUEST_AMAZON_PRE_WORK_SIGNATURE = 10005;
    public static final int REQUEST_AFTER_CONTRACTOR = 10006;
    public static final int REQUEST_AFTER_AMAZON = 10007;
    public static final int REQUEST_UNTIL_DATE = 10001;
    public static final int REQUEST_UNTIL_TIME = 10003;
    public static final int REQUEST_FORM_BACK_BUTTON = 10015;

    public static final String FROM_CONTRACTOR_RE_SUBMIT = "FROM_CONTRACTOR_RE_SUBMIT";
    public static final String FROM_DASHBOARD = "FROM_DASHBOARD";
    public static final String FROM_CONTRACTOR_BACK_PRESS = "FROM_CONTRACTOR_BACK_PRESS";
    public static final String FROM_CREATE_CONTRACTOR ="FROM_CREATE_CONTRACTOR";

    public static final String EXTRAA_CONTRACTOR_LIST = "EXTRAA_CONTRACTOR_LIST";

    public static final String REQUEST_DATE_PICKER = "REQUEST_DATE_PICKER";
    public static final String REQUEST_TIME_PICKER = "REQUEST_TIME_PICKER";

    public static final long AUTO_HIDE_KEYBOARD_TIMER = 5000L;
    public static final long REDIRECTION_INTERVAL = 3000;
    /**
     * Six times COUNTDOWN_INTERVAL.
     */
    public static final long MILIS_UNTIL_FINISH = 6000;
    public static final long COUNTDOWN_INTERVAL = 1000;

}
