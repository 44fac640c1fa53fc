/*
 * Shows the work-permit records of one site as a list, with a count and a tap filter for each
 * status. onCreate reads the site id from the launching intent, sets up the list, and requests the
 * records. Each successful response refills arrPermitDetails. updateAdapter then shows that list,
 * and for fresh data showCountValues rebuilds the pending, approved and signed-off sublists and
 * their counters. The status tiles only swap which of these lists the adapter shows.
 * arrFilteredDetails mirrors the list on screen, so openForm can map a tapped position back to its
 * record. The site picker dialog replaces siteSelectedId and requests the records again.
 */
package com.privaria.feedbacksystem.ui.regionManager.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.login.SiteDetailsResponseModel;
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

/**
 * Implements OnFormSelectedListener so the list adapter can report a tapped row back through
 * openForm with its adapter position.
 */
public class RegionManagerDashboardScreen extends BaseActivity implements OnFormSelectedListener {

    @BindView(R.id.rcvDashboardList)
    RecyclerView rcvDashboardList;
    @BindView(R.id.loutResultView)
    LinearLayout loutResultView;
    @BindView(R.id.txtEmptyView)
    TextView txtEmptyView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @BindView(R.id.loutRegionalSiteSelection)
    LinearLayout loutRegionalSiteSelection;
    @BindView(R.id.loutRegionalFilterView)
    LinearLayout loutRegionalFilterView;
    @BindView(R.id.txtSelectedSiteName)
    TextView txtSelectedSiteName;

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

    @BindView(R.id.imgFormBack)
    ImageView imgFormBack;

    DashboardListAdapter dashboardListAdapter;

    /**
     * Holds every record from the last successful request. It is the list handed to the adapter in
     * setupAdapter and the source that showCountValues splits by status.
     */
    ArrayList<PermitDetailsResponseDataModel> arrPermitDetails = new ArrayList<>();
    /**
     * These three sublists are rebuilt only by showCountValues, so they always reflect the last
     * fetch, not the list currently shown.
     */
    ArrayList<PermitDetailsResponseDataModel> arrPendingDetails = new ArrayList<>();
    ArrayList<PermitDetailsResponseDataModel> arrApprovedDetails = new ArrayList<>();
    ArrayList<PermitDetailsResponseDataModel> arrSignedDetails = new ArrayList<>();
    /**
     * Copy of whichever list the adapter shows right now; its indexes line up with adapter
     * positions.
     */
    ArrayList<PermitDetailsResponseDataModel> arrFilteredDetails = new ArrayList<>();

    ArrayList<SiteDetailsResponseModel> arrSiteList = new ArrayList<>();
    private String siteName = "";
    /**
     * Set from the intent extra, and replaced when a site is picked in the dialog; every request
     * sends its current value.
     */
    String siteSelectedId;

