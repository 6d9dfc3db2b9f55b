/*
 * Binds the ride-record list layout, whose only element is a RecyclerView that serves as both the
 * root and the rcvRecord field. inflate builds the tree and bind wraps an existing view.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;

public final class FragmentRideRecordListBinding implements ViewBinding {
  /**
   * The same object as rcvRecord, since bind passes the root for both.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvRecord;

  private FragmentRideRecordListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvRecord) {
    this.rootView = rootView;
    this.rcvRecord = rcvRecord;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ride_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideRecordListBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only null guard here; a root that is not a
    // RecyclerView fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search: the root itself is the list, so rcvRecord is just the cast root.
    RecyclerView rcvRecord = (RecyclerView) rootView;

    return new FragmentRideRecordListBinding((RecyclerView) rootView, rcvRecord);
  }
}
