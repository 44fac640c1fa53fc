/*
 * Shows the signed-in user's work permits in a list, with four tabs (all, pending, approved,
 * signed off) that swap the list's contents and show a count for each. getPermitDetails posts the
 * stored user type and id, and on a success status refills arrPermitDetails. updateAdapter then
 * pushes that list to the adapter, and showCountValues splits it into the three status lists. Tab
 * clicks call updateAdapter with one of those lists and skip the recount. arrFilteredDetails
 * mirrors whichever list is on screen, so the row position given to openForm picks the permit the
 * user sees.
 */
package com.privaria.feedbacksystem.ui.siteManager.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseDataModel;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseModel;
import com.privaria.feedbacksystem.interfaces.OnFormSelectedListener;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen.ContractorsScreen;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CATEGORY_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CONTRACTOR_LIST;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_DATA;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_TYPE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_APPROVED;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_FORM_INCOMPLETE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_SIGNED_OFF_WORK;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_DASHBOARD;
import static com.privaria.feedbacksystem.helpers.ConstantClass.TRUE;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_TYPE;

/**
 * openForm, from OnFormSelectedListener, receives a row position; the adapter is given this
 * activity in setupAdapter.
 */
public class SiteManagerDashboardScreen extends BaseActivity implements OnFormSelectedListener {

    /**
     * Full result of the last successful fetch, cleared and refilled in place so the adapter and
     * the All tab keep referring to the same list object.
     */
    ArrayList<PermitDetailsResponseDataModel> arrPermitDetails = new ArrayList<>();
    /**
     * Status lists are rebuilt only by showCountValues after a fetch, so until the first
     * successful response a tab click shows the empty view.
     */
    ArrayList<PermitDetailsResponseDataModel> arrPendingDetails = new ArrayList<>();
    ArrayList<PermitDetailsResponseDataModel> arrApprovedDetails = new ArrayList<>();
    ArrayList<PermitDetailsResponseDataModel> arrSignedDetails = new ArrayList<>();
    /**
     * Copy of the list currently displayed, which openForm indexes by position.
     */
    ArrayList<PermitDetailsResponseDataModel> arrFilteredDetails = new ArrayList<>();

