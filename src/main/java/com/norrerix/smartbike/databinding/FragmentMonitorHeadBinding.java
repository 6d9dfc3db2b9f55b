/*
 * Holds typed references to the fragment_monitor_head layout under a ConstraintLayout root,
 * including a Banner, voltage and battery readouts, and an included status block. Inflate creates
 * the tree and delegates to bind, which can also work on a tree that already exists. Bind looks up
 * twelve children by ID, takes clHead from the root itself, and wraps the included top_status view
 * in its own LayoutMonitorTopStatusBinding, so the two bindings are built together in one pass.
 * The first missing ID aborts the whole binding with an exception naming that ID.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.youth.banner.Banner;

public final class FragmentMonitorHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerBike;

  /**
   * clHead is not searched for; it is the root view, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout layoutVoltage;

  @NonNull
  public final TextView textMachineNo;

  @NonNull
  public final TextView textSetting;

  /**
   * Unlike the other fields, this one holds a nested binding object rather than a view. Callers
   * reach the included layout's children through it, for example topStatus.getRoot() for its
   * container.
   */
  @NonNull
  public final LayoutMonitorTopStatusBinding topStatus;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final TextView tvBatteryUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvVoltageUnit;

  private FragmentMonitorHeadBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerBike,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout layoutVoltage,
      @NonNull TextView textMachineNo, @NonNull TextView textSetting,
      @NonNull LayoutMonitorTopStatusBinding topStatus, @NonNull TextView tvBattery,
      @NonNull TextView tvBatteryTitle, @NonNull TextView tvBatteryUnit,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceUnit, @NonNull TextView tvVoltage,
      @NonNull TextView tvVoltageUnit) {
    this.rootView = rootView;
    this.bannerBike = bannerBike;
    this.clHead = clHead;
    this.layoutVoltage = layoutVoltage;
    this.textMachineNo = textMachineNo;
    this.textSetting = textSetting;
    this.topStatus = topStatus;
    this.tvBattery = tvBattery;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvBatteryUnit = tvBatteryUnit;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvVoltage = tvVoltage;
    this.tvVoltageUnit = tvVoltageUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. When attachToParent is true, the root is attached by
    // the explicit addView call, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_monitor_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banner_bike is searched before clHead is taken from the root, so a missing banner is
      // reported even if the root is not a ConstraintLayout.
      id = R.id.banner_bike;
      Banner bannerBike = ViewBindings.findChildViewById(rootView, id);
      if (bannerBike == null) {
        break missingId;
      }

      // This cast happens in the middle of the lookups. A root of the wrong type therefore fails
      // after the banner has been found but before any other child is searched.
      ConstraintLayout clHead = (ConstraintLayout) rootView;

      id = R.id.layout_voltage;
      ConstraintLayout layoutVoltage = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoltage == null) {
        break missingId;
      }

      id = R.id.text_machine_no;
      TextView textMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (textMachineNo == null) {
        break missingId;
      }

      id = R.id.text_setting;
      TextView textSetting = ViewBindings.findChildViewById(rootView, id);
      if (textSetting == null) {
        break missingId;
      }

      id = R.id.top_status;
      // The include is first found as a plain View, because the field type is a binding and not a
      // view. The null check ensures the nested bind below never receives null.
      View topStatus = ViewBindings.findChildViewById(rootView, id);
      if (topStatus == null) {
        break missingId;
      }
      // The nested bind runs only after top_status has been found, and any failure inside it
      // propagates out of this method unchanged, ahead of the remaining tv_ lookups.
      LayoutMonitorTopStatusBinding binding_topStatus = LayoutMonitorTopStatusBinding.bind(topStatus);

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_battery_unit;
      TextView tvBatteryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tv_voltage_unit;
      TextView tvVoltageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageUnit == null) {
        break missingId;
      }

      // binding_topStatus is passed in the topStatus position, so the public field exposes the
      // nested binding. The cast repeats the clHead cast on the same root and cannot fail at this
      // point.
      return new FragmentMonitorHeadBinding((ConstraintLayout) rootView, bannerBike, clHead,
          layoutVoltage, textMachineNo, textSetting, binding_topStatus, tvBattery, tvBatteryTitle,
          tvBatteryUnit, tvDistance, tvDistanceUnit, tvVoltage, tvVoltageUnit);
    }
    // id still holds the last ID searched when control reaches here. For example, if tv_distance
    // is absent, the message names tv_distance, and tv_distance_unit and the views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
