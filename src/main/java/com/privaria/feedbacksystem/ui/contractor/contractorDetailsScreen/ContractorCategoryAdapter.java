/*
 * Shows the work categories named in the arr_work_category string array, one tile per entry in
 * array order, and reports taps by position to the listener passed in. The array is read once, in
 * the constructor, so the tile count stays fixed for the adapter's life.
 */
package com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.interfaces.RecyclerViewItemClickListener;

/**
 * The work category tiles; a tap reports the tile's position, which is the category's id.
 */
public class ContractorCategoryAdapter extends RecyclerView.Adapter<ContractorCategoryAdapter.CategoryHolder> {

    Activity activity;
    RecyclerViewItemClickListener recyclerViewItemClickListener;
    String[] arrCategories;

    public ContractorCategoryAdapter(Activity activity, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.activity = activity;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
        // getItemCount and onBindViewHolder both index this array, so positions run from 0 to its
        // length minus one.
        this.arrCategories = activity.getResources().getStringArray(R.array.arr_work_category);
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.cell_contractor_category, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {
        holder.txtCategoryName.setText(arrCategories[position]);
        // The listener is set again on every bind, which replaces the one from the row's previous
        // position when rows are recycled. Only the text view takes taps, not the whole row.
        holder.txtCategoryName.setOnClickListener(v -> recyclerViewItemClickListener.onItemSelectedClickListener(position));
    }

    @Override
    public int getItemCount() {
        return arrCategories.length;
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        TextView txtCategoryName;

        CategoryHolder(View itemView) {
            super(itemView);
            txtCategoryName = itemView.findViewById(R.id.txtCategoryName);
        }
    }
}
