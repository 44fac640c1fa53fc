/*
 * Shows a vertical list of sites, one row per SiteListResponseModel, with the site name and a
 * sentence giving its contractor count. The activity passes in both the list and an
 * OnFormSelectedListener. A tap on a row reports only that row's position through openForm, so the
 * listener must read the same list to find the site. updateData swaps in a list and redraws every
 * row.
 */
package com.privaria.feedbacksystem.ui.phostersAdmin.siteSelectionScreen;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.data.siteList.SiteListResponseModel;
import com.privaria.feedbacksystem.interfaces.OnFormSelectedListener;

import java.util.ArrayList;

public class ClusterSiteSelectionListAdapter extends RecyclerView.Adapter<ClusterSiteSelectionListAdapter.DashboardHolder> {
    Activity activity;
    ArrayList<SiteListResponseModel> arrSiteList;
    OnFormSelectedListener onFormSelectedListener;

    /**
     * Keeps the given list by reference rather than copying it, so changes the caller makes to
     * that list show up once the adapter is notified.
     */
    public ClusterSiteSelectionListAdapter(Activity activity, OnFormSelectedListener onFormSelectedListener, ArrayList<SiteListResponseModel> arrSiteList) {
        this.activity = activity;
        this.arrSiteList = arrSiteList;
        this.onFormSelectedListener = onFormSelectedListener;
    }

    @Override
    public DashboardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.cell_site_selection_list, parent, false);
        return new DashboardHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardHolder holder, final int position) {
        SiteListResponseModel siteListResponseModel = arrSiteList.get(position);
        holder.txtSiteName.setText(siteListResponseModel.getName());
        // The contractor count is put in through %s, so a count of 4 reads "4 Approved
        // Contractor(s) currently working on site", and a null count prints as "null".
        holder.txtContractorSite.setText(String.format("%s Approved Contractor(s) currently working on site", siteListResponseModel.getNo_of_contractors()));
        holder.loutSiteSelectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. After the list changes,
                // notifyDataSetChanged rebinds the rows, so each listener gets its current
                // position again.
                onFormSelectedListener.openForm(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrSiteList.size();
    }

    public void updateData(ArrayList<SiteListResponseModel> arrSiteList) {
        this.arrSiteList = arrSiteList;

        // Redraws all rows. This is needed even when the caller passes back the same list instance
        // after changing it in place.
        notifyDataSetChanged();
    }

    static class DashboardHolder extends RecyclerView.ViewHolder {
        TextView txtSiteName;
        TextView txtContractorSite;
        ImageView imgEye;

        LinearLayout loutSiteSelectionView;

        /**
         * Looks up the row's views once per holder, so binding only sets text and listeners.
         */
        DashboardHolder(View itemView) {
            super(itemView);
            txtSiteName = itemView.findViewById(R.id.txtSiteName);
            txtContractorSite = itemView.findViewById(R.id.txtContractorSite);
            imgEye = itemView.findViewById(R.id.imgEye);
            loutSiteSelectionView = itemView.findViewById(R.id.loutSiteSelectionView);
        }
    }
}
