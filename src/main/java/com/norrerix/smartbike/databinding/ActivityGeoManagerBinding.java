/*
 * Binds the geo manager layout: an add button, a map FrameLayout, a center image, and two nested
 * bindings, one for the layout_geo_info include and one for the toolbar. inflate produces the root
 * and passes it to bind. bind resolves each child in order and either builds the instance or
 * throws with the first missing id.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityGeoManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddGeo;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView imageCenter;

  /**
   * Both nested fields are whole binding objects rather than views, so their inner views are
   * reached through them.
   */
  @NonNull
  public final LayoutGeoInfoBinding layoutGeoInfo;

  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  private ActivityGeoManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddGeo, @NonNull FrameLayout flMap, @NonNull ImageView imageCenter,
      @NonNull LayoutGeoInfoBinding layoutGeoInfo, @NonNull LayoutAppBarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnAddGeo = btnAddGeo;
    this.flMap = flMap;
    this.imageCenter = imageCenter;
    this.layoutGeoInfo = layoutGeoInfo;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows parent's layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_geo_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeoManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_geo;
      Button btnAddGeo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGeo == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.image_center;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      // Each include is found as a plain View and then handed to its own binding class. A missing
      // include therefore breaks out here, before its inner views are looked up.
      id = R.id.layout_geo_info;
      View layoutGeoInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeoInfo == null) {
        break missingId;
      }
      LayoutGeoInfoBinding binding_layoutGeoInfo = LayoutGeoInfoBinding.bind(layoutGeoInfo);

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      return new ActivityGeoManagerBinding((ConstraintLayout) rootView, btnAddGeo, flMap,
          imageCenter, binding_layoutGeoInfo, binding_layoutToolbar);
    }
    // This point is reached only by a break, and id then holds the last resource tried, which is
    // the one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
