/*
 * Wraps the fragment_ble_check layout, exposing only its RelativeLayout root. bind looks up no
 * children, so it cannot fail on a missing id; its only checks are the null guard and the cast.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;

public final class FragmentBleCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentBleCheckBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ble_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleCheckBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this guard a holder with a null root could be
    // built; here it fails at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBleCheckBinding((RelativeLayout) rootView);
  }
}