    @Override
    protected int getLayoutResource() {
        return R.layout.contractor_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the site id must be read before the first request sends it, and the
        // adapter must exist before a response reaches updateAdapter.
        getIntentData();
        setupRecyclerView();
        setupAdapter();
        getPermitDetails(false);

        // The status tiles are shown and the site-selection row is hidden.
        loutRegionalFilterView.setVisibility(View.VISIBLE);
        loutRegionalSiteSelection.setVisibility(View.GONE);

        loutRegionalSiteSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpSiteSelectionView();
            }
        });

        loutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile passes true, so the counters keep the values from the last fetch and
                // only the shown list and arrFilteredDetails change.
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

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swiperefresh.setRefreshing(true);
                        // Passing true makes both response paths stop the swipe spinner once the
                        // request ends.
                        getPermitDetails(true);
                    }
                }
        );

        imgFormBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a full-screen dialog listing every site name in arrSiteList, with a search box that
     * filters the ArrayAdapter as the user types.
     */
    private void setUpSiteSelectionView() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.searchview);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final ListView lv = dialog.findViewById(R.id.listView1);
        TextView txt = dialog.findViewById(R.id.header);
        txt.setText("Select Site");
        Button cancel = dialog.findViewById(R.id.cancel);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < arrSiteList.size(); i++) {
            adapter.add(arrSiteList.get(i).getSite_name());
        }
        lv.setAdapter(adapter);
        EditText editsearch = dialog.findViewById(R.id.search);
        editsearch.setHint("Search Name or scroll down");
        //adding listener to the edit text for search.
        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //button event
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //listview selection event
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // argument position gives the index of item which is clicked
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After filtering, positions no longer match arrSiteList, so the shown name is
                // read back and looked up by name instead of by index.
                String selectedFromList = (lv.getItemAtPosition(position).toString());
                for (int i = 0; i < arrSiteList.size(); i++) {
                    // The match ignores case and stops at the first hit, so two sites whose names
                    // differ only in case resolve to the earlier one.
                    if (arrSiteList.get(i).getSite_name().equalsIgnoreCase(selectedFromList)) {

                        siteName = arrSiteList.get(i).getSite_name();
                        siteSelectedId = arrSiteList.get(i).getSite_id();

                        txtSelectedSiteName.setText(siteName);
                        // A fresh request with false, since no swipe spinner is running; the
                        // counters are recomputed from the new data.
                        getPermitDetails(false);
                        break;
                    }
                }
                // The dialog closes even when no site name matched, leaving the previous site
                // selected.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            siteSelectedId = getIntent().getStringExtra(EXTRAA_SITE_ID);
        }
    }

    /**
     * Sends the site id and the stored user id, or "0" when none is stored, as plain-text parts.
     * The status field is lower-cased before it is compared with TRUE. Any unsuccessful or
     * unexpected response shows the error toast and leaves the lists as they were.
     */
    private void getPermitDetails(final boolean isSwiped) {
        showProgressBar();
        RequestBody siteId = RequestBody.create(MediaType.parse("text/plain"), siteSelectedId);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(USER_ID, "0"));

        RetrofitInterface apiService = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        Call<PermitDetailsResponseModel> call = apiService.getRegionalPermitDetails(siteId, userId);
        call.enqueue(new Callback<PermitDetailsResponseModel>() {
            @Override
            public void onResponse(Call<PermitDetailsResponseModel> call, Response<PermitDetailsResponseModel> response) {
                if (response.isSuccessful()) {
                    PermitDetailsResponseModel permitDetailsResponseModel = response.body();
                    if (permitDetailsResponseModel != null) {
                        if (permitDetailsResponseModel.getStatus().toLowerCase().equals(TRUE)) {

                            // The list is cleared and refilled in place rather than replaced, so
                            // the field keeps the same object that setupAdapter passed to the
                            // adapter.
                            arrPermitDetails.clear();
                            if (permitDetailsResponseModel.getData() != null)
                                arrPermitDetails.addAll(permitDetailsResponseModel.getData());
                            // false marks this as fresh data, so the status sublists and counters
                            // are rebuilt.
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

                // Runs after every response branch, so the progress bar hides whether or not the
                // data was accepted.
                hideProgressBar();
                if (isSwiped) {
                    swiperefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<PermitDetailsResponseModel> call, Throwable t) {
                // A network or parsing failure takes the same cleanup path as a bad response: hide
                // progress, show the toast, stop the spinner.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvDashboardList.setLayoutManager(layoutManager);
    }

    private void setupAdapter() {
        dashboardListAdapter = new DashboardListAdapter(this, this, arrPermitDetails);
        rcvDashboardList.setAdapter(dashboardListAdapter);
    }

    /**
     * Pushes a list to the adapter and toggles between the list and the empty view. It also
     * snapshots the list into arrFilteredDetails for openForm. isFromFilter is false only for
     * fresh data, which triggers the recount.
     */
    private void updateAdapter(ArrayList<PermitDetailsResponseDataModel> arrayList, boolean isFromFilter) {
        if (dashboardListAdapter != null) {
            dashboardListAdapter.updateData(arrayList);
        }
        if (arrayList.isEmpty()) {
            hideResultView();
        } else {
            showResultView();
        }
        // Refreshed on every call, tiles included, so positions from the adapter always index the
        // list on screen.
        arrFilteredDetails.clear();
        arrFilteredDetails.addAll(arrayList);

        if (!isFromFilter) {
            showCountValues();
        }
    }

    /**
     * Splits arrPermitDetails by status and writes the four counters. For example, five records
     * with statuses pending, approved, approved, signed off and incomplete give All 5, Pending 1,
     * Approved 2, Signed 1. A status outside the three compared values is counted only in All.
     */
    private void showCountValues() {
        int totalCount = arrPermitDetails.size();
        arrApprovedDetails.clear();
        arrPendingDetails.clear();
        arrSignedDetails.clear();
        for (int i = 0; i < arrPermitDetails.size(); i++) {
            String status = arrPermitDetails.get(i).getWork_permit().getStatus();
            if (status.equals(FORM_STATUS_FORM_COMPLETED_APPROVAL_PENDING)) {
                arrPendingDetails.add(arrPermitDetails.get(i));
            } else if (status.equals(FORM_STATUS_APPROVED)) {
                arrApprovedDetails.add(arrPermitDetails.get(i));
            } else if (status.equals(FORM_STATUS_SIGNED_OFF_WORK)) {
                arrSignedDetails.add(arrPermitDetails.get(i));
            }
        }
        int pending = arrPendingDetails.size();
        int approved = arrApprovedDetails.size();
        int signed = arrSignedDetails.size();
        txtAllCount.setText(String.valueOf(totalCount));
        txtApprovedCount.setText(String.valueOf(approved));
        txtPendingCount.setText(String.valueOf(pending));
        txtSignedOffCount.setText(String.valueOf(signed));
    }

    private void hideResultView() {
        loutResultView.setVisibility(View.GONE);
        txtEmptyView.setVisibility(View.VISIBLE);
    }

    private void showResultView() {
        loutResultView.setVisibility(View.VISIBLE);
        txtEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void openForm(int position) {
        // The record is taken from arrFilteredDetails so that the position matches the filtered
        // list the user tapped.
        PermitDetailsResponseDataModel permitDetailsResponseDataModel = arrFilteredDetails.get(position);
        // Incomplete forms only show an alert; any other status opens the contractor screen with
        // the whole record serialised to JSON by Gson.
        if (permitDetailsResponseDataModel.getWork_permit().getStatus().equals(FORM_STATUS_FORM_INCOMPLETE)) {
            showAlertDialog(getActivity(), getString(R.string.form_in_progress));
        } else {
            String viewData = new Gson().toJson(permitDetailsResponseDataModel);
            Intent intent = new Intent(this, ContractorsScreen.class);
            intent.putExtra(EXTRAA_VIEW_TYPE, FROM_DASHBOARD);
            // Category and contractor list are sent as empty strings in dashboard mode.
            intent.putExtra(EXTRAA_CATEGORY_ID, "");
            intent.putExtra(EXTRAA_CONTRACTOR_LIST, "");
            intent.putExtra(EXTRAA_VIEW_DATA, viewData);
            startActivity(intent);
        }
    }
}
