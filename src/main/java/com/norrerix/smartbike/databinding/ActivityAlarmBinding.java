/*
 * Gives typed access to the alarm screen's map container, toolbar and location-related views, all
 * under a LinearLayout root. inflate creates the view tree and delegates to bind, which finds each
 * required child in a fixed order and only then builds the binding. The private constructor and
 * getRoot just hold and return what bind found.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final TextView imageMapType;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLastLocation;

  /**
   * Takes the included toolbar as its own binding object rather than a raw View, so callers reach
   * the toolbar's children through layoutToolbar.
   */
  private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMap,
      @NonNull TextView imageMapType, @NonNull ImageView ivLocation,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvLastLocation) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.imageMapType = imageMapType;
    this.ivLocation = ivLocation;
    this.layoutToolbar = layoutToolbar;
    this.tvAddress = tvAddress;
    this.tvLastLocation = tvLastLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the view is attached at most once,
    // and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.image_mapType;
      TextView imageMapType = ViewBindings.findChildViewById(rootView, id);
      if (imageMapType == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped by LayoutAppBarBinding.bind before
      // the remaining lookups. Any exception from that call therefore surfaces before tv_address
      // and tv_last_location are checked.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_last_location;
      TextView tvLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLocation == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A root of another type passed
      // to bind raises ClassCastException here, after all lookups have passed.
      return new ActivityAlarmBinding((LinearLayout) rootView, flMap, imageMapType, ivLocation,
          binding_layoutToolbar, tvAddress, tvLastLocation);
    }
    // getResourceName turns the failing integer id into its resource name, so the message shows
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
