/*
 * Lets a signed-in user pick a cluster and then open site selection. Tapping the cluster field
 * fetches the user's clusters and shows their names in a searchable single-choice dialog. Picking
 * a name stores its id and shows the name in the field. Tapping the next layout starts
 * SiteSelectionScreen with that id and then resets the choice, so every visit needs a fresh pick.
 */
package com.privaria.feedbacksystem.ui.phostersAdmin.clusterSelectionScreen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.BaseActivity;
import com.privaria.feedbacksystem.data.siteList.SiteListResponseModel;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.privaria.feedbacksystem.ui.phostersAdmin.siteSelectionScreen.SiteSelectionScreen;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CATEGORY_ID;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_NAME;

public class ClusterSelectionActivity extends BaseActivity {
    LinearLayout loutClusterSelectedNext;
    TextView txtClusterView;
    TextView txtWelcomeText;

    /**
     * Holds the clusters from the latest successful fetch. The dialog's names and the name-to-id
     * lookup both read this list.
     */
    ArrayList<SiteListResponseModel> arrClusterList = new ArrayList<>();
    /**
     * Holds the chosen cluster's id, or the sentinel "-1" while none is chosen; onClick refuses to
     * navigate while it holds "-1".
     */
    private String selectedClusterId = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Routes taps to this activity's onClick override below. The view fields are assigned only
        // by ClusterSelectionActivity_ViewBinding, and they must already be set here or these
        // calls throw.
        loutClusterSelectedNext.setOnClickListener(this);


        txtClusterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is fetched again on every tap and is never cached.
                getClusterDetails();
            }
        });

        // When no user name is stored, this shows "Welcome " followed by nothing.
        txtWelcomeText.setText(String.format("Welcome %s", Prefs.getString(USER_NAME, "")));


    }

    private void getClusterDetails() {
        showProgressBar();
        RetrofitInterface apiInterface = RetrofitClient.getRetrofit().create(RetrofitInterface.class);
        // Sends the user id as a plain-text body, or "0" when none is stored.
        Call<List<SiteListResponseModel>> call = apiInterface.getClusterLists(
                RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(USER_ID, "0")));

        call.enqueue(new Callback<List<SiteListResponseModel>>() {
            @Override
            public void onResponse(Call<List<SiteListResponseModel>> call, Response<List<SiteListResponseModel>> response) {
                // An unsuccessful response keeps the old list and shows no dialog or message. A
                // successful response with a null body empties the list and also shows no dialog.
                if (response.isSuccessful()) {
                    arrClusterList.clear();
                    if (response.body() != null) {
                        arrClusterList.addAll(response.body());
                        setUpClustersView();
                    }
                }
                // Runs on every response path, so the progress bar shown before the call is
                // hidden.
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<List<SiteListResponseModel>> call, Throwable t) {
                t.printStackTrace();
                hideProgressBar();
                showToastMessage("Something went wrong");
            }
        });
    }

    /**
     * Builds a new dialog on each call from arrClusterList as it stands now.
     */
    private void setUpClustersView() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.searchview);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final ListView lv = dialog.findViewById(R.id.listView1);

        TextView textViewHeader = dialog.findViewById(R.id.header);
        textViewHeader.setText("Select Category");

        Button button = dialog.findViewById(R.id.cancel);
        Button submitButton = dialog.findViewById(R.id.btnSubmit);


        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < arrClusterList.size(); i++) {
            arrayAdapter.add(arrClusterList.get(i).getName());
        }

        lv.setAdapter(arrayAdapter);

        EditText search = dialog.findViewById(R.id.search);
        search.setHint("Search Name or scroll down");
        search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering moves names to new positions, so adapter positions stop matching
                // arrClusterList indices.
                arrayAdapter.getFilter().filter(s.toString());
            }

        });

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {

                // Example: with clusters North and South, typing "so" leaves only South at
                // position 0. The name is read here, and the loop finds it at index 1 to take its
                // id. Matching ignores case and stops at the first hit, so among names that differ
                // only in case, the earliest id wins.
                String data = lv.getItemAtPosition(position).toString();


                for (int i = 0; i < arrClusterList.size(); i++) {
                    if (arrClusterList.get(i).getName().equalsIgnoreCase(data)){
                        txtClusterView.setText(arrClusterList.get(i).getName());
                        selectedClusterId=arrClusterList.get(i).getId();
                        break;
                    }
                }


                dialog.dismiss();

            }

        });

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only taps on the next layout are handled; other views are ignored.
        if (v == loutClusterSelectedNext) {
            if (!selectedClusterId.equals("-1")) {
                Intent intent = new Intent(ClusterSelectionActivity.this, SiteSelectionScreen.class);
                intent.putExtra(EXTRAA_CATEGORY_ID, selectedClusterId);
                startActivity(intent);

                // Clearing the choice means a return to this screen needs a new pick.
                selectedClusterId = "-1";
                txtClusterView.setText("Choose your cluster");
            } else {
                showToastMessage("Please select cluster");

            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_clustor_selection;
    }
}
