/*
 * Binds the activity_bind_manager layout to a nested toolbar binding and a RecyclerView under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind looks up
 * layout_toolbar and then rcv_bind_bike, wraps the toolbar in LayoutAppBarBinding, and builds the
 * binding only when both are present; otherwise it throws with the name of the first missing id.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityBindManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutAppBarBinding layoutToolbar;

    @NonNull
    public final RecyclerView rcvBindBike;

    private ActivityBindManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutAppBarBinding layoutToolbar, @NonNull RecyclerView rcvBindBike) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.rcvBindBike = rcvBindBike;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false, so inflation only borrows layout params from parent. Attaching
        // happens through addView, which needs parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_bind_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindManagerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

            // Reached only after the toolbar was found and bound; if the list is absent, the
            // message names rcv_bind_bike.
            id = R.id.rcv_bind_bike;
            RecyclerView rcvBindBike = ViewBindings.findChildViewById(rootView, id);
            if (rcvBindBike == null) {
                break missingId;
            }

            // The cast assumes rootView is this layout's ConstraintLayout root; any other view
            // type throws ClassCastException.
            return new ActivityBindManagerBinding((ConstraintLayout) rootView, binding_layoutToolbar,
                    rcvBindBike);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
