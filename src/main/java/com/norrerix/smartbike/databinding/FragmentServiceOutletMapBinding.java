/*
 * Holds typed references to the fragment_service_outlet_map layout: a CoordinatorLayout root with
 * a FrameLayout flMap, an included outlet-detail layout wrapped in its own
 * LayoutServiceOutletDetailBinding, and a NestedScrollView named sheetInfo. inflate inflates the
 * layout and passes the root to bind. bind checks the three IDs in order, binds the included
 * layout, and builds the binding only when everything is found.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentServiceOutletMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  /**
   * Holds the nested binding of the included detail layout, so its inner views are read from that
   * object rather than looked up here.
   */
  @NonNull
  public final LayoutServiceOutletDetailBinding layoutServiceOutletDetail;

  @NonNull
  public final NestedScrollView sheetInfo;

  private FragmentServiceOutletMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flMap,
      @NonNull LayoutServiceOutletDetailBinding layoutServiceOutletDetail,
      @NonNull NestedScrollView sheetInfo) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.layoutServiceOutletDetail = layoutServiceOutletDetail;
    this.sheetInfo = sheetInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceOutletMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceOutletMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_outlet_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceOutletMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.layout_service_outlet_detail;
      // The include is first found as a plain View so that a missing include is reported with this
      // ID, and only then passed to the nested bind.
      View layoutServiceOutletDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceOutletDetail == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method at once and sheet_info is
      // never checked.
      LayoutServiceOutletDetailBinding binding_layoutServiceOutletDetail = LayoutServiceOutletDetailBinding.bind(layoutServiceOutletDetail);

      id = R.id.sheet_info;
      NestedScrollView sheetInfo = ViewBindings.findChildViewById(rootView, id);
      if (sheetInfo == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, which throws ClassCastException for any other root
      // class.
      return new FragmentServiceOutletMapBinding((CoordinatorLayout) rootView, flMap,
          binding_layoutServiceOutletDetail, sheetInfo);
    }
    // After a break, id holds the ID of the first view not found, for example R.id.sheet_info, and
    // getResourceName gives its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
