/*
 * Binds the views of the activity_location layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also be called on a
 * root that was inflated elsewhere. bind looks up eight required child views in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so any instance that exists
 * holds every field non-null. The toolbar is exposed as a nested LayoutAppBarBinding rather than
 * as a raw view.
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

public final class ActivityLocationBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts it to LinearLayout, so a layout
   * with another root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final TextView imageMapType;

  @NonNull
  public final TextView imageNavigation;

  @NonNull
  public final TextView imageTrack;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Nested binding built from the view with id layout_toolbar; reach the toolbar's own children
   * through it.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLastLocation;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMap,
      @NonNull TextView imageMapType, @NonNull TextView imageNavigation,
      @NonNull TextView imageTrack, @NonNull ImageView ivLocation,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvLastLocation) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.imageMapType = imageMapType;
    this.imageNavigation = imageNavigation;
    this.imageTrack = imageTrack;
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
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent only supplies
    // layout params; attaching happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // Example: if fl_map is found but image_mapType is not, the block exits with id equal to
    // R.id.image_mapType and the later views are never searched.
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

      id = R.id.image_navigation;
      TextView imageNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imageNavigation == null) {
        break missingId;
      }

      id = R.id.image_track;
      TextView imageTrack = ViewBindings.findChildViewById(rootView, id);
      if (imageTrack == null) {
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
      // Runs only after the null check above, so the nested bind always receives a real view.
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

      return new ActivityLocationBinding((LinearLayout) rootView, flMap, imageMapType,
          imageNavigation, imageTrack, ivLocation, binding_layoutToolbar, tvAddress,
          tvLastLocation);
    }
    // Reached only through a break; turns the numeric id into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
