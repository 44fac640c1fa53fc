package com.privaria.feedbacksystem.network.utils;

public class WebApiHelper {

    public static String BASE_URL = "https://service.example/testing/Webservice/";
    public static String DYNAMIC_BASE_URL = "";

    public final static String userType = "1";

    /*
     * Get versions data
     * */
    public static final String GET_VERSION = "RestController.php?action=getVersion";
    public static final String GET_CURRENT_VERSION_ANDROID = "1";

    /*
     * LOGIN API
     * */
    public static final String LOGIN = "RestController.php?action=userLogin";

    /*
     * Change password
     * */
    public static final String CHANGE_PASSWORD = "RestController.php?action=changePassword";

    /*
     * Get no of Contractors
     * */
    public static final String GET_NO_OF_CONTRACTORS = "RestController.php?action=getNoofcontractors";

    /*
     * Get Permit details
     * */
    public static final String GET_PERMIT_DETAILS = "RestController.php?action=getPermitdetails";

    /*
     * Get Regional Permit details
     * */
    public static final String GET_REGIONAL_PERMIT_DETAILS = "RestController.php?action=getRegionalpermitdetails";

    /*
     * Create Work Permit
     * */
    public static final String CREATE_WORK_PERMIT = "RestController.php?action=createWorkpermit";

    /*
     * Update Work Permit
     * */
    public static final String UPDATE_WORK_PERMIT = "RestController.php?action=updateWorkpermit";

    /*
     * Create Sub Contractor
     * */
    public static final String CREATE_SUB_CONTRACTORS = "RestController.php?action=createSubcontractors";

    /*
     * Create Induction Work
     * */
    public static final String CREATE_INDUCTION_WORK = "RestController.php?action=createInductionpermit";

    /*
     * Create Hot Work
     * */
    public static final String CREATE_HOT_WORK = "RestController.php?action=createHotworkpermit";

    /*
     * Create Asbestos Work
     * */
    public static final String CREATE_ASBESTOS_WORK = "RestController.php?action=createAsbestospermit";

    /*
     * Update Details
     * */
    public static final String UPDATE_DETAILS = "RestController.php?action=updateDetails";


    /*
     * Get cluster List
     * */
    public static final String GET_CLUSTERS_LIST = "RestController.php?action=getClusterdetails";

    /*
     * Get cluster Site List
     * */
    public static final String GET_CLUSTERS_SITE_LIST = "RestController.php?action=getClustersites";

    /*
     * Get category List
     * */
    public static final String GET_CATEGORY_DETAILS = "RestController.php?action=getCategoydetails";

    /*
     * Get Site List
     * */
    public static final String GET_SITE_LIST = "RestController.php?action=getSitedetails";
}
