/*
 * Binds the activity_bike_qrcode layout, whose root is a ConstraintLayout, to two image views, two
 * text views and a nested toolbar binding. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each id in order, builds the toolbar's own binding, and calls the
 * private constructor only once every view is present. The first absent view ends the call with an
 * exception that names it.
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

public final class ActivityBikeQrcodeBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot returns the exact root type without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView imageQrcode;

    @NonNull
    public final LayoutAppBarBinding layoutToolbar;

    @NonNull
    public final TextView textBikeNo;

    @NonNull
    public final TextView textBikeNoTitle;

    private ActivityBikeQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
            @NonNull ImageView imageQrcode, @NonNull LayoutAppBarBinding layoutToolbar,
            @NonNull TextView textBikeNo, @NonNull TextView textBikeNoTitle) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.imageQrcode = imageQrcode;
        this.layoutToolbar = layoutToolbar;
        this.textBikeNo = textBikeNo;
        this.textBikeNoTitle = textBikeNoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBikeQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBikeQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only shapes the root's layout params during inflation. The view is
        // added to it separately when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_bike_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBikeQrcodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before every lookup so that a break leaves it naming the missing
            // view; with image_icon absent, image_qrcode and the later ids are never looked up.
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.image_qrcode;
            ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
            if (imageQrcode == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // Built only after the toolbar view was found, so LayoutAppBarBinding.bind never
            // receives null here.
            LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

            id = R.id.text_bike_no;
            TextView textBikeNo = ViewBindings.findChildViewById(rootView, id);
            if (textBikeNo == null) {
                break missingId;
            }

            id = R.id.text_bike_no_title;
            TextView textBikeNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBikeNoTitle == null) {
                break missingId;
            }

            // The cast requires rootView to be the ConstraintLayout root of this layout; binding a
            // different view type throws ClassCastException.
            return new ActivityBikeQrcodeBinding((ConstraintLayout) rootView, imageIcon, imageQrcode,
                    binding_layoutToolbar, textBikeNo, textBikeNoTitle);
        }
        // Example: a missing text_bike_no_title leaves id at R.id.text_bike_no_title, and the
        // message ends with its full name in package:id/text_bike_no_title form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
