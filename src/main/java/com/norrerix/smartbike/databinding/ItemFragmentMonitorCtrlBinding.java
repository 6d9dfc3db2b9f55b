/*
 * Binds the item_fragment_monitor_ctrl layout, a FrameLayout root that is also published as
 * flMonitorCtrl, so the binding wraps a single view. inflate creates it, adds it to a parent when
 * attachToParent is true, and bind checks it and casts it.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;

public final class ItemFragmentMonitorCtrlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMonitorCtrl;

  private ItemFragmentMonitorCtrlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMonitorCtrl) {
    this.rootView = rootView;
    this.flMonitorCtrl = flMonitorCtrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMonitorCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_monitor_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorCtrlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both this field and getRoot refer to the one FrameLayout passed in; a root of another type
    // fails the cast.
    FrameLayout flMonitorCtrl = (FrameLayout) rootView;

    return new ItemFragmentMonitorCtrlBinding((FrameLayout) rootView, flMonitorCtrl);
  }
}
