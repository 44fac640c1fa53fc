/*
 * Shows each display string as a row with a delete icon. A tap on the icon reports the row's
 * position to OnSubContractorRemoveListener, which does the actual removal. The adapter keeps the
 * caller's list object rather than a copy, so changes the caller makes appear after a notify call
 * such as updateData.
 */
package com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.interfaces.OnSubContractorRemoveListener;

import java.util.ArrayList;

public class SubContractorListAdapter extends RecyclerView.Adapter<SubContractorListAdapter.DashboardHolder> {


    Activity activity;
    OnSubContractorRemoveListener onSubContractorRemoveListener;

   ArrayList<String> arrContractorList;

    public SubContractorListAdapter(Activity activity, ArrayList<String> arrContractorList, OnSubContractorRemoveListener onSubContractorRemoveListener) {
        this.activity = activity;
        this.onSubContractorRemoveListener = onSubContractorRemoveListener;
        // The list is kept by reference. ContractorsScreen passes its own arrSubContractorList
        // here.
        this.arrContractorList = arrContractorList;

    }

    @Override
    public DashboardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.cell_sub_contractor_details, parent, false);
        return new DashboardHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardHolder holder, final int position) {
        holder.txtContractorName.setText(arrContractorList.get(position));
        holder.icDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed when the row is bound. After a removal, updateData's full
                // refresh rebinds every row, so each icon reports its new index.
                onSubContractorRemoveListener.onRemovedSubContractor(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrContractorList.size();
    }

    void updateData(ArrayList<String> arrList) {
        arrContractorList = arrList;
        // This redraws every row without item animations.
        notifyDataSetChanged();
    }

    static class DashboardHolder extends RecyclerView.ViewHolder {
        TextView txtContractorName;

        ImageView icDelete;

        DashboardHolder(View itemView) {
            super(itemView);
            // Fills txtContractorName and icDelete from the inflated row by view id.
            ButterKnife.bind(this, itemView);
        }
    }
}
