/*
 * Holds the item_fragment_monitor_alarm layout, whose top-level CardView doubles as the
 * flMonitorAlarm field. inflate builds the card from the resource, attaches it to a parent if
 * asked, and hands it to bind, which wraps it without any child lookup.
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

public final class ItemFragmentMonitorAlarmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flMonitorAlarm;

  private ItemFragmentMonitorAlarmBinding(@NonNull CardView rootView,
      @NonNull CardView flMonitorAlarm) {
    this.rootView = rootView;
    this.flMonitorAlarm = flMonitorAlarm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card keeps no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_monitor_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorAlarmBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Thrown explicitly because the annotation does not stop a null at runtime.
      throw new NullPointerException("rootView");
    }

    CardView flMonitorAlarm = (CardView) rootView;

    return new ItemFragmentMonitorAlarmBinding((CardView) rootView, flMonitorAlarm);
  }
}
