/*
 * Wraps the tip layout, whose root is itself a TipView, and holds no child views, so bind only
 * checks for null and casts the root.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.TipView;

public final class LayoutTipBinding implements ViewBinding {
  @NonNull
  private final TipView rootView;

  private LayoutTipBinding(@NonNull TipView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TipView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only guard before the cast, and it
    // throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TipView.
    return new LayoutTipBinding((TipView) rootView);
  }
}
