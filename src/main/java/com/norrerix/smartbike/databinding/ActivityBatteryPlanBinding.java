/*
 * Binds the battery plan screen, a ConstraintLayout holding the shared toolbar and a RecyclerView,
 * so callers get both as typed fields. inflate builds the tree from activity_battery_plan and
 * hands it to bind. bind looks up the toolbar first and the list second, wrapping the toolbar in
 * its own binding. If either is absent, a NullPointerException names the id that was missing.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityBatteryPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rcvBindBike;

  private ActivityBatteryPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull RecyclerView rcvBindBike) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rcvBindBike = rcvBindBike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the view is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static ActivityBatteryPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_battery_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only two lookups, the message names layout_toolbar when the toolbar is absent, even if
    // rcv_bind_bike is also missing, because the block is left at the first failure.
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.rcv_bind_bike;
      RecyclerView rcvBindBike = ViewBindings.findChildViewById(rootView, id);
      if (rcvBindBike == null) {
        break missingId;
      }

      return new ActivityBatteryPlanBinding((ConstraintLayout) rootView, binding_layoutToolbar,
          rcvBindBike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
