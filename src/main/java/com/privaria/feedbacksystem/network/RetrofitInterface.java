/*
 * Declares the app's calls to one PHP web service for Retrofit, which turns each annotated method
 * into a Call that the caller must execute or enqueue before anything is sent. Every path is a
 * WebApiHelper constant of the form RestController.php?action=..., so the query string picks the
 * server action, and the path is resolved against the client's base URL. Login sends URL-encoded
 * form fields. The two GET methods append their @Query pairs after the action, joined with &. All
 * other calls send multipart parts named by each @Part annotation, and their image parts are
 * MultipartBody.Part values such as those built by UploadImageHelpers.uploadImage.
 */
package com.privaria.feedbacksystem.network;

import com.privaria.feedbacksystem.data.asbestos.AsbestosResponseModel;
import com.privaria.feedbacksystem.data.changePassword.ChangePasswordResponseModel;
import com.privaria.feedbacksystem.data.currentVersion.CurrentVersionResponseModel;
import com.privaria.feedbacksystem.data.hotWork.HotWorkResponseModel;
import com.privaria.feedbacksystem.data.induction.InductionResponseModel;
import com.privaria.feedbacksystem.data.login.LoginResponseModel;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseModel;
import com.privaria.feedbacksystem.data.siteList.SiteListResponseModel;
import com.privaria.feedbacksystem.data.siteWorkPermit.SiteWorkPermitResponseModel;
import com.privaria.feedbacksystem.data.updateDetails.UpdateDetailResponseModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import static com.privaria.feedbacksystem.network.utils.WebApiHelper.CHANGE_PASSWORD;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.CREATE_ASBESTOS_WORK;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.CREATE_HOT_WORK;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.CREATE_INDUCTION_WORK;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.CREATE_SUB_CONTRACTORS;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.CREATE_WORK_PERMIT;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.GET_CATEGORY_DETAILS;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.GET_CLUSTERS_LIST;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.GET_CLUSTERS_SITE_LIST;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.GET_NO_OF_CONTRACTORS;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.GET_PERMIT_DETAILS;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.GET_REGIONAL_PERMIT_DETAILS;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.GET_SITE_LIST;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.GET_VERSION;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.LOGIN;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.UPDATE_DETAILS;
import static com.privaria.feedbacksystem.network.utils.WebApiHelper.UPDATE_WORK_PERMIT;

/**
 * Three methods post to the same UPDATE_DETAILS action: approve or reject, site manager sign-off
 * and contractor sign-off. They differ only in which parts they send, and each one includes a
 * status part. Retrofit writes parts in parameter order and skips any part whose argument is null.
 * So a null image returned by uploadImage leaves that part out of the request instead of failing
 * the call. createSubContractors returns Call<Void>, so its response body is discarded. The four
 * list calls all decode into a list of SiteListResponseModel.
 */
public interface RetrofitInterface {

    //login
    @FormUrlEncoded
    @POST(LOGIN)
    Call<LoginResponseModel> loginContractor(
            @Field("email_id") String emailId,
            @Field("password") String password,
            @Field("user_type") String userType,
            @Field("token") String token
    );

    //get no of CONTRACTORS
    @GET(GET_NO_OF_CONTRACTORS)
    Call<LoginResponseModel> getNoOfContractors(
            @Query("cluster_id") String cluster_id,
            @Query("user_id") String userId,
            @Query("user_type") String userType
    );

    //get permit details
    @Multipart
    @POST(GET_PERMIT_DETAILS)
    Call<PermitDetailsResponseModel> getPermitDetails(
            @Part("user_type") RequestBody userType,
            @Part("user_id") RequestBody userId
    );

    //get Regional permit details
    @Multipart
    @POST(GET_REGIONAL_PERMIT_DETAILS)
    Call<PermitDetailsResponseModel> getRegionalPermitDetails(
            @Part("site_id") RequestBody siteId,
            @Part("user_id") RequestBody userId
    );

    //create Work Permit
    @Multipart
    @POST(CREATE_WORK_PERMIT)
    Call<SiteWorkPermitResponseModel> createWorkPermit(
            @Part("user_id") RequestBody userId,
            @Part("category_id") RequestBody category_id,
            @Part("site_id") RequestBody site_id,
            @Part("site_date_of_work") RequestBody site_date_of_work,
            @Part("site_time") RequestBody site_time,
            @Part("site_location") RequestBody site_location,
            @Part("site_work_performed") RequestBody site_work_performed,
            @Part("site_regulations") RequestBody site_regulations,
            @Part("work_with_vehicles") RequestBody work_with_vehicles,
            @Part("hot_works_conducted") RequestBody hot_works_conducted,
            @Part("electricity_equipment_required") RequestBody electricity_equipment_required,
            @Part("coshh_produced") RequestBody coshh_produced,
            @Part("evacuation_required") RequestBody evacuation_required,
            @Part("overhead_obstructions") RequestBody overhead_obstructions,
            @Part("traffic_operating_area") RequestBody traffic_operating_area,
            @Part("fragile_roof_coverings") RequestBody fragile_roof_coverings,
            @Part("work_at_height") RequestBody work_at_height,
            @Part("isolation_segregation") RequestBody  isolation_segregation,
            @Part("slip_trip_hazards") RequestBody  slip_trip_hazards,
            @Part("site_other_safety_checks") RequestBody site_other_safety_checks
    );

