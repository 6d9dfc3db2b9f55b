/*
 * Binds the item_fragment_monitor_head layout, whose FrameLayout root is the only view it exposes,
 * as both getRoot and flMonitorHead. inflate reads the layout, adds the result to a parent if
 * attachToParent is true, and passes it to bind for the null check and cast.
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

public final class ItemFragmentMonitorHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMonitorHead;

  private ItemFragmentMonitorHeadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMonitorHead) {
    this.rootView = rootView;
    this.flMonitorHead = flMonitorHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMonitorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so inflate returns the FrameLayout itself, which bind needs;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.item_fragment_monitor_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are one object.
    FrameLayout flMonitorHead = (FrameLayout) rootView;

    return new ItemFragmentMonitorHeadBinding((FrameLayout) rootView, flMonitorHead);
  }
}
