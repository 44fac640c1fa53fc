/*
 * Shows a list of sites to pick from, first from a JSON list passed in the launching Intent and
 * then, on pull-to-refresh, from a network call. The activity and its SiteSelectionListAdapter
 * share one ArrayList: getIntentData assigns it and setUpAdapter hands that same object to the
 * adapter. Refresh results are cleared and added into it in place before the adapter is notified.
 * A row tap calls openForm with the row position, which is looked up in that shared list to open
 * the dashboard for that site.
 */
package com.privaria.feedbacksystem.ui.regionManager.siteSelectionScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.login.LoginResponseModel;
import com.privaria.feedbacksystem.data.login.SiteDetailsResponseModel;
import com.privaria.feedbacksystem.interfaces.OnFormSelectedListener;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.privaria.feedbacksystem.ui.regionManager.dashboard.RegionManagerDashboardScreen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_SITE_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_DATA;
import static com.privaria.feedbacksystem.helpers.ConstantClass.TRUE;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_TYPE;

public class SiteSelectionScreen extends BaseActivity implements OnFormSelectedListener {

    @BindView(R.id.rcvDashboardList)
    RecyclerView rcvDashboardList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    SiteSelectionListAdapter siteSelectionListAdapter;
    /**
     * getIntentData replaces this list as a whole; after that it is only changed in place, so the
     * adapter keeps seeing the same object.
     */
    ArrayList<SiteDetailsResponseModel> arrSiteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setUpAdapter, because the adapter captures the list reference assigned
        // here; in the other order the adapter would keep the empty initial list.
        getIntentData();
        setupRecyclerView();
        setUpAdapter();
        // swiperefresh and rcvDashboardList are filled by the ButterKnife binding and must already
        // be bound by this point.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                getSiteDetails(true);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.site_selection_screen;
    }

    @Override
    public void onClick(View view) {

    }

    private void getSiteDetails(final boolean isSwiped) {
        showProgressBar();
        RetrofitInterface apiService = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        // Sends a fixed "0" first argument plus the stored user id and user type, each of which
        // falls back to "0" when not saved.
        Call<LoginResponseModel> call = apiService.getNoOfContractors("0",
                Prefs.getString(USER_ID, "0"),
                Prefs.getString(USER_TYPE, "0"));
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                if (response.isSuccessful()) {
                    LoginResponseModel loginResponseModel = response.body();
                    if (loginResponseModel != null && loginResponseModel.getStatus().equals(TRUE)) {
                        // Only the first data entry's site list is used, and clearing first stops
                        // a refresh from stacking duplicates of earlier results.
                        arrSiteList.clear();
                        arrSiteList.addAll(loginResponseModel.getData().get(0).getSite_details());
                        updateData();
                    }
                }
                // Also runs when the response is rejected, so the spinner and refresh indicator
                // stop even when the list is left unchanged.
                hideProgressBar();
                if (isSwiped)
                    swiperefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                t.printStackTrace();
                hideProgressBar();
                if (isSwiped)
                    swiperefresh.setRefreshing(false);
            }
        });

    }

    private void updateData() {
        if (siteSelectionListAdapter != null)
            siteSelectionListAdapter.updateData(arrSiteList);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            String data = getIntent().getStringExtra(EXTRAA_VIEW_DATA);
            Gson gson = new Gson();
            arrSiteList = gson.fromJson(data, new TypeToken<ArrayList<SiteDetailsResponseModel>>() {
            }.getType());
        }
    }

    private void setUpAdapter() {
        siteSelectionListAdapter = new SiteSelectionListAdapter(this, this,
                arrSiteList);
        rcvDashboardList.setAdapter(siteSelectionListAdapter);
    }

    private void setupRecyclerView() {
        rcvDashboardList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
    }


    @Override
    public void openForm(int position) {
        // position comes from the tapped adapter row and indexes the same list the adapter
        // displays, so the site id matches that row.
        String site_id = arrSiteList.get(position).getSite_id();
        Intent intent = new Intent(this, RegionManagerDashboardScreen.class);
        intent.putExtra(EXTRAA_SITE_ID, site_id);
        startActivity(intent);
    }
}
