/*
 * Turns each permit into a card showing its id, contractor details, site, dates and status, with a
 * nested list of sub-contractors. The adapter reads the list it was given by the constructor or by
 * updateData and never changes it. Taps on a card pass the row position to the
 * OnFormSelectedListener, which looks the permit up in its own list. Status also drives the check
 * icon, and AdapterUtils uses it for the status text, background colour and signed-out date
 * visibility.
 */
package com.privaria.feedbacksystem.ui.contractor.dashboard;

import android.app.Activity;
import android.support.annotation.NonNull;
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
     * The list is shared by reference with the dashboard activity, which mutates it before each
     * redraw.
     */
    ArrayList<PermitDetailsResponseDataModel> arrPermitDetails;
    OnFormSelectedListener onFormSelectedListener;

    public DashboardListAdapter(Activity activity, OnFormSelectedListener onFormSelectedListener, ArrayList<PermitDetailsResponseDataModel> arrPermitDetails) {
        this.activity = activity;
        this.arrPermitDetails = arrPermitDetails;
        this.onFormSelectedListener = onFormSelectedListener;
    }


    @NonNull
    @Override
    public DashboardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent supplies
        // the layout params.
        View inflatedView = LayoutInflater.from(activity).inflate(R.layout.cell_dashboard_list, parent, false);
        return new DashboardHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardHolder holder, final int position) {
        // Every field on the card comes from the permit's work_permit part; sub-contractors come
        // from the outer item.
        WorkPermitResponseModel data = arrPermitDetails.get(position).getWork_permit();
        // The id is shown with the fixed prefix "AMZ " put in front of it.
        holder.txtPermitId.setText("AMZ " + data.getWork_permit_id());
        holder.txtContractorName.setText(data.getContractor_name());
        holder.txtContractorCompanyName.setText(data.getContractor_company());
        holder.txtContactNo.setText(data.getContractor_contact_no());
        holder.txtContractorSite.setText(data.getSite_name());
        // Labels from resources are joined directly to the raw server dates; the signed-out line
        // uses date_modified.
        holder.txtDateStarted.setText(activity.getString(R.string.date_signed_in) + data.getDate_created());
        holder.txtDateSignedOut.setText(activity.getString(R.string.date_signed_out) + data.getDate_modified());

        holder.txtStatus.setText(AdapterUtils.getSitePermitStatus(data.getStatus(), activity));
        // The check icon appears only when the lowercased status equals FORM_STATUS_APPROVED;
        // INVISIBLE rather than GONE keeps its space, so rows line up.
        holder.icCheck.setVisibility(
                (data.getStatus().toLowerCase().equals(FORM_STATUS_APPROVED)) ? View.VISIBLE : View.INVISIBLE);
        // The listener is replaced on every bind and captures the position of that bind, which is
        // passed to openForm.
        holder.loutContractorDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFormSelectedListener.openForm(position);
            }
        });
        // A fresh layout manager and adapter are built for the nested list on every bind,
        // including when a cell is recycled.
        setUpRecyclerView(holder.rcvSubContractorList, arrPermitDetails.get(position).getSub_contractors());

        AdapterUtils.setUpBackgroundColor(holder.loutContractorDashboard, data.getStatus(), activity);
        AdapterUtils.setVisibilitySignedOutDate(holder.txtDateSignedOut, data.getStatus());
    }

    /**
     * setup Recycler view for sub contractor
     * @param rcvSubContractorList list view to fill
     * @param arrSubContractorList sub contractors to show
     */
    private void setUpRecyclerView(RecyclerView rcvSubContractorList, ArrayList<SubContractorList> arrSubContractorList) {
        rcvSubContractorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The sub-contractor adapter is given null as its third argument.
        SubContractorListAdapter subContractorListAdapter = new SubContractorListAdapter(activity, arrSubContractorList,null);
        rcvSubContractorList.setAdapter(subContractorListAdapter);
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so an empty list shows no cards.
        return arrPermitDetails.size();
    }

    /**
     * Finds every view of an inflated cell once, so binding a recycled cell does no further
     * lookups.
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

        DashboardHolder(@NonNull View itemView) {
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


    /**
     * update data and notify adapter
     *
     * @param arrPermitDetails new permit list
     */
    void updateData(ArrayList<PermitDetailsResponseDataModel> arrPermitDetails) {
        // Replaces the reference and redraws every row; the dashboard passes its own shared list,
        // so the reference stays the same.
        this.arrPermitDetails = arrPermitDetails;
        notifyDataSetChanged();
    }

}
