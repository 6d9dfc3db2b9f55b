/*
 * Wraps the input account layout, whose binding exposes no child views, only the root
 * ConstraintLayout returned by getRoot. inflate and bind follow the same route as the other
 * bindings.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;

public final class ActivityInputAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityInputAccountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind only rejects a null root with a NullPointerException whose
   * message is rootView, then casts it. A root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityInputAccountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityInputAccountBinding((ConstraintLayout) rootView);
  }
}
