/*
 * Shows and submits the asbestos section of one work permit, then moves on to the induction view.
 * onCreate reads the permit id and entry source from the launching intent and prefills the fields
 * from a serialized permit when the source is the dashboard or a contractor re-submit. It then
 * locks the fields for manager and admin user types. The four date and time fields change only
 * through picker dialogs, whose results come back through the two listener callbacks and are
 * matched by request code. Tapping the next section either goes straight to the induction view or
 * validates eleven fields and posts them, with the user and permit ids, as text parts over
 * Retrofit, moving on only when the server reports success.
 */
package com.privaria.feedbacksystem.ui.formsScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.permitDetails.AsbestosResponseModel;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseDataModel;
import com.privaria.feedbacksystem.helpers.DatePickerHelper;
import com.privaria.feedbacksystem.helpers.DateTimeUtils;
import com.privaria.feedbacksystem.helpers.StringUtils;
import com.privaria.feedbacksystem.helpers.TimePickerHelper;
import com.privaria.feedbacksystem.helpers.UserTypes;
import com.privaria.feedbacksystem.interfaces.OnDateSelectedListener;
import com.privaria.feedbacksystem.interfaces.OnTimeSelectedListener;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.pixplicity.easyprefs.library.Prefs;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_DATA;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_TYPE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_WORK_PERMIT_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_CONTRACTOR_RE_SUBMIT;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_DASHBOARD;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_FORM_BACK_BUTTON;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_PERMIT_DATE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_PERMIT_TIME;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_UNTIL_DATE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.REQUEST_UNTIL_TIME;
import static com.privaria.feedbacksystem.helpers.ConstantClass.RESPONSE_SUCCESS;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.IS_ASBESTOS_FILLED;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;

/**
 * Also receives view clicks through onClick, because onCreate registers this activity as the click
 * listener for the next section and the picker fields.
 */
public class AsbestosFormActivity extends BaseActivity implements OnDateSelectedListener, OnTimeSelectedListener {

    /**
     * Shows today's date in medium format, set once in initView.
     */
    @BindView(R.id.txtDateView)
    TextView txtDateView;
    /**
     * edtACMHazard and edtSite are only cleared in displayAllData; validation and the upload do
     * not read them.
     */
    @BindView(R.id.edtACMHazard)
    EditText edtACMHazard;
    @BindView(R.id.edtSite)
    EditText edtSite;
    @BindView(R.id.edtBuilding)
    EditText edtBuilding;
    @BindView(R.id.edtLocation)
    EditText edtLocation;
    @BindView(R.id.edtAsbestosRegister)
    EditText edtAsbestosRegister;
    @BindView(R.id.edtCompanyDepartment)
    EditText edtCompanyDepartment;
    @BindView(R.id.edtSupervisor)
    EditText edtSupervisor;
    @BindView(R.id.edtWorktobecarriedout)
    EditText edtWorktobecarriedout;
    @BindView(R.id.edtRiskAssessment)
    EditText edtRiskAssessment;
    /**
     * Locked for manager user types, but neither validated nor included in the request.
     */
    @BindView(R.id.edtAirSampling)
    EditText edtAirSampling;
    /**
     * The four date and time fields below are read-only and hold the formatted text returned by
     * the picker dialogs.
     */
    @BindView(R.id.edtPermitValidFrom)
    EditText edtPermitValidFrom;
    @BindView(R.id.edtPermitValidFromTime)
    EditText edtPermitValidFromTime;
    @BindView(R.id.edtUntilDateTime)
    EditText edtUntilDateTime;
    @BindView(R.id.edtUntilTime)
    EditText edtUntilTime;
    /**
     * Next button; what it does depends on cameFrom and isFromBackPressed, see onClick.
     */
    @BindView(R.id.loutAsbestosNextSection)
    LinearLayout loutAsbestosNextSection;
    @BindView(R.id.imgFormBack)
    ImageView imgFormBack;

