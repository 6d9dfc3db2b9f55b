/*
 * Turns the fragment_machine layout into a holder for its RecyclerView. inflate builds the tree
 * and passes the root to bind, which finds rcv_machine and wraps it with the CoordinatorLayout
 * root.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentMachineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Non-null once constructed, since bind returns only after finding it.
   */
  @NonNull
  public final RecyclerView rcvMachine;

  private FragmentMachineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rcvMachine) {
    this.rootView = rootView;
    this.rcvMachine = rcvMachine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated CoordinatorLayout. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMachineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_machine;
      RecyclerView rcvMachine = ViewBindings.findChildViewById(rootView, id);
      if (rcvMachine == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a wrong root type fails with ClassCastException
      // at this point.
      return new FragmentMachineBinding((CoordinatorLayout) rootView, rcvMachine);
    }
    // With a single lookup, id can only be R.id.rcv_machine here, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
