/*
 * Fetches the work permits of the user whose type and id are stored in preferences and lists them,
 * showing an empty-state text when there are none. getPermitDetails runs the request
 * asynchronously; on success it refills arrPermitDetails in place, and updateAdapter hands that
 * list to DashboardListAdapter and swaps the list and empty views. The adapter reports row taps
 * back through openForm, which uses the same list and position. onCreate sets up the RecyclerView
 * and adapter before the first fetch, so the callback always finds an adapter to update.
 * Pull-to-refresh reruns the fetch, and the back image restarts the task at the create-form
 * screen.
 */
package com.privaria.feedbacksystem.ui.contractor.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseDataModel;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseModel;
import com.privaria.feedbacksystem.helpers.UserTypes;
import com.privaria.feedbacksystem.interfaces.OnFormSelectedListener;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen.ContractorsScreen;
import com.privaria.feedbacksystem.ui.contractor.createFormScreen.ContractorCreateFormScreen;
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
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_FORM_INCOMPLETE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_REJECTED;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_CONTRACTOR_RE_SUBMIT;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_DASHBOARD;
import static com.privaria.feedbacksystem.helpers.ConstantClass.TRUE;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_TYPE;

public class ContractorDashboardScreen extends BaseActivity implements OnFormSelectedListener {

    RecyclerView rcvDashboardList;
    SwipeRefreshLayout swiperefresh;
    DashboardListAdapter dashboardListAdapter;
    LinearLayout loutResultView;
    TextView txtEmptyView;
    /**
     * The single list instance shared with the adapter; it is cleared and refilled, never
     * reassigned, so the adapter built from it sees each update.
     */
    ArrayList<PermitDetailsResponseDataModel> arrPermitDetails = new ArrayList<>();
    ImageView imgFormBack;

    @Override
    protected int getLayoutResource() {
        return R.layout.contractor_dashboard;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRecyclerView();
        setupAdapter();
        // The first load passes false, so its callback leaves the swipe indicator alone.
        getPermitDetails(false);

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Keeps the spinner on until the callback turns it off for this
                        // swipe-started load.
                        swiperefresh.setRefreshing(true);
                        getPermitDetails(true);
                    }
                }
        );
        imgFormBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ContractorDashboardScreen.this, ContractorCreateFormScreen.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so the create-form
                // screen becomes the only one and back cannot return here; finish ends this
                // instance as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * get Permit details from server
     *
     * @param isSwiped whether the call was started by pull-to-refresh
     */
    private void getPermitDetails(final boolean isSwiped) {
        // The progress bar is shown for both first and swipe loads and is hidden in every callback
        // path.
        showProgressBar();
        String userType = Prefs.getString(USER_TYPE, "");
        String userId = Prefs.getString(USER_ID, "");
        // User type and id go as plain-text request bodies; a missing preference sends an empty
        // string.
        Call<PermitDetailsResponseModel> call = RetrofitClient.getRetrofit()
                .create(RetrofitInterface.class)
                .getPermitDetails(
                        RequestBody.create(MediaType.parse("text/plain"), userType),
                        RequestBody.create(MediaType.parse("text/plain"), userId));
        // enqueue returns at once; exactly one of onResponse or onFailure runs later with the
        // result.
        call.enqueue(new Callback<PermitDetailsResponseModel>() {
            @Override
            public void onResponse(Call<PermitDetailsResponseModel> call, Response<PermitDetailsResponseModel> response) {
                if (response.isSuccessful()) {
                    PermitDetailsResponseModel permitDetailsResponseModel = response.body();
                    if (permitDetailsResponseModel != null) {
                        // The status is lowercased before comparison, so any casing of the server
                        // value matches TRUE.
                        if (permitDetailsResponseModel.getStatus().toLowerCase().equals(TRUE)) {
                            // Clearing then adding keeps the shared instance; an empty data list
                            // leaves it empty, and updateAdapter then shows the empty text.
                            arrPermitDetails.clear();
                            arrPermitDetails.addAll(permitDetailsResponseModel.getData());
                            updateAdapter();
                        } else {
                            // On a non-true status, a null body or an HTTP error, the previous
                            // list stays on screen and only a toast appears.
                            showErrorMessage();
                        }
                    } else {
                        showErrorMessage();
                    }
                } else {
                    showErrorMessage();
                }
                hideProgressBar();
                // Only a swipe-started load stops the refresh indicator, which it turned on.
                if (isSwiped) {
                    swiperefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<PermitDetailsResponseModel> call, Throwable t) {
                // Covers network failures and responses that cannot be converted; the list is left
                // unchanged.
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
     * Show error message
     */
    private void showErrorMessage() {
        // Every failure path shows this same generic message.
        showToastMessage(getResources().getString(R.string.error_msg));
    }

    /**
     * setup recycler view
     */
    private void setupRecyclerView() {
        rcvDashboardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * setup adapter
     */
    private void setupAdapter() {
        // The activity is both the context and the row-tap listener, and the adapter receives
        // arrPermitDetails itself.
        dashboardListAdapter = new DashboardListAdapter(this, this, arrPermitDetails);
        rcvDashboardList.setAdapter(dashboardListAdapter);
    }

    /**
     * update adapter
     */
    private void updateAdapter() {
        if (dashboardListAdapter != null) {
            // Passes the same list reference back, so the adapter's call mainly triggers a full
            // redraw.
            dashboardListAdapter.updateData(arrPermitDetails);
        }
        // For example, zero permits hides the list layout and shows txtEmptyView; one or more does
        // the reverse.
        if (arrPermitDetails.isEmpty()) {
            hideResultView();
        } else {
            showResultView();
        }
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
    public void onClick(View view) {

    }

    @Override
    public void openForm(int position) {
        // The position comes from the adapter, which indexes the same list, so both refer to the
        // same permit.
        PermitDetailsResponseDataModel permitDetailsResponseDataModel = arrPermitDetails.get(position);
        // A re-submit is opened only when the permit is incomplete or rejected and the current
        // user is a contractor. For example, a rejected permit opened by a contractor goes to
        // ContractorsScreen, while an approved one, or any permit opened by another user type,
        // goes to the induction view.
        if ((permitDetailsResponseDataModel.getWork_permit().getStatus().equals(FORM_STATUS_FORM_INCOMPLETE)
                || permitDetailsResponseDataModel.getWork_permit().getStatus().equals(FORM_STATUS_REJECTED))
                && getUserType().equals(UserTypes.USER_TYPE_CONTRACTOR)) {
            // The whole permit is serialised to JSON so the next screen can rebuild it; the
            // contractor list extra is sent empty.
            String viewData = new Gson().toJson(permitDetailsResponseDataModel);
            Intent intent = new Intent(getActivity(), ContractorsScreen.class);
            intent.putExtra(EXTRAA_VIEW_TYPE, FROM_CONTRACTOR_RE_SUBMIT);
            intent.putExtra(EXTRAA_CATEGORY_ID, permitDetailsResponseDataModel.getWork_permit().getCategory_id());
            intent.putExtra(EXTRAA_CONTRACTOR_LIST, "");
            intent.putExtra(EXTRAA_VIEW_DATA, viewData);
            startActivity(intent);
        } else {
            // Every other case opens the induction view for this permit id, tagged as coming from
            // the dashboard.
            showInductionView(permitDetailsResponseDataModel.getWork_permit().getWork_permit_id(), permitDetailsResponseDataModel, FROM_DASHBOARD);
        }
    }
}
