/*
 * Holds direct references to the views of the monitor top-status layout so callers can use them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds nine child views by id in a fixed order and creates the instance only when every one
 * is present. The first missing view ends the search and is reported by resource name in a
 * NullPointerException, so a partly filled instance is never returned.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.TopStateLayout;

public final class LayoutMonitorTopStatusBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, while the nine child views are public
   * final fields set once by the constructor.
   */
  @NonNull
  private final TopStateLayout rootView;

  @NonNull
  public final FrameLayout flAlarm;

  @NonNull
  public final ImageView imageAlarm;

  @NonNull
  public final ImageView ivBluetoothQuestion;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llBluetooth;

  @NonNull
  public final CheckedTextView tvAlarm;

  @NonNull
  public final CheckedTextView tvBluetooth;

  @NonNull
  public final CheckedTextView tvNetwork;

  @NonNull
  public final CheckedTextView tvPowerOff;

  /**
   * Only bind calls this constructor, and only after it has confirmed that every argument is
   * non-null.
   */
  private LayoutMonitorTopStatusBinding(@NonNull TopStateLayout rootView, @NonNull FrameLayout flAlarm,
      @NonNull ImageView imageAlarm, @NonNull ImageView ivBluetoothQuestion,
      @NonNull LinearLayout llAlarm, @NonNull LinearLayout llBluetooth,
      @NonNull CheckedTextView tvAlarm, @NonNull CheckedTextView tvBluetooth,
      @NonNull CheckedTextView tvNetwork, @NonNull CheckedTextView tvPowerOff) {
    this.rootView = rootView;
    this.flAlarm = flAlarm;
    this.imageAlarm = imageAlarm;
    this.ivBluetoothQuestion = ivBluetoothQuestion;
    this.llAlarm = llAlarm;
    this.llBluetooth = llBluetooth;
    this.tvAlarm = tvAlarm;
    this.tvBluetooth = tvBluetooth;
    this.tvNetwork = tvNetwork;
    this.tvPowerOff = tvPowerOff;
  }

  @Override
  @NonNull
  public TopStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorTopStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: with no parent, the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorTopStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it; attaching is
    // always false here and is done separately below, so attachToParent true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.layout_monitor_top_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorTopStatusBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on a break, it holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.fl_alarm;
      // findChildViewById searches below rootView, not rootView itself; a null result means the
      // inflated layout has no view with this id.
      FrameLayout flAlarm = ViewBindings.findChildViewById(rootView, id);
      if (flAlarm == null) {
        break missingId;
      }

      id = R.id.image_alarm;
      ImageView imageAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imageAlarm == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth_question;
      ImageView ivBluetoothQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothQuestion == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth;
      LinearLayout llBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      CheckedTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      CheckedTextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_network;
      CheckedTextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_power_off;
      CheckedTextView tvPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOff == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a TopStateLayout, for example
      // when bind is handed the root of a different layout.
      return new LayoutMonitorTopStatusBinding((TopStateLayout) rootView, flAlarm, imageAlarm,
          ivBluetoothQuestion, llAlarm, llBluetooth, tvAlarm, tvBluetooth, tvNetwork, tvPowerOff);
    }
    // Reached only through a break; for example, if tv_network is absent, id still holds
    // R.id.tv_network and getResourceName turns it into a full name ending in id/tv_network for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
