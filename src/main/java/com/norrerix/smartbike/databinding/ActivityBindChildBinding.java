/*
 * Binds the activity_bind_child layout to a button, an editable text field and a nested toolbar
 * binding. inflate inflates the layout and gives the root to bind. bind checks btn_bind_bike,
 * edit_account and layout_toolbar in that order, wraps the toolbar in LayoutAppBarBinding, and
 * builds the binding only when all three are found. The first absent one ends the call with a
 * NullPointerException that names it.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityBindChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBindBike;

    @NonNull
    public final EditText editAccount;

    @NonNull
    public final LayoutAppBarBinding layoutToolbar;

    private ActivityBindChildBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBindBike,
            @NonNull EditText editAccount, @NonNull LayoutAppBarBinding layoutToolbar) {
        this.rootView = rootView;
        this.btnBindBike = btnBindBike;
        this.editAccount = editAccount;
        this.layoutToolbar = layoutToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach stays false lets the parent shape the root's layout params
        // without adding the root to it. The addView below then attaches it, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bind_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindChildBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is updated ahead of each lookup so a break leaves it naming the missing view. For
            // example, a layout without edit_account throws with id equal to R.id.edit_account and
            // never reaches the toolbar check.
            id = R.id.btn_bind_bike;
            Button btnBindBike = ViewBindings.findChildViewById(rootView, id);
            if (btnBindBike == null) {
                break missingId;
            }

            id = R.id.edit_account;
            EditText editAccount = ViewBindings.findChildViewById(rootView, id);
            if (editAccount == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

            // The cast requires rootView to be this layout's ConstraintLayout root; any other view
            // type throws ClassCastException.
            return new ActivityBindChildBinding((ConstraintLayout) rootView, btnBindBike, editAccount,
                    binding_layoutToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
