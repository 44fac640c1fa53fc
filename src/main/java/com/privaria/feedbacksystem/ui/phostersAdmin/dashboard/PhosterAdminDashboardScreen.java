/*
 * Shows a regional list of work permits for one site, with counts by status and tabs that filter
 * the list. onCreate reads the site id from the launching intent, wires the list, the
 * swipe-to-refresh and the four filter tabs, then starts the first fetch. Each successful fetch
 * replaces the full list, refreshes the adapter and rebuilds the pending, approved and signed-off
 * buckets and their counts. Tapping a tab only swaps which list the adapter shows. Tapping a row
 * opens the permit's details unless its form is still incomplete.
 */
package com.privaria.feedbacksystem.ui.phostersAdmin.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CATEGORY_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CONTRACTOR_LIST;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_SITE_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_DATA;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_TYPE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_APPROVED;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_FORM_INCOMPLETE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_SIGNED_OFF_WORK;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_DASHBOARD;
import static com.privaria.feedbacksystem.helpers.ConstantClass.TRUE;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;

public class PhosterAdminDashboardScreen extends BaseActivity implements OnFormSelectedListener {

    @BindView(R.id.rcvDashboardList)
    RecyclerView rcvDashboardList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.loutAdminClusterSelection)
    LinearLayout loutAdminClusterSelection;
    @BindView(R.id.txtAdminSelectedClusterName)
    TextView txtAdminSelectedClusterName;
    @BindView(R.id.loutAdminSiteSelection)
    LinearLayout loutAdminSiteSelection;
    @BindView(R.id.txtAdminSelectedSiteName)
    TextView txtAdminSelectedSiteName;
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
    @BindView(R.id.loutAdminFilterView)
    LinearLayout loutAdminFilterView;
    @BindView(R.id.loutRegionalFilterView)
    LinearLayout loutRegionalFilterView;


    /**
     * arrPermitDetails holds the full result of the last successful fetch. The three status lists
     * are rebuilt from it only by showCountValues. arrFilteredDetails mirrors whatever list the
     * adapter currently shows, so row positions in openForm line up with it.
     */
    ArrayList<PermitDetailsResponseDataModel> arrPermitDetails = new ArrayList<>();
    ArrayList<PermitDetailsResponseDataModel> arrPendingDetails = new ArrayList<>();
    ArrayList<PermitDetailsResponseDataModel> arrApprovedDetails = new ArrayList<>();
    ArrayList<PermitDetailsResponseDataModel> arrSignedDetails = new ArrayList<>();
    ArrayList<PermitDetailsResponseDataModel> arrFilteredDetails = new ArrayList<>();

    private String selectedClusterId = "-1";
    private String selectedClusterName = "-1";

    /**
     * Set once from the intent and sent as the site parameter on every fetch, including swipe
     * refreshes.
     */
    String siteSelectedId;
    String siteSelectedName;

    DashboardListAdapter dashboardListAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.contractor_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The site id must be read before the first fetch at the end of onCreate, and the layout
        // manager is set before the adapter is attached.
        getIntentData();
        setupRecyclerView();
        setupAdapter();

        loutAdminFilterView.setVisibility(View.GONE);
        loutRegionalFilterView.setVisibility(View.VISIBLE);

        loutAdminClusterSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        loutAdminSiteSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true is passed so the callback knows a spinner is running and turns it off when
                // the request ends.
                swiperefresh.setRefreshing(true);
                getPermitDetails(true);
            }
        });

        // Tab taps pass isFiltered = true, so counts and status lists are not recomputed. They
        // keep the values from the last fetch.
        loutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdapter(arrPermitDetails, true);
            }
        });

        loutApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdapter(arrApprovedDetails, true);
            }
        });

        loutPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdapter(arrPendingDetails, true);
            }
        });

        loutSignOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAdapter(arrSignedDetails, true);
            }
        });


        // The first load passes false because no swipe spinner is showing.
        getPermitDetails(false);
    }


    private void getIntentData() {
        siteSelectedId = getIntent().getStringExtra(EXTRAA_SITE_ID);
    }


    /**
     * Posts the site id and user id, then handles the reply on the callback. Only a successful
     * reply with a matching status changes the list. Every other outcome shows the generic error
     * toast and keeps the current data.
     */
    private void getPermitDetails(final boolean isSwiped) {
        showProgressBar();
        RetrofitInterface retrofitInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        // Both values go as text/plain request parts. If no user id is stored in preferences, "0"
        // is sent.
        retrofitInterface.getRegionalPermitDetails(
                RequestBody.create(MediaType.parse("text/plain"), siteSelectedId),
                RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(USER_ID, "0")))
                .enqueue(new Callback<PermitDetailsResponseModel>() {
                    @Override
                    public void onResponse(Call<PermitDetailsResponseModel> call, Response<PermitDetailsResponseModel> response) {
                        if (response.isSuccessful()) {
                            PermitDetailsResponseModel permitDetailsResponseModel = response.body();

                            if (permitDetailsResponseModel != null) {
                                // The reply status is lowercased before it is compared with TRUE.
                                // On a match, the old list is cleared and replaced.
                                if (permitDetailsResponseModel.getStatus().toLowerCase().equals(TRUE)) {
                                    arrPermitDetails.clear();
                                    // A matching reply with null data still clears the list. The
                                    // empty view then shows and all counts become 0.
                                    if (permitDetailsResponseModel.getData() != null) {
                                        arrPermitDetails.addAll(permitDetailsResponseModel.getData());
                                    }

                                    // false makes updateAdapter recount the statuses from the
                                    // fresh list.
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
                        // The progress bar is hidden after every branch of onResponse. The swipe
                        // spinner is stopped only for refreshes started by a swipe.
                        hideProgressBar();
                        if (isSwiped) {
                            swiperefresh.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onFailure(Call<PermitDetailsResponseModel> call, Throwable t) {
                        // A network failure leaves the list unchanged.
                        t.printStackTrace();
                        hideProgressBar();
                        showErrorMessage();
                        if (isSwiped) {
                            swiperefresh.setRefreshing(false);
                        }
                    }
                });

    }

    private void showErrorMessage() {
        showToastMessage(getResources().getString(R.string.error_msg));
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvDashboardList.setLayoutManager(layoutManager);
    }

    private void setupAdapter() {
        dashboardListAdapter = new DashboardListAdapter(this, this, arrPermitDetails);
        rcvDashboardList.setAdapter(dashboardListAdapter);
    }

    /**
     * Inside this method, arrPermitDetails is the parameter, which may be one of the status lists,
     * not the field. isFiltered is true for tab taps and false after a fetch.
     */
    private void updateAdapter(ArrayList<PermitDetailsResponseDataModel> arrPermitDetails, boolean isFiltered) {
        if (dashboardListAdapter != null) {
            dashboardListAdapter.updateData(arrPermitDetails);
        }

        // An empty list hides the result layout and shows the empty-state text instead.
        if (arrPermitDetails.isEmpty()) {
            hideResultView();
        } else {
            showResultView();
        }

        // arrFilteredDetails gets a copy of the list, so it stays independent of the source list,
        // which showCountValues later clears and refills.
        arrFilteredDetails.clear();
        arrFilteredDetails.addAll(arrPermitDetails);
        // Counts are rebuilt only after a fetch, so a tab selection never changes the numbers
        // shown.
        if (!isFiltered) {
            showCountValues();
        }
    }

    /**
     * Sorts the full list into the three status lists by each permit's work_permit status and
     * writes all four counts. For example, 5 permits with statuses pending, pending, approved,
     * signed-off and incomplete give All 5, Pending 2, Approved 1 and Signed off 1. The incomplete
     * one is counted only under All.
     */
    private void showCountValues() {

        int allCount = arrPermitDetails.size();
        int pendingCount = 0;
        int approvedCount = 0;
        int signedCount = 0;


        // The lists are cleared first so that repeated fetches do not pile up duplicates.
        arrApprovedDetails.clear();
        arrPendingDetails.clear();
        arrSignedDetails.clear();

        for (int i = 0; i < arrPermitDetails.size(); i++) {
            String status = arrPermitDetails.get(i).getWork_permit().getStatus();
            if (status.equals(FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING)) {/*Status is pending*/
                arrPendingDetails.add(arrPermitDetails.get(i));
            } else if (status.equals(FORM_STATUS_APPROVED)) {/*Status is approved*/
                arrApprovedDetails.add(arrPermitDetails.get(i));
            } else if (status.equals(FORM_STATUS_SIGNED_OFF_WORK)) {/*Status is signed off*/
                arrSignedDetails.add(arrPermitDetails.get(i));
            }
        }

        pendingCount = arrPendingDetails.size();
        approvedCount = arrApprovedDetails.size();
        signedCount = arrSignedDetails.size();


        txtAllCount.setText(String.valueOf(allCount));
        txtApprovedCount.setText(String.valueOf(approvedCount));
        txtPendingCount.setText(String.valueOf(pendingCount));
        txtSignedOffCount.setText(String.valueOf(signedCount));

    }

    private void hideResultView() {
        loutResultView.setVisibility(View.GONE);
        txtEmptyView.setVisibility(View.VISIBLE);
    }

    private void showResultView() {
        loutResultView.setVisibility(View.VISIBLE);
        txtEmptyView.setVisibility(View.GONE);
    }

    /**
     * position indexes arrFilteredDetails, the copy of the list currently shown, so it resolves
     * correctly while a tab is active.
     */
    @Override
    public void openForm(int position) {
        PermitDetailsResponseDataModel model = arrFilteredDetails.get(position);
        // Forms still marked incomplete only show an in-progress dialog and open nothing.
        if (model.getWork_permit().getStatus().equals(FORM_STATUS_FORM_INCOMPLETE)) {
            showAlertDialog(getActivity(), getString(R.string.form_in_progress));
        } else {
            // The whole permit model is serialized with Gson and passed as a string extra. The
            // details screen is opened in dashboard view mode, with empty category and
            // contractor-list extras.
            String jsonData = new Gson().toJson(model);
            Intent intent = new Intent(this, ContractorsScreen.class);
            intent.putExtra(EXTRAA_VIEW_TYPE, FROM_DASHBOARD);
            intent.putExtra(EXTRAA_CATEGORY_ID, "");
            intent.putExtra(EXTRAA_CONTRACTOR_LIST, "");
            intent.putExtra(EXTRAA_VIEW_DATA, jsonData);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
