/*
 * Binds the activity_play_back layout, exposing only its LinearLayout root and no child views.
 * Since bind looks up no ids, its only checks are a null root and the cast to LinearLayout.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;

public final class ActivityPlayBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPlayBackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBackBinding bind(@NonNull View rootView) {
    // With no children to look up, this and the cast below are the only failure paths; the cast
    // throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlayBackBinding((LinearLayout) rootView);
  }
}
