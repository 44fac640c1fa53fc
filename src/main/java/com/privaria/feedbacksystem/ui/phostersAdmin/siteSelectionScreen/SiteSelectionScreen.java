/*
 * Shows the sites of one cluster and opens a site's dashboard when a site is tapped. onCreate
 * reads the cluster id from the launching intent and sets up the list and its adapter. It then
 * requests the site list, and a swipe-down repeats that request. The activity and the adapter
 * share one ArrayList: each reply is copied into it in place before the adapter is told to redraw,
 * and openForm resolves a tapped position against that same list.
 */
package com.privaria.feedbacksystem.ui.phostersAdmin.siteSelectionScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.siteList.SiteListResponseModel;
import com.privaria.feedbacksystem.interfaces.OnFormSelectedListener;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.privaria.feedbacksystem.ui.phostersAdmin.dashboard.PhosterAdminDashboardScreen;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CATEGORY_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_SITE_ID;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;

public class SiteSelectionScreen extends BaseActivity implements OnFormSelectedListener {


    ClusterSiteSelectionListAdapter clusterSiteSelectionListAdapter;
    @BindView(R.id.rcvDashboardList)
    RecyclerView rcvDashboardList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    ArrayList<SiteListResponseModel> arrSiteList = new ArrayList<>();
    /**
     * Sent as the cluster part of the site-list request; getIntentData replaces it with the intent
     * extra.
     */
    private String selectedClusterID = "-1";

    @Override
    protected int getLayoutResource() {
        return R.layout.site_selection_screen;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before getClusterDetails, which sends selectedClusterID. The list and adapter
        // are set up before the first request, so updateAdapter has an adapter to notify.
        getIntentData();
        setupRecyclerView();
        setUpAdapter();
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                getClusterDetails(true);
            }
        });
        getClusterDetails(false);

    }

    private void getIntentData() {
        if (getIntent() != null) {
            selectedClusterID = getIntent().getStringExtra(EXTRAA_CATEGORY_ID);
        }
    }

    private void setUpAdapter() {
        clusterSiteSelectionListAdapter = new ClusterSiteSelectionListAdapter(this, this, arrSiteList);
        rcvDashboardList.setAdapter(clusterSiteSelectionListAdapter);
    }


    /**
     * Posts the cluster id and the stored user id ("0" when none is saved) as two text/plain
     * parts, then handles the reply asynchronously. isFromRefreshing tells whether the swipe
     * spinner was started and must be stopped. The progress bar is shown and hidden on every call
     * either way.
     */
    private void getClusterDetails(final boolean isFromRefreshing) {
        showProgressBar();
        RetrofitClient.getRetrofit().create(RetrofitInterface.class).getClusterSiteLists(RequestBody.create(MediaType.parse("text/plain"), selectedClusterID), RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(USER_ID, "0"))).enqueue(new Callback<List<SiteListResponseModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<SiteListResponseModel>> call, @NonNull Response<List<SiteListResponseModel>> response) {
                // Only a successful response replaces the rows. Any other status keeps the
                // previous list on screen and shows no message, and a null body leaves the list
                // empty.
                if (response.isSuccessful()) {
                    arrSiteList.clear();
                    if (response.body() != null) {
                        arrSiteList.addAll(response.body());
                    }
                    updateAdapter();
                }
                if (isFromRefreshing)
                    swiperefresh.setRefreshing(false);
                hideProgressBar();
            }

            @Override
            public void onFailure(@NonNull Call<List<SiteListResponseModel>> call, @NonNull Throwable t) {
                // On a network or parse failure the list stays unchanged and a toast is shown.
                t.printStackTrace();
                if (isFromRefreshing)
                    swiperefresh.setRefreshing(false);
                hideProgressBar();
                showToastMessage("Something went wrong");
            }
        });
    }


    private void updateAdapter() {
        // Guards against a reply arriving before setUpAdapter has run; onCreate creates the
        // adapter first.
        if (clusterSiteSelectionListAdapter != null)
            clusterSiteSelectionListAdapter.updateData(arrSiteList);
    }

    private void setupRecyclerView() {
        rcvDashboardList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }


    @Override
    public void openForm(int position) {
        // The position comes from the adapter, which holds this same list, so it indexes the site
        // that was tapped.
        String siteID = arrSiteList.get(position).getId();
        Intent intent = new Intent(SiteSelectionScreen.this, PhosterAdminDashboardScreen.class);
        intent.putExtra(EXTRAA_SITE_ID, siteID);
        startActivity(intent);
    }
}