    //update work permit
    @Multipart
    @POST(UPDATE_WORK_PERMIT)
    Call<SiteWorkPermitResponseModel> updateWorkPermit(
            @Part("work_permit_id") RequestBody workId,
            @Part("user_id") RequestBody userId,
            @Part("category_id") RequestBody category_id,
            @Part("site_id") RequestBody site_id,
            @Part("site_date_of_work") RequestBody site_date_of_work,
            @Part("site_time") RequestBody site_time,
            @Part("site_location") RequestBody site_location,
            @Part("site_work_performed") RequestBody site_work_performed,
            @Part("site_regulations") RequestBody site_regulations,
            @Part("work_with_vehicles") RequestBody work_with_vehicles,
            @Part("hot_works_conducted") RequestBody hot_works_conducted,
            @Part("electricity_equipment_required") RequestBody electricity_equipment_required,
            @Part("coshh_produced") RequestBody coshh_produced,
            @Part("evacuation_required") RequestBody evacuation_required,
            @Part("overhead_obstructions") RequestBody overhead_obstructions,
            @Part("traffic_operating_area") RequestBody traffic_operating_area,
            @Part("fragile_roof_coverings") RequestBody fragile_roof_coverings,
            @Part("work_at_height") RequestBody work_at_height,
            @Part("isolation_segregation") RequestBody  isolation_segregation,
            @Part("slip_trip_hazards") RequestBody  slip_trip_hazards,
            @Part("site_other_safety_checks") RequestBody site_other_safety_checks
    );

    //create SUB CONTRACTORS
    @Multipart
    @POST(CREATE_SUB_CONTRACTORS)
    Call<Void> createSubContractors(
            @Part("work_permit_id") RequestBody workId,
            @Part("user_id") RequestBody userId,
            @Part("sub_contractors") RequestBody subContractors
    );

    //create Induction Work
    @Multipart
    @POST(CREATE_INDUCTION_WORK)
    Call<InductionResponseModel> createInductionWork(
            @Part("user_id") RequestBody userId,
            @Part("work_permit_id") RequestBody workId,
            @Part("prework_nameprint") RequestBody name,
            @Part("prework_company") RequestBody company,
            @Part MultipartBody.Part file
    );

    //create Hot Work
    @Multipart
    @POST(CREATE_HOT_WORK)
    Call<HotWorkResponseModel> createHotWork(
            @Part("user_id") RequestBody userId,
            @Part("work_permit_id") RequestBody work_permit_id,
            @Part("hotwork_date_of_work") RequestBody hotwork_date_of_work,
            @Part("hotwork_time_of_work") RequestBody hotwork_time_of_work,
            @Part("hotwork_location") RequestBody hotwork_location,
            @Part("hotworks_performed") RequestBody hotworks_performed,
            @Part("immediate_access") RequestBody immediate_access,
            @Part("work_area_free") RequestBody work_area_free,
            @Part("housekeeping_area") RequestBody housekeeping_area,
            @Part("remaining_combustibles") RequestBody remaining_combustibles,
            @Part("isolation_energy") RequestBody isolation_energy,
            @Part("necessary_fire")RequestBody necessary_fire,
            @Part("hotwork_fire_safety_checks")RequestBody hotwork_fire_safety_checks,
            @Part("hotwork_other_safety_checks")RequestBody hotwork_other_safety_checks
    );

    //create Asbestos Work
    @Multipart
    @POST(CREATE_ASBESTOS_WORK)
    Call<AsbestosResponseModel> createAsbestosWork(
            @Part("user_id") RequestBody userId,
            @Part("work_permit_id") RequestBody work_permit_id,
            @Part("asbestos_building") RequestBody asbestos_building,
            @Part("asbestos_location") RequestBody asbestos_location,
            @Part("asbestos_regsiter_ref") RequestBody asbestos_regsiter_ref,
            @Part("asbestos_company_department") RequestBody asbestos_company_department,
            @Part("asbestos_supervisor") RequestBody asbestos_supervisor,
            @Part("asbestos_work_carried") RequestBody asbestos_work_carried,
            @Part("asbestos_risk_assessment") RequestBody asbestos_risk_assessment,
            @Part("permit_valid_date") RequestBody permit_valid_date,
            @Part("permit_valid_time") RequestBody permit_valid_time,
            @Part("util_valid_date") RequestBody util_valid_date,
            @Part("util_valid_time") RequestBody util_valid_time
    );

