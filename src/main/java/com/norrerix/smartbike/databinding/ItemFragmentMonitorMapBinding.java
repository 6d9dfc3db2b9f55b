/*
 * Wraps the item_fragment_monitor_map layout, a CardView root also exposed as flMonitorMap.
 * inflate builds the card and adds it to a parent on request, then bind null-checks it and casts
 * it into the holder.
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

public final class ItemFragmentMonitorMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flMonitorMap;

  private ItemFragmentMonitorMapBinding(@NonNull CardView rootView, @NonNull CardView flMonitorMap) {
    this.rootView = rootView;
    this.flMonitorMap = flMonitorMap;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMonitorMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_monitor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the named view, so no lookup is made; a root that is not a CardView fails
    // the cast.
    CardView flMonitorMap = (CardView) rootView;

    return new ItemFragmentMonitorMapBinding((CardView) rootView, flMonitorMap);
  }
}
