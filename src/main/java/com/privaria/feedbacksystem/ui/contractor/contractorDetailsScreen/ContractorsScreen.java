/*
 * Collects a work category and a list of sub-contractor names, then opens
 * SiteWorkPermitFormsActivity with them as intent extras. The mode comes from the EXTRAA_VIEW_TYPE
 * extra. In dashboard and resubmit modes, a permit record arrives as JSON in EXTRAA_VIEW_DATA, and
 * its category and names are filled in. Dashboard mode also blocks adding, removing and changing
 * the category. Names are kept in two lists that stay aligned by index: display strings shared
 * with SubContractorListAdapter, and SubContractorDetails objects that are later serialized. Each
 * tap on the category field fetches the categories from the server again and shows them in a
 * filterable dialog.
 */
package com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.privaria.feedbacksystem.data.SubContractorDetails;
import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseDataModel;
import com.privaria.feedbacksystem.data.permitDetails.SubContractorList;
import com.privaria.feedbacksystem.data.permitDetails.WorkPermitResponseModel;
import com.privaria.feedbacksystem.data.siteList.SiteListResponseModel;
import com.privaria.feedbacksystem.helpers.StringUtils;
import com.privaria.feedbacksystem.interfaces.OnSubContractorRemoveListener;
import com.privaria.feedbacksystem.interfaces.RecyclerViewItemClickListener;
import com.privaria.feedbacksystem.network.RetrofitClient;
import com.privaria.feedbacksystem.network.RetrofitInterface;
import com.privaria.feedbacksystem.ui.formsScreen.SiteWorkPermitFormsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CATEGORY_ID;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_CONTRACTOR_LIST;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_DATA;
import static com.privaria.feedbacksystem.helpers.ConstantClass.EXTRAA_VIEW_TYPE;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_CONTRACTOR_RE_SUBMIT;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_CREATE_CONTRACTOR;
import static com.privaria.feedbacksystem.helpers.ConstantClass.FROM_DASHBOARD;
import static com.privaria.feedbacksystem.helpers.PreferenceKeys.USER_ID;

