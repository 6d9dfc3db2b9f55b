/*
 * Binds an item_machine row, a ConstraintLayout root containing a single RadioButton. inflate
 * builds the view and hands it to bind, which looks up radio_button and either wraps both views or
 * throws with that id's resource name.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemMachineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only child view held; bind fails if the layout has no view with id radio_button.
     */
    @NonNull
    public final RadioButton radioButton;

    private ItemMachineBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMachineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then attaches through addView only when attachToParent is true;
     * passing true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ItemMachineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMachineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemMachineBinding((ConstraintLayout) rootView, radioButton);
        }
        // Only radio_button is looked up, so reaching this line means that id is the one named in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
