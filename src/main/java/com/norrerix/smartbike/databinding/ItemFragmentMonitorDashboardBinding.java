/*
 * Binds the item_fragment_monitor_dashboard layout, whose root CardView is the only exposed view
 * and is stored both as the root and as flMonitorDashboard. Callers get it via inflate, which adds
 * it to a parent on request and then calls bind, or via bind on a view already inflated.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;

public final class ItemFragmentMonitorDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flMonitorDashboard;

  private ItemFragmentMonitorDashboardBinding(@NonNull CardView rootView,
      @NonNull CardView flMonitorDashboard) {
    this.rootView = rootView;
    this.flMonitorDashboard = flMonitorDashboard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMonitorDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the card as the returned view, so bind never sees the
    // parent.
    View root = inflater.inflate(R.layout.item_fragment_monitor_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorDashboardBinding bind(@NonNull View rootView) {
    // The annotation is not enforced, so null is rejected here with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView flMonitorDashboard = (CardView) rootView;

    return new ItemFragmentMonitorDashboardBinding((CardView) rootView, flMonitorDashboard);
  }
}
