/*
 * Wraps the monitor-map layout and holds typed references to its map container, GPS and GSM icons
 * and texts, mask image, GPS/GSM group, address text and location-time text. Both inflate
 * overloads build the view tree and pass its root to bind. bind can also be called on an existing
 * tree. It looks up every required child by id and builds the holder through the private
 * constructor. The public fields are final, so a holder keeps the views it was built with.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentMonitorMapBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind casts the view it receives to ConstraintLayout, so
   * the layout's root must be one or construction fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivGsm;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ConstraintLayout layoutGpsGsm;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvGsm;

  @NonNull
  public final TextView tvLocationTime;

  private FragmentMonitorMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMap, @NonNull ImageView ivGps, @NonNull ImageView ivGsm,
      @NonNull ImageView ivMask, @NonNull ConstraintLayout layoutGpsGsm,
      @NonNull TextView tvAddress, @NonNull TextView tvGps, @NonNull TextView tvGsm,
      @NonNull TextView tvLocationTime) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.ivGps = ivGps;
    this.ivGsm = ivGsm;
    this.ivMask = ivMask;
    this.layoutGpsGsm = layoutGpsGsm;
    this.tvAddress = tvAddress;
    this.tvGps = tvGps;
    this.tvGsm = tvGsm;
    this.tvLocationTime = tvLocationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params here and bind
    // receives this layout's root. The addView below does any attaching, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monitor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorMapBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and the first absent view ends the search; for example, if both
    // iv_gps and tv_gsm are missing, the message names iv_gps, because id was set to it just
    // before its lookup failed.
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_gsm;
      ImageView ivGsm = ViewBindings.findChildViewById(rootView, id);
      if (ivGsm == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.layout_gps_gsm;
      ConstraintLayout layoutGpsGsm = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsGsm == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_gsm;
      TextView tvGsm = ViewBindings.findChildViewById(rootView, id);
      if (tvGsm == null) {
        break missingId;
      }

      id = R.id.tv_location_time;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      return new FragmentMonitorMapBinding((ConstraintLayout) rootView, flMap, ivGps, ivGsm, ivMask,
          layoutGpsGsm, tvAddress, tvGps, tvGsm, tvLocationTime);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the exception names
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
