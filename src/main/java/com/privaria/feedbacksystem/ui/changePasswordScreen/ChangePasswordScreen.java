/*
 * Reads a new password and sends it with the stored user id to the change-password call. The
 * screen closes only when the server answers with the success status; any other answer, or a
 * network failure, keeps it open with an alert. The progress loader covers the call and is hidden
 * first on both callback paths.
 */
package com.privaria.feedbacksystem.ui.changePasswordScreen;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.ActBase;
import com.privaria.feedbacksystem.data.changePassword.ChangePasswordResponseModel;
import com.privaria.feedbacksystem.helpers.ConstantClass;
import com.privaria.feedbacksystem.helpers.PreferenceKeys;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First sign-in: the user sets a new password. RESULT_OK tells the sign-in screen it was changed.
 */
public class ChangePasswordScreen extends ActBase {

    EditText edtNewPassword;
    Button btnChangePassword;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edtNewPassword = findViewById(R.id.edtNewPassword);
        btnChangePassword = findViewById(R.id.btnChangePassword);
        // The password is trimmed, so an entry of only spaces counts as empty and nothing is sent.
        btnChangePassword.setOnClickListener(v -> {
            String password = edtNewPassword.getText().toString().trim();
            if (password.isEmpty())
                showToastMessage("Enter Password");
            else
                changePassword(password);
        });
    }

    private void changePassword(String password) {
        showProgressBar();
        // Both values are sent as plain-text request bodies; the user id falls back to "0" when
        // none is stored.
        RetrofitClient.getRetrofit().create(RetrofitInterface.class).changePassword(
                RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(PreferenceKeys.USER_ID, "0")),
                RequestBody.create(MediaType.parse("text/plain"), password))
                .enqueue(new Callback<ChangePasswordResponseModel>() {
                    // Retrofit on Android delivers these callbacks on the main thread, so they can
                    // touch the UI directly.
                    @Override
                    public void onResponse(Call<ChangePasswordResponseModel> call, Response<ChangePasswordResponseModel> response) {
                        hideProgressBar();
                        ChangePasswordResponseModel model = response.body();
                        // Three checks: a 2xx HTTP code, a parsed body, and a status equal to
                        // RESPONSE_SUCCESS. The constant comes first, so a null status gives false
                        // instead of throwing.
                        if (response.isSuccessful() && model != null && ConstantClass.RESPONSE_SUCCESS.equals(model.getStatus())) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showAlertDialog(ChangePasswordScreen.this, getString(R.string.error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangePasswordResponseModel> call, Throwable t) {
                        // Network and parsing failures land here, and the user sees the same
                        // generic message as for a rejected change.
                        t.printStackTrace();
                        hideProgressBar();
                        showAlertDialog(ChangePasswordScreen.this, getString(R.string.error_msg));
                    }
                });
    }
}
