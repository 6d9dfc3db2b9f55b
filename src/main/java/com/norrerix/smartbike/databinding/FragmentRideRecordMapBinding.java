/*
 * Gives typed access to the views of the ride-record map layout: inflate builds the view tree and
 * passes its root to bind. bind resolves the map container and the included history-detail
 * section, and wraps that section in its own binding. The finished object holds fixed references,
 * and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentRideRecordMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  /**
   * Holds the nested binding rather than the raw View, so the included section's children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutHistoryDetailBinding layoutHistoryDetail;

  private FragmentRideRecordMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMap, @NonNull LayoutHistoryDetailBinding layoutHistoryDetail) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.layoutHistoryDetail = layoutHistoryDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideRecordMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideRecordMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only resolves the root's layout params against it; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_ride_record_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideRecordMapBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.layout_history_detail;
      View layoutHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryDetail == null) {
        break missingId;
      }
      // Binds the included subtree; a child missing inside it throws from this call and names that
      // layout's id, not one from this file.
      LayoutHistoryDetailBinding binding_layoutHistoryDetail = LayoutHistoryDetailBinding.bind(layoutHistoryDetail);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRideRecordMapBinding((ConstraintLayout) rootView, flMap,
          binding_layoutHistoryDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
