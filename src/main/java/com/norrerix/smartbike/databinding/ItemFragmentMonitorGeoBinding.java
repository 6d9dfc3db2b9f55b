/*
 * Wraps the item_fragment_monitor_geo layout, a CardView root also published as flMonitorGeo.
 * inflate builds it and attaches it to a parent when requested, then bind null-checks and casts
 * the root to produce the holder.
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

public final class ItemFragmentMonitorGeoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flMonitorGeo;

  private ItemFragmentMonitorGeoBinding(@NonNull CardView rootView,
      @NonNull CardView flMonitorGeo) {
    this.rootView = rootView;
    this.flMonitorGeo = flMonitorGeo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMonitorGeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached card with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fragment_monitor_geo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorGeoBinding bind(@NonNull View rootView) {
    // Null is caught here because the annotation gives no runtime check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; the cast needs the layout's top element to be a CardView.
    CardView flMonitorGeo = (CardView) rootView;

    return new ItemFragmentMonitorGeoBinding((CardView) rootView, flMonitorGeo);
  }
}
