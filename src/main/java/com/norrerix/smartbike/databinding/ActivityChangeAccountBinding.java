/*
 * Binds the activity_change_account layout to a nested toolbar binding and a NoSlideViewPager.
 * inflate inflates the layout and passes its root to bind. bind finds layout_toolbar, wraps it in
 * LayoutAppBarBinding, then finds view_pager, and builds the binding only if both exist. The first
 * missing one is named in a NullPointerException.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.NoSlideViewPager;

public final class ActivityChangeAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutAppBarBinding layoutToolbar;

    /**
     * Typed as NoSlideViewPager, so the view with id view_pager must be of that class, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final NoSlideViewPager viewPager;

    private ActivityChangeAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutAppBarBinding layoutToolbar, @NonNull NoSlideViewPager viewPager) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, only sets up the root's layout params during inflation.
        // attachToParent true adds the root with addView and so needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

            id = R.id.view_pager;
            NoSlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires rootView to be the layout's ConstraintLayout root; otherwise this cast
            // throws ClassCastException.
            return new ActivityChangeAccountBinding((ConstraintLayout) rootView, binding_layoutToolbar,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
