/*
 * Binds the activity_bind_bike_list layout to its toolbar, wrapped as a nested
 * LayoutAppBarBinding, and to a RecyclerView. inflate inflates the layout and passes the root to
 * bind. bind finds the toolbar first and then the list, and builds an instance only when both
 * exist; otherwise it throws with the first id it could not find.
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

public final class ActivityBindBikeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutAppBarBinding layoutToolbar;

    @NonNull
    public final RecyclerView rcvBindBike;

    private ActivityBindBikeListBinding(@NonNull ConstraintLayout rootView,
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
    public static ActivityBindBikeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindBikeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here. It receives the root through addView
        // when attachToParent is true, so that flag needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bind_bike_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindBikeListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The toolbar is checked first, so a layout missing both views reports layout_toolbar,
            // never rcv_bind_bike.
            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

            id = R.id.rcv_bind_bike;
            RecyclerView rcvBindBike = ViewBindings.findChildViewById(rootView, id);
            if (rcvBindBike == null) {
                break missingId;
            }

            // rootView must be this layout's ConstraintLayout root; any other type makes the cast
            // throw ClassCastException.
            return new ActivityBindBikeListBinding((ConstraintLayout) rootView, binding_layoutToolbar,
                    rcvBindBike);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
