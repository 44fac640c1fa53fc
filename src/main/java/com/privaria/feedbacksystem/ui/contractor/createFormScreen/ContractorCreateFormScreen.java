/*
 * Shows the contractor a start screen with the company name stored in preferences and two choices:
 * skip to the dashboard, or open the contractor details screen tagged as the create-contractor
 * flow. The activity is itself the click listener for both layouts. Its view fields are assigned
 * by ContractorCreateFormScreen_ViewBinding, and onCreate reads them only after super.onCreate
 * returns.
 */
package com.privaria.feedbacksystem.ui.contractor.createFormScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen.ContractorsScreen;
import com.privaria.feedbacksystem.ui.contractor.dashboard.ContractorDashboardScreen;
import com.pixplicity.easyprefs.library.Prefs;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_TYPE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_CREATE_CONTRACTOR;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.CONTRACTOR_COMPANY;

public class ContractorCreateFormScreen extends BaseActivity {

    LinearLayout loutSkip;
    TextView txtContractorCompanyName;
    LinearLayout loutCreateFormView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loutSkip.setOnClickListener(this);
        loutCreateFormView.setOnClickListener(this);
        // The empty default means the company line shows blank when no company has been stored,
        // rather than failing.
        String company = Prefs.getString(CONTRACTOR_COMPANY, "");
        txtContractorCompanyName.setText(company);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the bound fields, so a click from any other view
        // does nothing.
        if(v==loutSkip){
            startActivity(new Intent(this,ContractorDashboardScreen.class));
        }else if (v== loutCreateFormView){
            Intent intent = new Intent(this, ContractorsScreen.class);
            // The view-type extra tells ContractorsScreen which flow opened it; the dashboard
            // opens the same screen with a different value for re-submits.
            intent.putExtra(EXTRAA_VIEW_TYPE, FROM_CREATE_CONTRACTOR);
            startActivity(intent);
        }
    }
}
