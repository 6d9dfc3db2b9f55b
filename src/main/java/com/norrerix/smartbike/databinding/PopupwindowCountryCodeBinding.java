/*
 * Binds the popupwindow_country_code layout, whose only required child is the RecyclerView
 * rcv_country_code. inflate creates the ConstraintLayout root, and bind then locates the list or
 * throws with the missing ID's resource name.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class PopupwindowCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCountryCode;

  private PopupwindowCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvCountryCode) {
    this.rootView = rootView;
    this.rcvCountryCode = rcvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is done by addView, so attachToParent
    // true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.popupwindow_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_country_code;
      RecyclerView rcvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rcvCountryCode == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new PopupwindowCountryCodeBinding((ConstraintLayout) rootView, rcvCountryCode);
    }
    // Reached only when rcv_country_code is not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
