/*
 * Binds an item_one_day_history block: a LinearLayout root with a date label and a nested
 * RecyclerView. inflate produces the view and passes it to bind, which looks up rcv_history_detail
 * and then text_date. bind returns a binding holding both, or throws naming the first missing id.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemOneDayHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested list; the binding only holds the reference, and nothing here sets its adapter or
     * layout manager.
     */
    @NonNull
    public final RecyclerView rcvHistoryDetail;

    @NonNull
    public final TextView textDate;

    private ItemOneDayHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcvHistoryDetail, @NonNull TextView textDate) {
        this.rootView = rootView;
        this.rcvHistoryDetail = rcvHistoryDetail;
        this.textDate = textDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOneDayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the parent only shapes LayoutParams, then adds the view to parent
     * only if attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemOneDayHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_one_day_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOneDayHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is rcv_history_detail then text_date; the first null ends the search
            // with id left at that value.
            id = R.id.rcv_history_detail;
            RecyclerView rcvHistoryDetail = ViewBindings.findChildViewById(rootView, id);
            if (rcvHistoryDetail == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemOneDayHistoryBinding((LinearLayout) rootView, rcvHistoryDetail, textDate);
        }
        // Example: with the RecyclerView present but text_date absent, id equals R.id.text_date
        // here and the message names text_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
