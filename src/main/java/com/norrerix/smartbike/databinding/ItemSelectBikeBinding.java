/*
 * Binds an item_select_bike row: a LinearLayout root with a RadioButton and a text view. inflate
 * creates the view and passes it to bind, which looks up rb and then text_machine. bind either
 * returns both with the root or throws naming the missing id.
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

public final class ItemSelectBikeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the id rb, the same id the battery plan row uses; the lookup is limited to this
     * row's own root.
     */
    @NonNull
    public final RadioButton rb;

    @NonNull
    public final TextView textMachine;

    private ItemSelectBikeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rb,
            @NonNull TextView textMachine) {
        this.rootView = rootView;
        this.rb = rb;
        this.textMachine = textMachine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectBikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for LayoutParams during inflation; the view joins it through addView
     * only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ItemSelectBikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_bike, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectBikeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both views are missing, rb is reported because it is searched first.
            id = R.id.rb;
            RadioButton rb = ViewBindings.findChildViewById(rootView, id);
            if (rb == null) {
                break missingId;
            }

            id = R.id.text_machine;
            TextView textMachine = ViewBindings.findChildViewById(rootView, id);
            if (textMachine == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
            return new ItemSelectBikeBinding((LinearLayout) rootView, rb, textMachine);
        }
        // getResourceName turns the failed id into a readable name, so the exception says which
        // required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
