/*
 * Lists work permits as cards, one per PermitDetailsResponseDataModel, reading each card's fields
 * from its work permit. Each card nests a list of that permit's sub-contractors. The permit status
 * drives the status label, the card's background colour, whether the signed-out date shows and
 * whether the check icon shows. A tap on a card sends its position to the OnFormSelectedListener,
 * which looks the permit up in its own data. updateData replaces the list and redraws all cards.
 */
package com.privaria.feedbacksystem.ui.regionManager.dashboard;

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

    ArrayList<PermitDetailsResponseDataModel> arrPermitDetails;

    /**
     * Keeps the given list by reference, so the caller and the adapter see the same entries.
     */
    public DashboardListAdapter(Activity activity, OnFormSelectedListener onFormSelectedListener, ArrayList<PermitDetailsResponseDataModel> arrPermitDetails) {
        this.activity = activity;
        this.onFormSelectedListener = onFormSelectedListener;
        this.arrPermitDetails = arrPermitDetails;

    }

    @Override
    public DashboardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.cell_dashboard_list, parent, false);
        return new DashboardHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardHolder holder, final int position) {
        WorkPermitResponseModel workPermitResponseModel = arrPermitDetails.get(position).getWork_permit();
        // Permit ids get a fixed "AMZ " prefix, so id 120 reads "AMZ 120".
        holder.txtPermitId.setText("AMZ " + workPermitResponseModel.getWork_permit_id());
        holder.txtContractorName.setText(workPermitResponseModel.getContractor_name());
        holder.txtContractorCompanyName.setText(workPermitResponseModel.getContractor_company());
        holder.txtContactNo.setText(workPermitResponseModel.getContractor_contact_no());
        holder.txtContractorSite.setText(workPermitResponseModel.getSite_name());

        // The label string and the date are joined with nothing in between, so any spacing must
        // come from the string resource; the same holds for the signed-out line.
        holder.txtDateStarted.setText(activity.getString(R.string.date_signed_in) + workPermitResponseModel.getDate_created());

        holder.txtDateSignedOut.setText(activity.getString(R.string.date_signed_out) + workPermitResponseModel.getDate_modified());
        // The status text and the check icon are set on every bind because cards are recycled, and
        // otherwise a card would keep the previous permit's state. The icon compares the
        // lower-cased status, and INVISIBLE keeps its space so the card's layout does not shift.
        holder.txtStatus.setText(AdapterUtils.getSitePermitStatus(workPermitResponseModel.getStatus(), activity));
        // Status "3" marks the permit as completed
        holder.icCheck.setVisibility(workPermitResponseModel.getStatus().toLowerCase().equals(FORM_STATUS_APPROVED) ? View.VISIBLE : View.INVISIBLE);

        holder.loutContractorDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only the position; the listener finds the permit itself.
                onFormSelectedListener.openForm(position);
            }
        });

        // Each bind gives the nested list a new layout manager and a new SubContractorListAdapter
        // over this permit's sub-contractors, so a recycled card never shows another permit's
        // entries.
        setUpRecyclerView(holder.rcvSubContractorList, arrPermitDetails.get(position).getSub_contractors());

        // The background colour and the signed-out date visibility are reset from the status on
        // every bind, for the same recycling reason.
        AdapterUtils.setUpBackgroundColor(holder.loutContractorDashboard, workPermitResponseModel.getStatus(), activity);

        AdapterUtils.setVisibilitySignedOutDate(holder.txtDateSignedOut, workPermitResponseModel.getStatus());
    }


    @Override
    public int getItemCount() {
        return arrPermitDetails.size();
    }

    private void setUpRecyclerView(RecyclerView rcvSubContractorList, ArrayList<SubContractorList> arrSubContractorList) {
        rcvSubContractorList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The third SubContractorListAdapter argument is passed as null for every card.
        rcvSubContractorList.setAdapter(new SubContractorListAdapter(activity, arrSubContractorList, null));
    }

    /**
     * Package-private, so only callers in this package can swap the list. notifyDataSetChanged is
     * needed even when the same list instance comes back after being changed in place.
     */
    void updateData(ArrayList<PermitDetailsResponseDataModel> arrPermitDetails) {
        this.arrPermitDetails = arrPermitDetails;
        notifyDataSetChanged();
    }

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

        /**
         * Finds each view of the card once per holder, so binding does no lookups.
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
