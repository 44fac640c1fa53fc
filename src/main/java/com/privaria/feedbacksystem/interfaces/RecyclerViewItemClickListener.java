/*
 * Callback that reports the adapter position of a clicked RecyclerView item.
 */
package com.privaria.feedbacksystem.interfaces;

public interface RecyclerViewItemClickListener {
    void onItemSelectedClickListener(int position);
}
