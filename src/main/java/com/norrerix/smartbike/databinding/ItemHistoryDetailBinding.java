/*
 * Holds typed references to the thirteen child views of an item_history_detail row together with
 * its ConstraintLayout root. inflate builds the view from the layout and then delegates to bind,
 * which resolves every child by id in a fixed order. bind either returns a fully populated binding
 * or throws, naming the first id it could not find. All references are final, so a binding never
 * changes after bind returns it.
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

public final class ItemHistoryDetailBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which is typed as ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final ImageView imageDistance;

    @NonNull
    public final ImageView imageEnd;

    @NonNull
    public final ImageView imageSpeed;

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final ImageView imageTime;

    @NonNull
    public final TextView textDistance;

    @NonNull
    public final TextView textEndAddress;

    @NonNull
    public final TextView textSpeed;

    @NonNull
    public final TextView textStartAddress;

    @NonNull
    public final TextView textStartEndTime;

    @NonNull
    public final TextView textTime;

    /**
     * Typed as plain View; bind only requires that a view with id view_divider exists, whatever
     * its class.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; each field is
     * set exactly once here.
     */
    private ItemHistoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageArrow,
            @NonNull ImageView imageDistance, @NonNull ImageView imageEnd, @NonNull ImageView imageSpeed,
            @NonNull ImageView imageStart, @NonNull ImageView imageTime, @NonNull TextView textDistance,
            @NonNull TextView textEndAddress, @NonNull TextView textSpeed, @NonNull TextView textStartAddress,
            @NonNull TextView textStartEndTime, @NonNull TextView textTime, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.imageArrow = imageArrow;
        this.imageDistance = imageDistance;
        this.imageEnd = imageEnd;
        this.imageSpeed = imageSpeed;
        this.imageStart = imageStart;
        this.imageTime = imageTime;
        this.textDistance = textDistance;
        this.textEndAddress = textEndAddress;
        this.textSpeed = textSpeed;
        this.textStartAddress = textStartAddress;
        this.textStartEndTime = textStartEndTime;
        this.textTime = textTime;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that inflates with no parent, so the layout's root layout attributes
     * get no parent to build LayoutParams from, and the view is not attached anywhere.
     */
    @NonNull
    public static ItemHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the parent only shapes LayoutParams, then adds
     * the view itself when attachToParent is true; in that case parent must be non-null, or
     * addView throws NullPointerException.
     */
    @NonNull
    public static ItemHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryDetailBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a break it still names the view that was
        // missing, which the error message below relies on.
        int id;
        // Labeled block: any failed lookup breaks out to the code after the block, while success
        // returns from inside, so the lines after the block run only on failure.
        missingId: {
            id = R.id.image_arrow;
            // Lookups run in this order and stop at the first null, so when several views are
            // absent only the first one in this sequence is reported.
            ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.image_distance;
            ImageView imageDistance = ViewBindings.findChildViewById(rootView, id);
            if (imageDistance == null) {
                break missingId;
            }

            id = R.id.image_end;
            ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageEnd == null) {
                break missingId;
            }

            id = R.id.image_speed;
            ImageView imageSpeed = ViewBindings.findChildViewById(rootView, id);
            if (imageSpeed == null) {
                break missingId;
            }

            id = R.id.image_start;
            ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
            if (imageStart == null) {
                break missingId;
            }

            id = R.id.image_time;
            ImageView imageTime = ViewBindings.findChildViewById(rootView, id);
            if (imageTime == null) {
                break missingId;
            }

            id = R.id.text_distance;
            // findChildViewById infers its result type from the variable, so a view under
            // text_distance that is not a TextView fails with ClassCastException rather than
            // returning null.
            TextView textDistance = ViewBindings.findChildViewById(rootView, id);
            if (textDistance == null) {
                break missingId;
            }

            id = R.id.text_end_address;
            TextView textEndAddress = ViewBindings.findChildViewById(rootView, id);
            if (textEndAddress == null) {
                break missingId;
            }

            id = R.id.text_speed;
            TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
            if (textSpeed == null) {
                break missingId;
            }

            id = R.id.text_start_address;
            TextView textStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (textStartAddress == null) {
                break missingId;
            }

            id = R.id.text_start_end_time;
            TextView textStartEndTime = ViewBindings.findChildViewById(rootView, id);
            if (textStartEndTime == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemHistoryDetailBinding((ConstraintLayout) rootView, imageArrow, imageDistance,
                    imageEnd, imageSpeed, imageStart, imageTime, textDistance, textEndAddress,
                    textSpeed, textStartAddress, textStartEndTime, textTime, viewDivider);
        }
        // Example: if text_speed is absent, id still equals R.id.text_speed when the block exits,
        // getResourceName yields a name of the form package:id/text_speed, and the exception
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it propagates to whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
