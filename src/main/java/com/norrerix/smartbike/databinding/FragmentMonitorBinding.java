/*
 * Holds typed references to the fragment_monitor layout: a button, a RecyclerView and a ViewStub
 * under a FrameLayout root. Inflate creates the view tree and calls bind; bind can also take a
 * view tree that already exists. Bind looks up each child by ID in a fixed order, and the first
 * one that is absent aborts construction with an exception naming its resource.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentMonitorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBleLog;

  @NonNull
  public final RecyclerView rcvItem;

  /**
   * This field refers to the stub object itself. If the stub is later inflated, it takes itself
   * out of the view tree, and this reference keeps pointing at the detached stub rather than the
   * view that replaced it.
   */
  @NonNull
  public final ViewStub viewStubTip;

  private FragmentMonitorBinding(@NonNull FrameLayout rootView, @NonNull Button btnBleLog,
      @NonNull RecyclerView rcvItem, @NonNull ViewStub viewStubTip) {
    this.rootView = rootView;
    this.btnBleLog = btnBleLog;
    this.rcvItem = rcvItem;
    this.viewStubTip = viewStubTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; when attachToParent is true,
    // the root is added explicitly just below, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched for,
    // and the code after the block turns that id into a readable resource name for the exception.
    missingId: {
      id = R.id.btn_ble_log;
      Button btnBleLog = ViewBindings.findChildViewById(rootView, id);
      if (btnBleLog == null) {
        break missingId;
      }

      id = R.id.rcv_item;
      RecyclerView rcvItem = ViewBindings.findChildViewById(rootView, id);
      if (rcvItem == null) {
        break missingId;
      }

      id = R.id.view_stub_tip;
      ViewStub viewStubTip = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentMonitorBinding((FrameLayout) rootView, btnBleLog, rcvItem, viewStubTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
