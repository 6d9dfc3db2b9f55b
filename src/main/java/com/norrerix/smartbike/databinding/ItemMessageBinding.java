/*
 * Binds an item_message row: a LinearLayout root with name and time text views. Views come from
 * inflate, which defers to bind, or are passed to bind directly. bind finds text_name and then
 * text_time, and builds the binding only when both exist.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textTime;

    /**
     * Private; bind is the only place instances are made, and only after both lookups succeed.
     */
    private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView textName,
            @NonNull TextView textTime) {
        this.rootView = rootView;
        this.textName = textName;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes LayoutParams during inflation; the row joins the parent through
     * addView only when attachToParent is true.
     */
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        int id;
        // text_name is checked before text_time, so if both are absent the error names text_name.
        missingId: {
            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            // Casting to LinearLayout requires that type as the layout root, else
            // ClassCastException.
            return new ItemMessageBinding((LinearLayout) rootView, textName, textTime);
        }
        // Converts the integer id into its readable resource name so the exception identifies
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
