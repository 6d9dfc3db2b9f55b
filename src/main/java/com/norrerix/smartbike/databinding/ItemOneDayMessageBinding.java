/*
 * Binds an item_one_day_message block: a LinearLayout root with a date label and a nested
 * RecyclerView. inflate creates the view and delegates to bind, which looks up rcv_message and
 * then text_date. bind returns a binding with both, or throws naming the first id it could not
 * find.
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

public final class ItemOneDayMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested RecyclerView; this binding only stores the reference and sets neither its adapter nor
     * its layout manager.
     */
    @NonNull
    public final RecyclerView rcvMessage;

    @NonNull
    public final TextView textDate;

    private ItemOneDayMessageBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rcvMessage, @NonNull TextView textDate) {
        this.rootView = rootView;
        this.rcvMessage = rcvMessage;
        this.textDate = textDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOneDayMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for LayoutParams during inflation; the view is added to it
     * afterwards only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ItemOneDayMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_one_day_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOneDayMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rcv_message is searched first, so if both views are absent the message names
            // rcv_message, not text_date.
            id = R.id.rcv_message;
            RecyclerView rcvMessage = ViewBindings.findChildViewById(rootView, id);
            if (rcvMessage == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
            return new ItemOneDayMessageBinding((LinearLayout) rootView, rcvMessage, textDate);
        }
        // id still holds whichever lookup returned null, and getResourceName turns it into a
        // readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
