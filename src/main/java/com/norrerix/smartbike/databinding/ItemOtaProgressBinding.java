/*
 * Binds an item_ota_progress row: a ConstraintLayout root with a dot image, a name label and a
 * progress label. inflate builds the view from the layout and passes it to bind, which resolves
 * image_dot, text_name and text_progress in that order. bind returns all of them in one binding,
 * or throws naming the first missing id.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemOtaProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain ImageView; bind checks only that a view with this id exists, not what it shows.
     */
    @NonNull
    public final ImageView imageDot;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textProgress;

    private ItemOtaProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageDot,
            @NonNull TextView textName, @NonNull TextView textProgress) {
        this.rootView = rootView;
        this.imageDot = imageDot;
        this.textName = textName;
        this.textProgress = textProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtaProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies LayoutParams, then adds the
     * view through addView when attachToParent is true; a null parent in that case throws
     * NullPointerException.
     */
    @NonNull
    public static ItemOtaProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ota_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtaProgressBinding bind(@NonNull View rootView) {
        int id;
        // Three lookups, each breaking to the throw on null; for example, with image_dot present
        // but text_name absent, id equals R.id.text_name when the block exits and text_progress is
        // never searched.
        missingId: {
            id = R.id.image_dot;
            ImageView imageDot = ViewBindings.findChildViewById(rootView, id);
            if (imageDot == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_progress;
            TextView textProgress = ViewBindings.findChildViewById(rootView, id);
            if (textProgress == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemOtaProgressBinding((ConstraintLayout) rootView, imageDot, textName,
                    textProgress);
        }
        // The resource name of the missing id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
