/*
 * Signs a user in and routes them to the home screen for their user type. On start it requests
 * camera and storage permissions when storage writing is not granted. On create it skips the form
 * and redirects at once if Prefs already mark the user as logged in. A login tap validates both
 * fields, then sends the credentials, a fixed user type and the Firebase token through Retrofit. A
 * success reply stores the first user record in Prefs and redirects; a change-password reply
 * stores the same record and opens ChangePasswordScreen with request code 200, and the user is
 * marked logged in only when that screen returns RESULT_OK.
 */
package com.privaria.feedbacksystem.ui.loginScreen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.ActBase;
import com.privaria.feedbacksystem.data.login.LoginResponseModel;
import com.privaria.feedbacksystem.helpers.UserTypes;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.privaria.feedbacksystem.network.utils.WebApiHelper;
import com.privaria.feedbacksystem.ui.changePasswordScreen.ChangePasswordScreen;
import com.privaria.feedbacksystem.ui.contractor.createFormScreen.ContractorCreateFormScreen;
import com.privaria.feedbacksystem.ui.phostersAdmin.clusterSelectionScreen.ClusterSelectionActivity;
import com.privaria.feedbacksystem.ui.regionManager.siteSelectionScreen.SiteSelectionScreen;
import com.privaria.feedbacksystem.ui.siteManager.dashboard.SiteManagerDashboardScreen;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_DATA;
import static com.privaria.feedbacksystem.helpers.ConstantClass.RESPONSE_CHANGE_PASSWORD;
import static com.privaria.feedbacksystem.helpers.ConstantClass.RESPONSE_SUCCESS;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.CONTRACTOR_COMPANY;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.CONTRACTOR_ID;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.IS_USER_LOGGED_IN;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.SITE_DETAILS;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_NAME;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_TYPE;

public class LoginActivity extends ActBase implements View.OnClickListener {
    /**
     * Looked up in onCreate; the button is also compared by identity in onClick.
     */
    EditText edtUserName,edtPwd;
    Button btnLogin;
    /**
     * Request code passed with the permission request in onStart.
     */
    private final int PERMISSION_WRITE_EXTERNAL_STORAGE = 10001;

    /**
     * The body is empty and super is not called, so an intent delivered to an already running
     * instance is not handled.
     */
    @Override
    protected void onNewIntent(Intent intent) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the storage permission is checked, yet both camera and storage are requested. The
        // request repeats on every start until storage is granted.
        if (!isPermitWriteStorage()) {
            requestPermissions(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Below API 23 permissions are granted at install, so this returns true there; as a result,
     * requestPermissions, which needs API 23, is only reached on newer devices.
     */
    private boolean isPermitWriteStorage() {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edtUserName = findViewById(R.id.edtUserName);
        edtPwd = findViewById(R.id.edtPwd);
        btnLogin = findViewById(R.id.btnLogin);

        try{

            // Auto-login: the saved site details JSON is reused, and the stored USER_TYPE decides
            // the destination.
            if(Prefs.getBoolean(IS_USER_LOGGED_IN,false))
                redirectByUserType(Prefs.getString(SITE_DETAILS,""));

        }catch (Exception e){
            // Any failure during the redirect is shown as a toast, and the login form stays
            // usable.
            showToastMessage(e.getMessage());
        }




        btnLogin.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {

        // Compared by reference because this activity is the only click listener and only the
        // login button is registered.
        if(view==btnLogin){
            doValidation();
        }
    }

    private void doValidation() {

        // Both values are trimmed, so input made only of spaces counts as empty, and a password's
        // outer spaces are not sent.
        String userName= edtUserName.getText().toString().trim();
        String pwd= edtPwd.getText().toString().trim();

        if(userName.isEmpty()){

            showToastMessage("Enter UserName");
        }else if(pwd.isEmpty()){
            showToastMessage("Enter Password");
        }else{

            //hitApi
            callLoginMethod(userName, pwd);
        }

    }

    private void callLoginMethod(String userName, String userPassword) {

        //Show loader
        showProgressBar();

        // This may be null if Firebase has not produced a token yet, and it is sent as is.
        String token = FirebaseInstanceId.getInstance().getToken();



        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);

        // The user type sent is the fixed WebApiHelper value; the type used for routing comes from
        // the reply.
        Call<LoginResponseModel> call = retrofitInterface.loginContractor(userName, userPassword,WebApiHelper.userType,token);
        // Runs asynchronously. Retrofit delivers both callbacks on the main thread, so the views
        // and dialogs can be touched directly.
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                // The loader is hidden before the reply is examined, so every branch below leaves
                // it closed.
                hideProgressBar();


                // A non-2xx HTTP status goes to the generic error; only a 2xx body is inspected
                // for a status value.
                if(response.isSuccessful()){

                    LoginResponseModel model=response.body();

                    //success
                    if((model!=null) && model.getStatus().equals(RESPONSE_SUCCESS)){

                        // The fields are cleared so that the credentials are not left on screen if
                        // the user comes back to this activity.
                        edtUserName.setText("");
                        edtPwd.setText("");

                        // Only the first record of data is used. USER_TYPE must be stored before
                        // redirectByUserType is called, because that method reads it from Prefs,
                        // not from the reply.
                        Prefs.putString(USER_ID,model.getData().get(0).getUser_id());
                        Prefs.putString(CONTRACTOR_ID, model.getData().get(0).getContractor_id());
                        Prefs.putString(CONTRACTOR_COMPANY,model.getData().get(0).getContractor_company());
                        Prefs.putString(USER_NAME, model.getData().get(0).getUser_name());
                        Prefs.putString(USER_TYPE, model.getData().get(0).getUser_type());

                        // This flag is what lets onCreate skip the form on the next launch.
                        Prefs.putBoolean(IS_USER_LOGGED_IN,true);

                        // The site details are stored as a JSON string and also passed on
                        // unchanged to site selection.
                        String jsonStr=new Gson().toJson(model.getData().get(0).getSite_details());
                        Prefs.putString(SITE_DETAILS,jsonStr);
                        redirectByUserType(jsonStr);

                    //initiate change password screen
                    }else if(model!=null && model.getStatus().equals(RESPONSE_CHANGE_PASSWORD)){
                        // Same record saved as on success but without the logged-in flag, so
                        // quitting the password change leaves the user logged out on the next
                        // launch.
                        Prefs.putString(USER_ID,model.getData().get(0).getUser_id());
                        Prefs.putString(CONTRACTOR_ID, model.getData().get(0).getContractor_id());
                        Prefs.putString(CONTRACTOR_COMPANY,model.getData().get(0).getContractor_company());
                        Prefs.putString(USER_NAME, model.getData().get(0).getUser_name());
                        Prefs.putString(USER_TYPE, model.getData().get(0).getUser_type());

                        String jsonStr=new Gson().toJson(model.getData().get(0).getSite_details());
                        Prefs.putString(SITE_DETAILS,jsonStr);
                        // The redirect waits for onActivityResult, which reuses the SITE_DETAILS
                        // saved just above.
                        redirectToChangePassword();


                    }else{
                        // A null body or any status other than the two handled ones is reported as
                        // a credential mismatch.
                        showAlertDialog(LoginActivity.this, "Username and password doesn't match");
                    }

                }else{

                    showAlertDialog(LoginActivity.this, "Something went wrong");
                }

            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {

                t.printStackTrace();
                hideProgressBar();
                // Reached on network errors or an unreadable body; the dialog uses the base
                // context, not the activity.
                showAlertDialog(getBaseContext(), "Something went wrong");

            }
        });

    }

