/*
 * Binds a list of workers to RecyclerView rows, one row per entry. Each row shows the first name
 * and surname joined by one space. The list is kept by reference, so later changes to it show only
 * after the adapter is notified.
 */
package com.privaria.feedbacksystem.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.data.permitDetails.SubContractorList;
import com.privaria.feedbacksystem.helpers.StringUtils;
import com.privaria.feedbacksystem.interfaces.OnSubContractorRemoveListener;

import java.util.ArrayList;

/**
 * The workers of a permit card on the dashboards, by full name. The dashboards pass no remove
 * listener, so the rows offer no remove.
 */
public class SubContractorListAdapter extends RecyclerView.Adapter<SubContractorListAdapter.SubContractorHolder> {

    /**
     * Source of the LayoutInflater for new rows.
     */
    Activity activity;
    ArrayList<SubContractorList> arrSubContractorList;

    public SubContractorListAdapter(Activity activity, ArrayList<SubContractorList> arrSubContractorList,
                                    OnSubContractorRemoveListener onSubContractorRemoveListener) {
        this.activity = activity;
        this.arrSubContractorList = arrSubContractorList;
    }

    @Override
    public SubContractorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.cell_sub_contractor_details, parent, false);
        return new SubContractorHolder(view);
    }

    @Override
    public void onBindViewHolder(SubContractorHolder holder, int position) {
        SubContractorList subContractor = arrSubContractorList.get(position);
        // Example: first name A and surname B show as "A B".
        holder.txtContractorName.setText(StringUtils.concatTwoStringValues(subContractor.getFirst_name(), subContractor.getSur_name()));
    }

    @Override
    public int getItemCount() {
        // The list must not be null. Its size is the row count, so an empty list shows no rows.
        return arrSubContractorList.size();
    }

    static class SubContractorHolder extends RecyclerView.ViewHolder {
        TextView txtContractorName;

        SubContractorHolder(View itemView) {
            super(itemView);
            txtContractorName = itemView.findViewById(R.id.txtContractorName);
            // The delete icon is hidden once, when the row view is created, so every row, recycled
            // or new, shows none.
            itemView.findViewById(R.id.icDelete).setVisibility(View.GONE);
        }
    }
}
