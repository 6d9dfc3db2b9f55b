/*
 * Binds the item_fragment_monitor_expire_notice layout, whose FrameLayout root is also exposed as
 * flMonitorExpireNotice, so holding the binding means holding that one view. inflate builds the
 * view tree and optionally adds it to a parent; bind rejects null, casts, and builds the holder.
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

public final class ItemFragmentMonitorExpireNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMonitorExpireNotice;

  private ItemFragmentMonitorExpireNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMonitorExpireNotice) {
    this.rootView = rootView;
    this.flMonitorExpireNotice = flMonitorExpireNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMonitorExpireNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorExpireNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the explicit addView below
    // attaches it, so the returned view stays the FrameLayout.
    View root = inflater.inflate(R.layout.item_fragment_monitor_expire_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorExpireNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens; the cast fails if the top element is not a FrameLayout.
    FrameLayout flMonitorExpireNotice = (FrameLayout) rootView;

    return new ItemFragmentMonitorExpireNoticeBinding((FrameLayout) rootView,
        flMonitorExpireNotice);
  }
}