    private void redirectToChangePassword() {

        Intent intent=new Intent(LoginActivity.this,ChangePasswordScreen.class);
        // 200 is the request code onActivityResult checks for.
        startActivityForResult(intent,200);
    }

    private void redirectByUserType(String arrSiteDetails) {

        // A missing type reads as "0" and takes whichever branch matches, otherwise the error
        // toast.
        String userType=Prefs.getString(USER_TYPE,"0");

        if(userType.equals(UserTypes.USER_TYPE_CONTRACTOR)){

            startActivity(new Intent(LoginActivity.this, ContractorCreateFormScreen.class));
            // Each successful route finishes this activity, so Back does not return to the login
            // form.
            finish();

        }else if(userType.equals(UserTypes.USER_TYPE_SITE_MANGER)){

            startActivity(new Intent(LoginActivity.this, SiteManagerDashboardScreen.class));
            finish();
        }else if(userType.equals(UserTypes.USER_TYPE_REGION_MANAGER)
                || userType.equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)){

            Intent intent=new Intent(LoginActivity.this, SiteSelectionScreen.class);
            // Only region and multi-site managers receive the site list, because they must pick a
            // site next.
            intent.putExtra(EXTRAA_VIEW_DATA,arrSiteDetails);
            startActivity(intent);
            finish();


        }else if(userType.equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN)) {

            startActivity(new Intent(LoginActivity.this, ClusterSelectionActivity.class));
            finish();
        }
        else{
            // An unrecognised type leaves the user on this screen. The logged-in flag is
            // unchanged, so an auto-login with the same type shows this toast again.
            showToastMessage(getResources().getString(R.string.error_msg));
        }



    }

    @Override
    protected int getLayoutResource() {
        // Layout this activity uses for the login form.
        return R.layout.activity_login;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This handles only the change-password result with RESULT_OK; a cancel leaves the user on
        // the login form, not logged in.
        if(requestCode==200 && resultCode== Activity.RESULT_OK){

            // The flag is set only now, so a completed password change counts as a full login for
            // later launches.
            Prefs.putBoolean(IS_USER_LOGGED_IN,true);
            showToastMessage(getResources().getString(R.string.password_changed_successfully));

            //Redirect user to his respective activity
            redirectByUserType(Prefs.getString(SITE_DETAILS,""));
        }


    }
}
