/*
 * Lists work permits as cards in a RecyclerView, each showing permit, contractor, site, date and
 * status details plus a nested list of that permit's subcontractors. onCreateViewHolder inflates a
 * card and DashboardHolder caches its views. onBindViewHolder reads the permit's
 * WorkPermitResponseModel and fills the text. It then sets the check icon, background colour and
 * sign-out date visibility from the status, the last two through AdapterUtils, and builds the
 * nested list. Card taps report the row position to OnFormSelectedListener, and updateData swaps
 * the backing list and rebinds all rows.
 */
package com.privaria.feedbacksystem.ui.siteManager.dashboard;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseDataModel;
import com.privaria.feedbacksystem.data.permitDetails.SubContractorList;
import com.privaria.feedbacksystem.data.permitDetails.WorkPermitResponseModel;
import com.privaria.feedbacksystem.helpers.AdapterUtils;
import com.privaria.feedbacksystem.interfaces.OnFormSelectedListener;
import com.privaria.feedbacksystem.ui.SubContractorListAdapter;

import java.util.ArrayList;

import static com.privaria.feedbacksystem.helpers.ConstantClass.FORM_STATUS_APPROVED;

public class DashboardListAdapter extends RecyclerView.Adapter<DashboardListAdapter.DashboardHolder> {

    Activity activity;
    /**
     * Held by reference, not copied; each entry supplies both the work permit shown on the card
     * and that permit's subcontractor list.
     */
    ArrayList<PermitDetailsResponseDataModel> arrPermitDetails;
    OnFormSelectedListener onFormSelectedListener;

    public DashboardListAdapter(Activity activity, OnFormSelectedListener onFormSelectedListener,
                                ArrayList<PermitDetailsResponseDataModel> arrPermitDetails) {
        this.activity = activity;
        this.onFormSelectedListener = onFormSelectedListener;
        this.arrPermitDetails = arrPermitDetails;
    }

    @Override
    public DashboardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.cell_dashboard_list, parent,
                false);
        return new DashboardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DashboardHolder holder, final int position) {

        WorkPermitResponseModel workPermitResponseModel = arrPermitDetails.get(position).getWork_permit();

        // The permit id is shown after a fixed "AMZ " prefix, so id 42 reads "AMZ 42".
        holder.txtPermitId.setText("AMZ " + workPermitResponseModel.getWork_permit_id());
        holder.txtContractorName.setText(workPermitResponseModel.getContractor_name());
        holder.txtContractorCompanyName.setText(workPermitResponseModel.getContractor_company());
        holder.txtContactNo.setText(workPermitResponseModel.getContractor_contact_no());
        holder.txtContractorSite.setText(workPermitResponseModel.getSite_name());
        // The label text comes from string resources and the date is appended with no separator
        // added here, so any spacing must be part of the resource.
        holder.txtDateStarted.setText(activity.getString(R.string.date_signed_in) + workPermitResponseModel.getDate_created());
        holder.txtDateSignedOut.setText(activity.getString(R.string.date_signed_out) + workPermitResponseModel.getDate_modified());
        holder.txtStatus.setText(AdapterUtils.getSitePermitStatus(workPermitResponseModel.getStatus(), activity));
        // Status is lowercased before it is compared with FORM_STATUS_APPROVED, so only a
        // lowercase constant can match. INVISIBLE rather than GONE keeps the icon's space, so the
        // row layout stays the same whatever the status.
        holder.icCheck.setVisibility(workPermitResponseModel.getStatus().toLowerCase().equals(FORM_STATUS_APPROVED) ? View.VISIBLE : View.INVISIBLE);

        holder.loutContractorDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the listener must index the same list this
                // adapter holds to find the permit.
                onFormSelectedListener.openForm(position);
            }
        });

        // Rebuilt on every bind, since holders are recycled between permits and the nested list
        // must show this position's subcontractors.
        setUpRecyclerView(holder.rcvSubContractorList, arrPermitDetails.get(position).getSub_contractors());
        AdapterUtils.setUpBackgroundColor(holder.loutContractorDashboard, workPermitResponseModel.getStatus(), activity);
        AdapterUtils.setVisibilitySignedOutDate(holder.txtDateSignedOut, workPermitResponseModel.getStatus());

    }
    /**
     * Creates a fresh vertical layout manager and SubContractorListAdapter on each call, replacing
     * whatever a recycled holder had; null is passed as the adapter's third argument.
     */
    private void setUpRecyclerView(RecyclerView rcvSubContractorList, ArrayList<SubContractorList> arrSubContractorList) {
        rcvSubContractorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false));
        SubContractorListAdapter subContractorListAdapter = new SubContractorListAdapter(activity, arrSubContractorList, null);
        rcvSubContractorList.setAdapter(subContractorListAdapter);
    }

    @Override
    public int getItemCount() {
        return arrPermitDetails.size();
    }

    /**
     * Package-private, so only callers in the dashboard package can swap the list;
     * notifyDataSetChanged rebinds every visible card.
     */
    void updateData(ArrayList<PermitDetailsResponseDataModel> arrPermitDetails) {
        this.arrPermitDetails = arrPermitDetails;
        notifyDataSetChanged();
    }

    /**
     * Looks up each view id once per inflated card, so later binds reuse these references instead
     * of searching the view tree.
     */
    static class DashboardHolder extends RecyclerView.ViewHolder {
        ImageView imgEye;
        TextView txtPermitId;
        TextView txtContractorName;
        TextView txtContactNo;
        TextView txtDateStarted;
        TextView txtDateSignedOut;
        TextView txtDateStartedTime;
        TextView txtDateCompleted;
        TextView txtDateCompletedTime;
        TextView txtStatus;
        ImageView icCheck;
        TextView txtContractorCompanyName;
        LinearLayout loutSiteView;
        TextView txtContractorSite;
        TextView txtDescription;
        LinearLayout loutContractorDetails;
        LinearLayout loutDateStarted;
        LinearLayout loutDateCompleted;
        LinearLayout loutStatus;
        LinearLayout loutContractorDashboard;
        RecyclerView rcvSubContractorList;

        DashboardHolder(View itemView) {
            super(itemView);
            imgEye = itemView.findViewById(R.id.imgEye);
            txtPermitId = itemView.findViewById(R.id.txtPermitId);
            txtContractorName = itemView.findViewById(R.id.txtContractorName);
            txtContactNo = itemView.findViewById(R.id.txtContactNo);
            txtDateStarted = itemView.findViewById(R.id.txtDateStarted);
            txtDateSignedOut = itemView.findViewById(R.id.txtDateSignedOut);
            txtDateStartedTime = itemView.findViewById(R.id.txtDateStartedTime);
            txtDateCompleted = itemView.findViewById(R.id.txtDateCompleted);
            txtDateCompletedTime = itemView.findViewById(R.id.txtDateCompletedTime);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            icCheck = itemView.findViewById(R.id.icCheck);
            txtContractorCompanyName = itemView.findViewById(R.id.txtContractorCompanyName);
            loutSiteView = itemView.findViewById(R.id.loutSiteView);
            txtContractorSite = itemView.findViewById(R.id.txtContractorSite);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            loutContractorDetails = itemView.findViewById(R.id.loutContractorDetails);
            loutDateStarted = itemView.findViewById(R.id.loutDateStarted);
            loutDateCompleted = itemView.findViewById(R.id.loutDateCompleted);
            loutStatus = itemView.findViewById(R.id.loutStatus);
            loutContractorDashboard = itemView.findViewById(R.id.loutContractorDashboard);
            rcvSubContractorList = itemView.findViewById(R.id.rcvSubContractorList);

        }
    }
}
