/*
 * Binds the R.layout.activity_ride_record_map layout, exposing only its root ConstraintLayout and
 * the toolbar include as a nested LayoutAppBarBinding. inflate builds the tree and passes its root
 * to bind, which finds the toolbar view by id, wraps it, and throws if it is absent.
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

public final class ActivityRideRecordMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  private ActivityRideRecordMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding layoutToolbar) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRideRecordMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideRecordMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned root is the layout's own view, then
    // attaches it only if asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ride_record_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRideRecordMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out to missingId; id then names the missing view.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      // The root is cast to ConstraintLayout here, so binding a root of another type fails with
      // ClassCastException after the toolbar was found.
      return new ActivityRideRecordMapBinding((ConstraintLayout) rootView, binding_layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