public class ContractorsScreen extends BaseActivity implements RecyclerViewItemClickListener, OnSubContractorRemoveListener {
    RecyclerView recyclerViewContractorCategory;
    RecyclerView recyclerViewCurrentWorkers;
    EditText edtFirstName;
    EditText edtLastName;
    LinearLayout loutAddContractor;
    LinearLayout loutAddContractorNextSection;
    LinearLayout loutSelectCategory;
    EditText edtSelectCategory;
    /**
     * The display strings for the worker list. This is the same list object the adapter holds, and
     * each index matches the same index in arrSubContractorDetails.
     */
    ArrayList<String> arrSubContractorList = new ArrayList<>();
    /**
     * The separate first and last names, in the same order as arrSubContractorList. Every add and
     * remove must change both lists at the same index.
     */
    ArrayList<SubContractorDetails> arrSubContractorDetails = new ArrayList<>();
    /**
     * An empty value means no category is chosen yet, and validate refuses to continue in create
     * mode. The value is set by the dialog, by displayAllData, or by onItemSelectedClickListener.
     */
    String selectedCategoryId = "";
    ArrayList<SiteListResponseModel> arrCategoryList = new ArrayList<>();
    String cameFrom = "";
    /**
     * The raw permit JSON from the intent. It is forwarded unchanged to the next screen in
     * dashboard and resubmit modes.
     */
    String arrItemDetailsData = "";
    PermitDetailsResponseDataModel arrItemDetails;
    private String categoryID = "";
    private String contractorList = "";
    SubContractorListAdapter subContractorListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields must already be bound when super.onCreate returns, because
        // setUpRecyclerView uses them at once. The adapters are attached before getIntentData, so
        // rows filled in by displayAllData go into an adapter that is already in place.
        super.onCreate(savedInstanceState);
        setUpRecyclerView();
        setUpAdapter();
        setUpSubContractorAdapter();
        getIntentData();
        loutAddContractor.setOnClickListener(this);
        loutAddContractorNextSection.setOnClickListener(this);
        StringUtils.setEditTextNonEditable(edtSelectCategory);
        editTextAutoHideKeyboard();
        edtSelectCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In dashboard mode the category stays as loaded from the record, so tapping does
                // nothing.
                if (!cameFrom.equals(FROM_DASHBOARD))
                    getCateGoryList();
            }
        });
        loutSelectCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cameFrom.equals(FROM_DASHBOARD))
                    getCateGoryList();
            }
        });

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.contractor_add_screen;
    }

    private void getIntentData() {
        if (getIntent() != null) {
            // This replaces the empty default. Every later mode check compares against this value.
            cameFrom = getIntent().getStringExtra(EXTRAA_VIEW_TYPE);
            categoryID = getIntent().getStringExtra(EXTRAA_CATEGORY_ID);
            contractorList = getIntent().getStringExtra(EXTRAA_CONTRACTOR_LIST);
            // Only these two modes carry a permit record. Any other mode starts with no category
            // and no workers.
            if (cameFrom.equals(FROM_DASHBOARD) || cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT)) {
                arrItemDetailsData = getIntent().getStringExtra(EXTRAA_VIEW_DATA);
                Gson gson = new Gson();
                Type type = new TypeToken<PermitDetailsResponseDataModel>() {
                }.getType();
                // Gson builds the whole model from the JSON string. The null check below skips
                // prefilling when nothing was parsed.
                arrItemDetails = gson.fromJson(arrItemDetailsData, type);
                if (arrItemDetails != null) {
                    displayAllData();
                }
            }

        }
    }

    /**
     * The category name is trimmed and its id copied. Each saved sub-contractor is replayed
     * through addSubContractor, so both lists and the adapter fill exactly as they would from
     * manual entry.
     */
    private void displayAllData() {
        WorkPermitResponseModel workPermitResponseModel = arrItemDetails.getWork_permit();
        edtSelectCategory.setText(workPermitResponseModel.getCategory_name().trim());
        selectedCategoryId = workPermitResponseModel.getCategory_id();
        for (int i = 0; i < arrItemDetails.getSub_contractors().size(); i++) {
            SubContractorList subDetails = arrItemDetails.getSub_contractors().get(i);
            addSubContractor(subDetails.getFirst_name(), subDetails.getSur_name());
        }
        // Resubmit mode leaves the name fields editable so more workers can be added. Dashboard
        // mode locks them.
        if (cameFrom.equals(FROM_DASHBOARD)) {
            StringUtils.setEditTextNonEditable(edtFirstName);
            StringUtils.setEditTextNonEditable(edtLastName);
        }

    }

    private void getCateGoryList() {
        // The progress bar is hidden again in both callbacks. This covers success, a non-2xx
        // response and a network failure.
        showProgressBar();
        // The user id is sent as a plain-text request body, with "0" when no USER_ID is stored.
        retrofit2.Call<List<SiteListResponseModel>> call = RetrofitClient.getRetrofit().create(RetrofitInterface.class)
                .getCategoryList(RequestBody.create(MediaType.parse("text/plain"), Prefs.getString(USER_ID, "0")));
        call.enqueue(new Callback<List<SiteListResponseModel>>() {
            @Override
            public void onResponse(retrofit2.Call<List<SiteListResponseModel>> call, Response<List<SiteListResponseModel>> response) {
                // A non-successful HTTP response leaves arrCategoryList unchanged, shows no
                // message and opens no dialog.
                if (response.isSuccessful()) {
                    arrCategoryList.clear();
                    if (response.body() != null) {
                        arrCategoryList.addAll(response.body());
                        // The dialog opens only when the server returned a body. With a successful
                        // empty body the list is cleared and nothing is shown.
                        setUpCategoryView();
                    }
                }
                hideProgressBar();

            }

            @Override
            public void onFailure(retrofit2.Call<List<SiteListResponseModel>> call, Throwable t) {
                t.printStackTrace();
                hideProgressBar();
                showToastMessage("Something went wrong");
            }
        });
    }

    private void setUpCategoryView() {
        final Dialog dialog = new Dialog(ContractorsScreen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.searchview);
        // The dialog fills the whole screen. Its rows come from arrCategoryList names in server
        // order.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final ListView listView = dialog.findViewById(R.id.listView1);
        TextView textview = dialog.findViewById(R.id.header);
        textview.setText("Select Category");
        Button cancel = dialog.findViewById(R.id.cancel);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ContractorsScreen.this,
                android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < arrCategoryList.size(); i++) {
            arrayAdapter.add(arrCategoryList.get(i).getName());
        }

        listView.setAdapter(arrayAdapter);
        EditText search = dialog.findViewById(R.id.search);
        search.setHint("Search Name or scroll down");
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // When user changed the Text
                arrayAdapter.getFilter().filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Because the list may be filtered, the tapped text is matched by name instead of
                // by position. Matching ignores case, and the first match wins. For example, if
                // "Electrical" and "electrical" both exist, the id of the earlier one is used.
                String value = listView.getItemAtPosition(position).toString();
                for (int i = 0; i < arrCategoryList.size(); i++) {
                    if (arrCategoryList.get(i).getName().equalsIgnoreCase(value)) {
                        edtSelectCategory.setText(arrCategoryList.get(i).getName());
                        selectedCategoryId = arrCategoryList.get(i).getId();
                        break;
                    }
                }
                // The dialog closes even when no name matched, leaving the previous selection in
                // place.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void setUpSubContractorAdapter() {
        subContractorListAdapter = new SubContractorListAdapter(ContractorsScreen.this,
                arrSubContractorList, this);
        recyclerViewCurrentWorkers.setAdapter(subContractorListAdapter);
    }


    private void setUpAdapter() {
        // Taps in this adapter come back to onItemSelectedClickListener.
        ContractorCategoryAdapter contractorCategoryAdapter = new ContractorCategoryAdapter(this, this);
        recyclerViewContractorCategory.setAdapter(contractorCategoryAdapter);
    }

    private void setUpRecyclerView() {
        // Categories scroll sideways and workers scroll down.
        recyclerViewContractorCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCurrentWorkers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View view) {
        // Create mode must pass validation first. Dashboard and resubmit modes skip validation and
        // forward their own view type together with the original record JSON. This screen stays
        // open in those modes, unlike create mode.
        if (view == loutAddContractorNextSection) {
            if (!cameFrom.equals(FROM_DASHBOARD) && !cameFrom.equals(FROM_CONTRACTOR_RE_SUBMIT))
                validate();
            else {
                // With no workers this still yields an object holding an empty subcontractors_list
                // array. Create mode sends "" instead.
                String finalContractorList = getSubContractorList();
                Intent intent = new Intent(this, SiteWorkPermitFormsActivity.class);
                intent.putExtra(EXTRAA_VIEW_TYPE, cameFrom);
                intent.putExtra(EXTRAA_CATEGORY_ID, selectedCategoryId);
                intent.putExtra(EXTRAA_CONTRACTOR_LIST, finalContractorList);
                intent.putExtra(EXTRAA_VIEW_DATA, arrItemDetailsData);
                startActivity(intent);
            }
        } else if (view == loutAddContractor) {
            // Dashboard mode is read-only, so new names are ignored.
            if (!cameFrom.equals(FROM_DASHBOARD))
                checkAddSubContractorValidation();
        }
    }

    private void validate() {
        // The category is checked first. With no workers the list extra is "" rather than JSON.
        // With two workers it becomes {"subcontractors_list":[{…},{…}]}.
        if (selectedCategoryId.isEmpty())
            showToastMessage("Please select work category");
        else if (arrSubContractorList.isEmpty()) {
            redirectToNextPage("");
        } else {
            String finalContractorList = getSubContractorList();
            redirectToNextPage(finalContractorList);
        }
    }

    private void redirectToNextPage(String finalContractorList) {
        Intent intent = new Intent(ContractorsScreen.this, SiteWorkPermitFormsActivity.class);
        // The view type is always FROM_CREATE_CONTRACTOR here. The screen finishes afterwards, so
        // going back from the forms does not return to it.
        intent.putExtra(EXTRAA_VIEW_TYPE, FROM_CREATE_CONTRACTOR);
        intent.putExtra(EXTRAA_CATEGORY_ID, selectedCategoryId);
        intent.putExtra(EXTRAA_CONTRACTOR_LIST, finalContractorList);
        startActivity(intent);
        finish();
    }

    private void checkAddSubContractorValidation() {
        // Both names are required. The fields are cleared only after both pass, so text typed
        // before a failed check is kept.
        if (StringUtils.checkEmptyEditText(edtFirstName)) {
            showToastMessage("Please enter first name");
        } else if (StringUtils.checkEmptyEditText(edtLastName)) {
            showToastMessage("Please enter last name");
        } else {
            // Names are trimmed before storage, so " Ann " is saved as "Ann".
            String firstName = edtFirstName.getText().toString().trim();
            String sureName = edtLastName.getText().toString().trim();
            edtFirstName.setText("");
            edtLastName.setText("");
            addSubContractor(firstName, sureName);
        }
    }


    /**
     * The list shows each worker as one string; the names are kept apart as well, since either may
     * hold a space.
     */
    private void addSubContractor(String firstName, String sureName) {
        // The keyboard closes after each add so the refreshed list stays visible.
        hideKeyBoard();
        SubContractorDetails subDetails = new SubContractorDetails();
        subDetails.setFirst_name(firstName);
        subDetails.setSur_name(sureName);
        arrSubContractorDetails.add(subDetails);
        arrSubContractorList.add(StringUtils.concatTwoStringValues(firstName, sureName));
        updateSubContractorAdapter();

    }

    /**
     * Builds {"subcontractors_list":[{first_name, sur_name}, ...]} from the names as entered.
     * Returns null if the JSON step fails.
     */
    private String getSubContractorList() {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<SubContractorDetails>>() {
        }.getType();
        // Gson uses SubContractorDetails' field names as the JSON keys.
        String finalSubContraListData = gson.toJson(arrSubContractorDetails, type);
        try {
            JSONObject fin = new JSONObject();
            // The JSON string is parsed back into a JSONArray so it nests as a real array under
            // subcontractors_list. Putting the string directly would nest it as quoted text.
            JSONArray eventArray = new JSONArray(finalSubContraListData);
            fin.put("subcontractors_list", eventArray);
            return fin.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    private void updateSubContractorAdapter() {
        // The adapter already holds this same list object. Passing it again mainly triggers a full
        // redraw.
        if (subContractorListAdapter != null)
            subContractorListAdapter.updateData(arrSubContractorList);
    }

    @Override
    public void onItemSelectedClickListener(int pos) {
        // The tapped position is stored as text, so the third item gives "2".
        selectedCategoryId = String.valueOf(pos);
    }

    @Override
    public void onRemovedSubContractor(int pos) {
        // In dashboard mode delete taps are ignored. Otherwise the same index is removed from both
        // lists so they stay aligned.
        if (!cameFrom.equals(FROM_DASHBOARD)) {
            arrSubContractorList.remove(pos);
            arrSubContractorDetails.remove(pos);
            updateSubContractorAdapter();
        }

    }

    private void editTextAutoHideKeyboard() {
    }
}
