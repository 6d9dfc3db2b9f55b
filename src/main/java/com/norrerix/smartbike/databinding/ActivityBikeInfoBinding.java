/*
 * Ties the activity_bike_info layout to typed references for its ten required child views and one
 * nested toolbar binding. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks each id up under that root in a fixed order, wraps the toolbar view in its own
 * LayoutAppBarBinding, and only then calls the private constructor. The fields are final, so one
 * instance maps one inflated view tree for its whole life.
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

public final class ActivityBikeInfoBinding implements ViewBinding {
    /**
     * Kept private and typed as the layout's LinearLayout root; getRoot returns it with that
     * narrow type, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView editBikeBrand;

    @NonNull
    public final TextView editBikeColor;

    @NonNull
    public final TextView editSetNickname;

    @NonNull
    public final TextView editTerminalSim;

    /**
     * The toolbar is held as its own binding rather than a raw View, so its inner views are
     * reached through that object's fields.
     */
    @NonNull
    public final LayoutAppBarBinding layoutToolbar;

    @NonNull
    public final LinearLayout llBikeBrand;

    @NonNull
    public final LinearLayout llBikeColor;

    @NonNull
    public final LinearLayout llBikeQrcode;

    @NonNull
    public final LinearLayout llChangeMachine;

    @NonNull
    public final LinearLayout llSetNickname;

    @NonNull
    public final LinearLayout llTerminalSim;

    /**
     * Private, so an instance can only come from bind, which has already checked that every
     * argument is non-null.
     */
    private ActivityBikeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView editBikeBrand, @NonNull TextView editBikeColor, @NonNull TextView editSetNickname, @NonNull TextView editTerminalSim, @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout llBikeBrand, @NonNull LinearLayout llBikeColor, @NonNull LinearLayout llBikeQrcode, @NonNull LinearLayout llChangeMachine, @NonNull LinearLayout llSetNickname, @NonNull LinearLayout llTerminalSim) {
        this.rootView = rootView;
        this.editBikeBrand = editBikeBrand;
        this.editBikeColor = editBikeColor;
        this.editSetNickname = editSetNickname;
        this.editTerminalSim = editTerminalSim;
        this.layoutToolbar = layoutToolbar;
        this.llBikeBrand = llBikeBrand;
        this.llBikeColor = llBikeColor;
        this.llBikeQrcode = llBikeQrcode;
        this.llChangeMachine = llChangeMachine;
        this.llSetNickname = llSetNickname;
        this.llTerminalSim = llTerminalSim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBikeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params for
        // the root, and the attaching is done separately below; attachToParent true with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_bike_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBikeInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.edit_bike_brand;
            // id is set before every lookup, so when a break fires it still names the view that
            // was not found; the checks run in this order and stop at the first gap.
            TextView editBikeBrand = ViewBindings.findChildViewById(rootView, id);
            if (editBikeBrand == null) {
                break missingId;
            }

            id = R.id.edit_bike_color;
            TextView editBikeColor = ViewBindings.findChildViewById(rootView, id);
            if (editBikeColor == null) {
                break missingId;
            }

            id = R.id.edit_set_nickname;
            TextView editSetNickname = ViewBindings.findChildViewById(rootView, id);
            if (editSetNickname == null) {
                break missingId;
            }

            id = R.id.edit_terminal_sim;
            TextView editTerminalSim = ViewBindings.findChildViewById(rootView, id);
            if (editTerminalSim == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // Called only after the null check, so LayoutAppBarBinding.bind always receives a real
            // view; anything it throws passes straight out of this method.
            LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

            id = R.id.ll_bike_brand;
            LinearLayout llBikeBrand = ViewBindings.findChildViewById(rootView, id);
            if (llBikeBrand == null) {
                break missingId;
            }

            id = R.id.ll_bike_color;
            LinearLayout llBikeColor = ViewBindings.findChildViewById(rootView, id);
            if (llBikeColor == null) {
                break missingId;
            }

            id = R.id.ll_bike_qrcode;
            LinearLayout llBikeQrcode = ViewBindings.findChildViewById(rootView, id);
            if (llBikeQrcode == null) {
                break missingId;
            }

            id = R.id.ll_change_machine;
            LinearLayout llChangeMachine = ViewBindings.findChildViewById(rootView, id);
            if (llChangeMachine == null) {
                break missingId;
            }

            id = R.id.ll_set_nickname;
            LinearLayout llSetNickname = ViewBindings.findChildViewById(rootView, id);
            if (llSetNickname == null) {
                break missingId;
            }

            id = R.id.ll_terminal_sim;
            LinearLayout llTerminalSim = ViewBindings.findChildViewById(rootView, id);
            if (llTerminalSim == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast assumes rootView is the
            // LinearLayout at the top of activity_bike_info, and binding any other view type fails
            // here with a ClassCastException.
            return new ActivityBikeInfoBinding((LinearLayout) rootView, editBikeBrand, editBikeColor,
                    editSetNickname, editTerminalSim, binding_layoutToolbar, llBikeBrand, llBikeColor,
                    llBikeQrcode, llChangeMachine, llSetNickname, llTerminalSim);
        }
        // Example: if ll_bike_color is absent, id still holds R.id.ll_bike_color, getResourceName
        // gives a name of the form package:id/ll_bike_color, and the message is the fixed prefix
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