    @BindView(R.id.rcvDashboardList)
    RecyclerView rcvDashboardList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.loutResultView)
    LinearLayout loutResultView;
    @BindView(R.id.txtEmptyView)
    TextView txtEmptyView;
    @BindView(R.id.loutAll)
    LinearLayout loutAll;
    @BindView(R.id.loutPending)
    LinearLayout loutPending;
    @BindView(R.id.loutApproved)
    LinearLayout loutApproved;
    @BindView(R.id.loutSignOff)
    LinearLayout loutSignOff;
    @BindView(R.id.txtPendingCount)
    TextView txtPendingCount;
    @BindView(R.id.txtAllCount)
    TextView txtAllCount;
    @BindView(R.id.txtApprovedCount)
    TextView txtApprovedCount;
    @BindView(R.id.txtSignedOffCount)
    TextView txtSignedOffCount;

    /**
     * Created once in setupAdapter; later content changes go through updateData.
     */
    DashboardListAdapter dashboardListAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.site_manager_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRecyclerView();
        setupAdapter();
        // The first load passes false, so its callback leaves the swipe spinner alone.
        getPermitDetails(false);

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The true flag below makes the callback turn this spinner off on both
                        // success and failure.
                        swiperefresh.setRefreshing(true);
                        getPermitDetails(true);
                    }
                }
        );
        // Tab clicks pass true so the counts and status lists stay as built from the last fetch.
        loutAll.setOnClickListener(v -> {
            updateAdapter(arrPermitDetails, true);
        });
        loutApproved.setOnClickListener(v -> {
            updateAdapter(arrApprovedDetails, true);
        });
        loutPending.setOnClickListener(v -> {
            updateAdapter(arrPendingDetails, true);
        });
        loutSignOff.setOnClickListener(v -> {
            updateAdapter(arrSignedDetails, true);
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvDashboardList.setLayoutManager(layoutManager);
    }

    private void setupAdapter() {
        // Starts with arrPermitDetails, still empty here; rows appear once the fetch succeeds.
        dashboardListAdapter = new DashboardListAdapter(this, this, arrPermitDetails);
        rcvDashboardList.setAdapter(dashboardListAdapter);
    }

    /**
     * Sends user type and id as two text/plain parts; missing preferences are sent as empty
     * strings.
     */
    private void getPermitDetails(boolean isSwiped) {
        showProgressBar();
        String userType = Prefs.getString(USER_TYPE, "");
        String userId = Prefs.getString(USER_ID, "");
        Call<PermitDetailsResponseModel> call = RetrofitClient.getRetrofit().create(RetrofitInterface.class)
                .getPermitDetails(
                        RequestBody.create(MediaType.parse("text/plain"), userType),
                        RequestBody.create(MediaType.parse("text/plain"), userId));
        call.enqueue(new Callback<PermitDetailsResponseModel>() {
            @Override
            public void onResponse(Call<PermitDetailsResponseModel> call, Response<PermitDetailsResponseModel> response) {
                if (response.isSuccessful()) {
                    PermitDetailsResponseModel permitDetailsResponseModel = response.body();
                    if (permitDetailsResponseModel != null) {
                        // Only a status equal to TRUE after lower-casing replaces the list; any
                        // other status, an empty body or an HTTP error shows the toast and keeps
                        // the old rows.
                        if (permitDetailsResponseModel.getStatus().toLowerCase().equals(TRUE)) {
                            // Clear plus addAll, not reassignment, keeps the instance shared with
                            // the adapter and the All tab.
                            arrPermitDetails.clear();
                            arrPermitDetails.addAll(permitDetailsResponseModel.getData());
                            // false triggers showCountValues, so counts are refreshed only from
                            // server data.
                            updateAdapter(arrPermitDetails, false);
                        } else {
                            showErrorMessage();
                        }
                    } else {
                        showErrorMessage();
                    }
                } else {
                    showErrorMessage();
                }
                // The progress bar is hidden on every response path, whatever the outcome.
                hideProgressBar();
                if (isSwiped) {
                    swiperefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<PermitDetailsResponseModel> call, Throwable t) {
                // On a network failure the old data stays.
                t.printStackTrace();
                hideProgressBar();
                showErrorMessage();
                if (isSwiped) {
                    swiperefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Hands the list to the adapter, switches between result and empty views, and records what is
     * shown so positions from openForm match.
     */
    private void updateAdapter(ArrayList<PermitDetailsResponseDataModel> arrDetails, boolean isFromFilter) {
        if (dashboardListAdapter != null) {
            dashboardListAdapter.updateData(arrDetails);
        }
        if (arrDetails.isEmpty()) {
            hideResultView();
        } else {
            showResultView();
        }
        // A copy is kept rather than the reference, so the displayed rows stay stable in
        // arrFilteredDetails.
        arrFilteredDetails.clear();
        arrFilteredDetails.addAll(arrDetails);
        // For example, 5 permits with 2 pending, 1 approved, 1 signed off and 1 incomplete show
        // All 5, Pending 2, Approved 1, Signed off 1; tapping Pending then shows 2 rows and leaves
        // the counts unchanged.
        if (!isFromFilter) {
            showCountValues();
        }
    }

    private void showCountValues() {
        // The total counts every permit, including statuses that fall into no list, such as
        // incomplete forms.
        int total = arrPermitDetails.size();
        // Cleared first so repeated fetches do not stack duplicates.
        arrApprovedDetails.clear();
        arrPendingDetails.clear();
        arrSignedDetails.clear();
        for (int i = 0; i < arrPermitDetails.size(); i++) {
            String status = arrPermitDetails.get(i).getWork_permit().getStatus();
            // Status is compared as a string, and each permit lands in at most one list.
            if (status.equals(FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING)) {
                arrPendingDetails.add(arrPermitDetails.get(i));
            } else if (status.equals(FORM_STATUS_APPROVED)) {
                arrApprovedDetails.add(arrPermitDetails.get(i));
            } else if (status.equals(FORM_STATUS_SIGNED_OFF_WORK)) {
                arrSignedDetails.add(arrPermitDetails.get(i));
            }
        }
        int pendingCount = arrPendingDetails.size();
        int approvedCount = arrApprovedDetails.size();
        int signedCount = arrSignedDetails.size();
        txtAllCount.setText(String.valueOf(total));
        txtApprovedCount.setText(String.valueOf(approvedCount));
        txtPendingCount.setText(String.valueOf(pendingCount));
        txtSignedOffCount.setText(String.valueOf(signedCount));
    }

    /**
     * The result layout and the empty text are always shown one at a time.
     */
    private void hideResultView() {
        loutResultView.setVisibility(View.GONE);
        txtEmptyView.setVisibility(View.VISIBLE);
    }

    private void showResultView() {
        loutResultView.setVisibility(View.VISIBLE);
        txtEmptyView.setVisibility(View.GONE);
    }

    /**
     * One generic message covers HTTP errors, false status, empty bodies and network failures.
     */
    private void showErrorMessage() {
        showToastMessage(getResources().getString(R.string.error_msg));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * position indexes arrFilteredDetails, so it refers to the list of the active tab.
     */
    @Override
    public void openForm(int position) {
        PermitDetailsResponseDataModel permitDetails = arrFilteredDetails.get(position);
        // Incomplete forms only get an alert and are not opened.
        if (permitDetails.getWork_permit().getStatus().equals(FORM_STATUS_FORM_INCOMPLETE)) {
            showAlertDialog(SiteManagerDashboardScreen.this, getString(R.string.form_in_progress));
        } else {
            // Statuses are parsed as integers here: anything at or above the approved value opens
            // the induction view; lower values open the contractors screen.
            if (Integer.parseInt(permitDetails.getWork_permit().getStatus()) >= Integer.parseInt(FORM_STATUS_APPROVED)) {
                showInductionView(permitDetails.getWork_permit().getWork_permit_id(), permitDetails, FROM_DASHBOARD);
            } else {
                // The permit goes to ContractorsScreen as a JSON string extra; category and
                // contractor extras are sent as empty strings.
                Gson gson = new Gson();
                String permitDetailString = gson.toJson(permitDetails);
                Intent intent = new Intent(SiteManagerDashboardScreen.this, ContractorsScreen.class);
                intent.putExtra(EXTRAA_VIEW_TYPE, FROM_DASHBOARD);
                intent.putExtra(EXTRAA_CATEGORY_ID, "");
                intent.putExtra(EXTRAA_CONTRACTOR_LIST, "");
                intent.putExtra(EXTRAA_VIEW_DATA, permitDetailString);
                startActivity(intent);
            }
        }

    }
}