    /**
     * Supplies the form layout that the bound view fields above are looked up in.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_asbestos_work;
    }

    /**
     * Entry source taken from the EXTRAA_VIEW_TYPE extra; it decides whether fields are prefilled
     * and whether next validates or skips.
     */
    String cameFrom = "";
    /**
     * Stays "-1" until read from the intent; sent with the submission and passed on to the
     * induction view.
     */
    private String workPermitID = "-1";
    /**
     * Permit details from the intent, set only for dashboard or contractor re-submit entry;
     * otherwise null and passed on as null.
     */
    PermitDetailsResponseDataModel arrItemDetails;
    /**
     * Becomes true once a REQUEST_FORM_BACK_BUTTON result returns OK, which makes a dashboard
     * visit validate and resubmit instead of skipping.
     */
    private boolean isFromBackPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefill runs before initView, so text is in place before the fields are locked. initView
        // must also follow the setOnClickListener calls, because for manager types it removes the
        // picker listeners; reversing the order would leave the pickers active.
        getIntentData();
        loutAsbestosNextSection.setOnClickListener(this);
        edtUntilDateTime.setOnClickListener(this);
        edtUntilTime.setOnClickListener(this);
        edtPermitValidFromTime.setOnClickListener(this);
        edtPermitValidFrom.setOnClickListener(this);
        initView();

