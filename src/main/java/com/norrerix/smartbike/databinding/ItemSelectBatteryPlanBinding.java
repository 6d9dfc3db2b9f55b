/*
 * Binds an item_select_battery_plan row: a LinearLayout root with a divider, a RadioButton and a
 * name label. inflate produces the view and hands it to bind, which finds divider, rb and
 * text_name in that order. bind builds the binding only if all three exist; otherwise it throws
 * with the first missing id's resource name.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemSelectBatteryPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View; bind requires only that a view with id divider exists.
     */
    @NonNull
    public final View divider;

    /**
     * Uses the id rb, which the item_select_bike binding also looks up; each bind searches only
     * its own root, so the two rows do not clash.
     */
    @NonNull
    public final RadioButton rb;

    @NonNull
    public final TextView textName;

    private ItemSelectBatteryPlanBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull RadioButton rb, @NonNull TextView textName) {
        this.rootView = rootView;
        this.divider = divider;
        this.rb = rb;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectBatteryPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies LayoutParams, then calls
     * addView when attachToParent is true; a null parent there throws NullPointerException.
     */
    @NonNull
    public static ItemSelectBatteryPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_battery_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectBatteryPlanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // divider is searched first, then rb, then text_name; the first null leaves id at that
            // value and skips the remaining lookups.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rb;
            RadioButton rb = ViewBindings.findChildViewById(rootView, id);
            if (rb == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemSelectBatteryPlanBinding((LinearLayout) rootView, divider, rb, textName);
        }
        // Example: a row missing only rb leaves id at R.id.rb, so the message ends with a name of
        // the form package:id/rb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
