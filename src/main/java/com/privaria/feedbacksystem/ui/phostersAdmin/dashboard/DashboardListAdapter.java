/*
 * Binds one dashboard card per permit record to a RecyclerView. Each card shows the work permit's
 * fields, a status label, and a background and check mark that depend on the status. It also shows
 * a nested vertical list of the record's sub-contractors. Tapping a card reports its bound
 * position to the OnFormSelectedListener, and updateData swaps in a new list and redraws every
 * card.
 */
package com.privaria.feedbacksystem.ui.phostersAdmin.dashboard;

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
    OnFormSelectedListener onFormSelectedListener;
    /**
     * Held by reference rather than copied, and read directly by getItemCount and
     * onBindViewHolder, so it must not be null. Changes to it appear only after a notify call such
     * as the one in updateData.
     */
    ArrayList<PermitDetailsResponseDataModel> arrPermitDetails;

    public DashboardListAdapter(Activity activity, OnFormSelectedListener onFormSelectedListener, ArrayList<PermitDetailsResponseDataModel> arrPermitDetails) {
        this.activity = activity;
        this.onFormSelectedListener = onFormSelectedListener;
        this.arrPermitDetails = arrPermitDetails;
    }

    @Override
    public DashboardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, because RecyclerView
        // attaches the view itself.
        View listItem = LayoutInflater.from(activity).inflate(R.layout.cell_dashboard_list, parent, false);
        return new DashboardHolder(listItem);
    }

    @Override
    public void onBindViewHolder(DashboardHolder holder, final int position) {
        // Each record needs a non-null work permit, and that permit's status must be non-null
        // because it is lower-cased below.
        WorkPermitResponseModel work_permit = arrPermitDetails.get(position).getWork_permit();
        // Example: a permit id of 42 is shown as "AMZ 42".
        holder.txtPermitId.setText("AMZ "+work_permit.getWork_permit_id());
        holder.txtContractorName.setText(work_permit.getContractor_name());
        holder.txtContractorCompanyName.setText(work_permit.getContractor_company());
        holder.txtContactNo.setText(work_permit.getContractor_contact_no());
        holder.txtContractorSite.setText(work_permit.getSite_name());
        // The date texts are the string resource followed directly by the raw date, with no
        // separator added here.
        holder.txtDateStarted.setText(activity.getString(R.string.date_signed_in)+work_permit.getDate_created());
        holder.txtDateSignedOut.setText(activity.getString(R.string.date_signed_out)+work_permit.getDate_modified());

        holder.txtStatus.setText(AdapterUtils.getSitePermitStatus(work_permit.getStatus(), activity));

        // Shows the check only when the lower-cased status equals FORM_STATUS_APPROVED. INVISIBLE,
        // rather than GONE, keeps the icon's space in the layout.
        holder.icCheck.setVisibility(work_permit.getStatus().toLowerCase().equals(FORM_STATUS_APPROVED) ? View.VISIBLE : View.INVISIBLE);

        // A new listener is set on every bind, so a recycled holder reports the position it was
        // last bound to.
        holder.loutContractorDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFormSelectedListener.openForm(position);
            }
        });

        // Each bind gives the nested list a fresh layout manager and adapter for this record's
        // sub-contractors.
        setUpRecyclerView(holder.rcvSubContractorList, arrPermitDetails.get(position).getSub_contractors());

        // Background and signed-out date visibility are also set on every bind, because recycled
        // holders keep whatever the previous record left.
        AdapterUtils.setUpBackgroundColor(holder.loutContractorDashboard, work_permit.getStatus(), activity);
        AdapterUtils.setVisibilitySignedOutDate(holder.txtDateSignedOut, work_permit.getStatus());
    }

    @Override
    public int getItemCount() {
        return arrPermitDetails.size();
    }

    private void setUpRecyclerView(RecyclerView rcvSubContractorList, ArrayList<SubContractorList> arrSubContractorList) {
        rcvSubContractorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        SubContractorListAdapter subContractorListAdapter = new SubContractorListAdapter(activity, arrSubContractorList, null);
        rcvSubContractorList.setAdapter(subContractorListAdapter);
    }

    /**
     * Replaces the list reference and redraws all cards, without per-item change animations.
     */
    void updateData(ArrayList<PermitDetailsResponseDataModel> arrPermitDetails) {
        this.arrPermitDetails = arrPermitDetails;
        notifyDataSetChanged();
    }

    /**
     * Looks up every view of a card once when the holder is created, so binding reuses these
     * references instead of searching again.
     */
    static class DashboardHolder extends RecyclerView.ViewHolder {

        ImageView imgEye;
        TextView txtPermitId, txtContractorName, txtContactNo, txtDateStarted, txtDateSignedOut, txtDateStartedTime, txtDateCompleted,
                txtDateCompletedTime, txtStatus;
        ImageView icCheck;
        TextView txtContractorCompanyName;
        LinearLayout loutSiteView;
        TextView txtContractorSite, txtDescription;
        LinearLayout loutContractorDetails, loutDateStarted, loutDateCompleted, loutStatus, loutContractorDashboard;
        RecyclerView rcvSubContractorList;

        /**
         * A field whose id is absent from the inflated layout stays null.
         */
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