        // The back arrow delegates to the base navigation with the permit id and entry source.
        imgFormBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFormBackPressed(workPermitID, cameFrom);
            }
        });
    }

    /**
     * Makes the picker fields non-typeable so they change only through dialogs. For the four
     * manager and admin user types it also locks the text fields and drops the picker listeners,
     * giving a read-only view.
     */
    private void initView() {
        txtDateView.setText(DateTimeUtils.getCurrentDateMediumFormatted(getActivity()));
        StringUtils.setEditTextNonEditable(edtUntilDateTime);
        StringUtils.setEditTextNonEditable(edtPermitValidFrom);
        StringUtils.setEditTextNonEditable(edtPermitValidFromTime);
        StringUtils.setEditTextNonEditable(edtUntilTime);
        if (getUserType().equals(UserTypes.USER_TYPE_REGION_MANAGER)
                || getUserType().equals(UserTypes.USER_TYPE_PHOSTERS_ADMIN)
                || getUserType().equals(UserTypes.USER_TYPE_SITE_MANGER)
                || getUserType().equals(UserTypes.USER_TYPE_MULTI_SITE_MANAGER)) {
            StringUtils.setEditTextNonEditable(edtBuilding);
            StringUtils.setEditTextNonEditable(edtLocation);
            StringUtils.setEditTextNonEditable(edtAsbestosRegister);
            StringUtils.setEditTextNonEditable(edtCompanyDepartment);
            StringUtils.setEditTextNonEditable(edtSupervisor);
            StringUtils.setEditTextNonEditable(edtWorktobecarriedout);
            StringUtils.setEditTextNonEditable(edtRiskAssessment);
            StringUtils.setEditTextNonEditable(edtAirSampling);
            StringUtils.setEditTextNonEditable(edtPermitValidFrom);
            StringUtils.setEditTextNonEditable(edtPermitValidFromTime);
            StringUtils.setEditTextNonEditable(edtUntilDateTime);
            StringUtils.setEditTextNonEditable(edtUntilTime);
            edtUntilDateTime.setOnClickListener(null);
            edtUntilTime.setOnClickListener(null);
            edtPermitValidFromTime.setOnClickListener(null);
            edtPermitValidFrom.setOnClickListener(null);

        }
    }

    /**
     * Prefills only when the source is one of the two listed values and the serialized permit
     * extra is present.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            workPermitID = getIntent().getStringExtra(EXTRAA_WORK_PERMIT_ID);
            cameFrom = getIntent().getStringExtra(EXTRAA_VIEW_TYPE);
            if (cameFrom.equals(FROM_DASHBOARD) || cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT)) {
                arrItemDetails = (PermitDetailsResponseDataModel) getIntent().getSerializableExtra(EXTRAA_VIEW_DATA);
                if (arrItemDetails != null) {
                    displayAllData();
                }

            }
        }
    }

    /**
     * Copies the stored asbestos section into the fields only when its permit valid date is
     * non-empty, treating an empty date as a section never filled in; otherwise the fields keep
     * their layout defaults.
     */
    private void displayAllData() {
        AsbestosResponseModel asbestos_permit = arrItemDetails.getAsbestos_permit();
        if (!asbestos_permit.getPermit_valid_date().isEmpty()) {
            edtACMHazard.setText("");
            edtSite.setText("");
            edtBuilding.setText(asbestos_permit.getAsbestos_building());
            edtLocation.setText(asbestos_permit.getAsbestos_location());
            edtAsbestosRegister.setText(asbestos_permit.getAsbestos_regsiter_ref());
            edtCompanyDepartment.setText(asbestos_permit.getAsbestos_company_department());
            edtSupervisor.setText(asbestos_permit.getAsbestos_supervisor());
            edtWorktobecarriedout.setText(asbestos_permit.getAsbestos_work_carried());
            edtRiskAssessment.setText(asbestos_permit.getAsbestos_risk_assessment());
            edtPermitValidFrom.setText(asbestos_permit.getPermit_valid_date());
            edtPermitValidFromTime.setText(asbestos_permit.getPermit_valid_time());
            edtUntilDateTime.setText(asbestos_permit.getUtil_valid_date());
            edtUntilTime.setText(asbestos_permit.getUtil_valid_time());
        }

    }

    /**
     * Example: with cameFrom FROM_DASHBOARD and isFromBackPressed false, next opens the induction
     * view with no validation or network call. After the user returns through the form back button
     * with RESULT_OK, the same tap validates and submits. Any other source always validates.
     */
    @Override
    public void onClick(View v) {
        if (v == loutAsbestosNextSection) {
            if (cameFrom.equals(FROM_DASHBOARD) && !isFromBackPressed) {
                showInductionView(workPermitID, arrItemDetails, cameFrom);
            } else {
                validateForms();
            }
        } else if (v == edtUntilDateTime) {
            // Each picker carries a request code so that the shared callbacks know which field to
            // fill.
            new DatePickerHelper(getActivity(), getSupportFragmentManager(), REQUEST_UNTIL_DATE).show();
        } else if (v == edtPermitValidFrom) {
            new DatePickerHelper(getActivity(), getSupportFragmentManager(), REQUEST_PERMIT_DATE).show();
        } else if (v == edtUntilTime) {
            new TimePickerHelper(getActivity(), getSupportFragmentManager(), REQUEST_UNTIL_TIME).show();
        } else if (v == edtPermitValidFromTime) {
            new TimePickerHelper(getActivity(), getSupportFragmentManager(), REQUEST_PERMIT_TIME).show();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, showing one generic
     * message that does not name the field. The form is submitted only when all eleven pass.
     */
    private void validateForms() {
        if (StringUtils.checkEmptyEditText(edtBuilding)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtLocation)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtAsbestosRegister)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtCompanyDepartment)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtSupervisor)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtWorktobecarriedout)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtRiskAssessment)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtPermitValidFrom)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtPermitValidFromTime)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtUntilDateTime)) {
            showFormValidationMessage();
        } else if (StringUtils.checkEmptyEditText(edtUntilTime)) {
            showFormValidationMessage();
        } else {
            updateAsbestosForms();
        }
    }

    /**
     * Shows the progress bar until the callback hides it in every outcome.
     */
    private void updateAsbestosForms() {
        showProgressBar();
        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        // Builds thirteen text/plain parts: the stored user id (or "0" when none is stored), the
        // permit id, then eleven trimmed values in validation order. The arguments are positional,
        // so this order must match createAsbestosWork. The reply type is the data.asbestos
        // AsbestosResponseModel, which is why it is written fully qualified apart from the
        // imported permit model.
        retrofitInterface.createAsbestosWork(
                RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(USER_ID, "0")),
                RequestBody.create(MediaType.parse("text/plain"), workPermitID),
                RequestBody.create(MediaType.parse("text/plain"), edtBuilding.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtLocation.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtAsbestosRegister.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtCompanyDepartment.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtSupervisor.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtWorktobecarriedout.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtRiskAssessment.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtPermitValidFrom.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtPermitValidFromTime.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtUntilDateTime.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), edtUntilTime.getText().toString().trim())
        ).enqueue(new Callback<com.privaria.feedbacksystem.data.asbestos.AsbestosResponseModel>() {
            // A non-2xx reply, a null body and a status other than RESPONSE_SUCCESS each show the
            // same generic error. On success, a contractor re-submit goes straight to induction
            // without setting IS_ASBESTOS_FILLED, while the other sources go through
            // redirectToNextForms.
            @Override
            public void onResponse(Call<com.privaria.feedbacksystem.data.asbestos.AsbestosResponseModel> call,
                    Response<com.privaria.feedbacksystem.data.asbestos.AsbestosResponseModel> response) {
                if (response.isSuccessful()) {
                    com.privaria.feedbacksystem.data.asbestos.AsbestosResponseModel responseModel = response.body();

                    if (responseModel != null) {

                        if (responseModel.getStatus().equals(RESPONSE_SUCCESS)) {
                            if (cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT)) {
                                showInductionView(workPermitID, arrItemDetails, cameFrom);
                            } else {
                                redirectToNextForms();
                            }

                        } else {
                            showErrorMessage();
                        }

                    } else {
                        showErrorMessage();
                    }
                } else {
                    showErrorMessage();
                }
                hideProgressBar();

            }

            // Covers network and conversion failures: logs the stack trace, hides the progress bar
            // and shows the generic error.
            @Override
            public void onFailure(Call<com.privaria.feedbacksystem.data.asbestos.AsbestosResponseModel> call,
                    Throwable t) {
                t.printStackTrace();
                hideProgressBar();
                showErrorMessage();
            }
        });
    }

    /**
     * Shows the shared error string as a toast.
     */
    private void showErrorMessage() {
        showToastMessage(getResources().getString(R.string.error_msg));
    }

    /**
     * Records in preferences that the asbestos form has been filled, then opens the induction
     * view.
     */
    private void redirectToNextForms() {
        Prefs.putBoolean(IS_ASBESTOS_FILLED, true);
        showInductionView(workPermitID, arrItemDetails, cameFrom);
    }

    /**
     * Only a REQUEST_FORM_BACK_BUTTON result with RESULT_OK sets the flag, and nothing in this
     * activity clears it again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FORM_BACK_BUTTON && resultCode == RESULT_OK) {
            isFromBackPressed = true;
        }
    }

    /**
     * Formats the picked date in medium format; request codes other than the two handled cases are
     * ignored.
     */
    @Override
    public void onDateSelectedListener(int year, int month, int day, int requestCode) {
        String formattedDate = DateTimeUtils.getMediumFormattedDate(year, month, day);
        switch (requestCode) {
            case REQUEST_PERMIT_DATE:
                edtPermitValidFrom.setText(formattedDate);
                break;
            case REQUEST_UNTIL_DATE:
                edtUntilDateTime.setText(formattedDate);
                break;
        }
    }

    /**
     * Formats the picked time; request codes other than the two handled cases are ignored.
     */
    @Override
    public void onTimeSelectedListener(int hourOfDay, int minute, int requestCode) {
        String formatTime = DateTimeUtils.getFormattedTime(hourOfDay, minute);
        switch (requestCode) {
            case REQUEST_PERMIT_TIME:
                edtPermitValidFromTime.setText(formatTime);
                break;
            case REQUEST_UNTIL_TIME:
                edtUntilTime.setText(formatTime);
                break;
        }
    }


}
