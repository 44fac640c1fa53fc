/*
 * Shows one row per site in a RecyclerView list, filling each row with the site name and a
 * contractor count sentence and reporting taps back through OnFormSelectedListener.
 * onCreateViewHolder inflates each row once and DashboardHolder caches its views. onBindViewHolder
 * then refills a row from arrSiteList, and updateData swaps the backing list and asks RecyclerView
 * to rebind every row.
 */
package com.privaria.feedbacksystem.ui.regionManager.siteSelectionScreen;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.data.login.SiteDetailsResponseModel;
import com.privaria.feedbacksystem.interfaces.OnFormSelectedListener;

import java.util.ArrayList;

public class SiteSelectionListAdapter extends RecyclerView.Adapter<SiteSelectionListAdapter.DashboardHolder> {

    Activity activity;
    OnFormSelectedListener onFormSelectedListener;
    /**
     * The adapter reads this list on every bind and count. It keeps the reference it was given
     * rather than a copy, so changes its owner makes to the same list appear after a notify call.
     */
    ArrayList<SiteDetailsResponseModel> arrSiteList;

    public SiteSelectionListAdapter(Activity activity, OnFormSelectedListener onFormSelectedListener,
                                    ArrayList<SiteDetailsResponseModel> arrSiteList) {
        this.activity = activity;
        this.arrSiteList = arrSiteList;
        this.onFormSelectedListener = onFormSelectedListener;
    }

    @Override
    public DashboardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.cell_site_selection_list, parent,
                false);
        return new DashboardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DashboardHolder holder, final int position) {

        SiteDetailsResponseModel siteDetailsResponseModel = arrSiteList.get(position);
        holder.txtSiteName.setText(siteDetailsResponseModel.getSite_name());
        // %s turns whatever getContractor_details returns into text, so a value of 3 shows as "3
        // Approved Contractor(s) currently working on site".
        holder.txtContractorSite.setText(String.format("%s Approved Contractor(s) currently working on site",
                siteDetailsResponseModel.getContractor_details()));

        holder.loutSiteSelectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position as it was at bind time, not a site object, so the listener
                // must index the same list this adapter shows.
                onFormSelectedListener.openForm(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrSiteList.size();
    }

    /**
     * Replaces the list reference and rebinds all rows, since no finer-grained change notification
     * is given.
     */
    public void updateData(ArrayList<SiteDetailsResponseModel> arrSiteList) {
        this.arrSiteList = arrSiteList;
        notifyDataSetChanged();
    }

    static class DashboardHolder extends RecyclerView.ViewHolder {
        ImageView imgEye;
        TextView txtSiteName;
        TextView txtContractorSite;
        LinearLayout loutSiteSelectionView;


        DashboardHolder(View itemView) {
            super(itemView);
            txtSiteName = itemView.findViewById(R.id.txtSiteName);
            txtContractorSite = itemView.findViewById(R.id.txtContractorSite);
            imgEye = itemView.findViewById(R.id.imgEye);
            loutSiteSelectionView = itemView.findViewById(R.id.loutSiteSelectionView);
        }
    }
}