    //update details ( APPROVE/ REJECT)
    @Multipart
    @POST(UPDATE_DETAILS)
    Call<UpdateDetailResponseModel> updateDetailsApproveRejects(
            @Part("status") RequestBody status,
            @Part("prework_amazon_nameprint") RequestBody amazonNameprint,
            @Part("prework_amazon_position") RequestBody amazonPosition,
            @Part MultipartBody.Part file,
            @Part("work_permit_id") RequestBody workPermitId,
            @Part("user_id") RequestBody userId,
            @Part("reject_notes") RequestBody reject_notes
    );

    //Site manager Sign off details
    @Multipart
    @POST(UPDATE_DETAILS)
    Call<UpdateDetailResponseModel> updateDetailsSiteManagerSignOff(
            @Part("work_permit_id") RequestBody workPermitId,
            @Part("user_id") RequestBody userId,
            @Part("status") RequestBody status,
            @Part("asbestos_risks") RequestBody asbestos_risks,
            @Part("asbestos_comments") RequestBody asbestos_comments,
            @Part("prework_work_area") RequestBody prework_work_area,
            @Part("prework_waste_produced")RequestBody prework_waste_produced,
            @Part("prework_equipment_repaired")RequestBody prework_equipment_repaired,
            @Part("prework_document_report")RequestBody prework_document_report,
            @Part("prework_further_comments")RequestBody prework_further_comments,
            @Part("afterwork_amazon_nameprint") RequestBody afterwork_amazon_nameprint,
            @Part("afterwork_amazon_position") RequestBody afterwork_amazon_position,
            @Part MultipartBody.Part file
    );

    //Contractor Sign off details
    @Multipart
    @POST(UPDATE_DETAILS)
    Call<UpdateDetailResponseModel> updateDetailsContractorSignOff(
            @Part("work_permit_id") RequestBody workPermitId,
            @Part("status") RequestBody status,
            @Part("user_id") RequestBody userId,
            @Part("afterwork_nameprint") RequestBody afterwork_nameprint,
            @Part("afterwork_company") RequestBody afterwork_company,
            @Part MultipartBody.Part file,
            @Part("asbestos_risks") RequestBody asbestos_risks,
            @Part("asbestos_comments") RequestBody asbestos_comments,
            @Part("prework_work_area") RequestBody prework_work_area,
            @Part("prework_waste_produced")RequestBody prework_waste_produced,
            @Part("prework_equipment_repaired")RequestBody prework_equipment_repaired,
            @Part("prework_document_report")RequestBody prework_document_report,
            @Part("prework_further_comments")RequestBody prework_further_comments,
            @Part("afterwork_amazon_nameprint") RequestBody afterwork_amazon_nameprint,
            @Part("afterwork_amazon_position") RequestBody afterwork_amazon_position,
            @Part MultipartBody.Part file2
    );

    //Get cluster List
    @Multipart
    @POST(GET_CLUSTERS_LIST)
    Call<List<SiteListResponseModel>> getClusterLists(
            @Part("user_id") RequestBody user_id
            );

    //Get cluster Site List
    @Multipart
    @POST(GET_CLUSTERS_SITE_LIST)
    Call<List<SiteListResponseModel>> getClusterSiteLists(
            @Part("cluster_id") RequestBody cluster_id,
            @Part("user_id")  RequestBody user_id
            );

    //Get category List
    @Multipart
    @POST(GET_CATEGORY_DETAILS)
    Call<List<SiteListResponseModel>> getCategoryList(
            @Part("user_id") RequestBody user_id
    );

    //Get Site List
    @Multipart
    @POST(GET_SITE_LIST)
    Call<List<SiteListResponseModel>> getSiteList(
            @Part("user_id") RequestBody user_id
    );

    //Change password
    @Multipart
    @POST(CHANGE_PASSWORD)
    Call<ChangePasswordResponseModel> changePassword(
            @Part("user_id") RequestBody user_id,
            @Part("password") RequestBody password
    );

    //Get current app version
    @GET(GET_VERSION)
    Call<CurrentVersionResponseModel> getCurrentVersion(
            @Query("mobile_app") String mobile_app,
            @Query("envn_id") String envn_id
    );
}
