/*
 * Holds direct references to the dashboard layout's views so callers read fields instead of
 * searching by id. Either inflate overload builds the view tree from the layout resource and hands
 * its root to bind. bind looks up each required child in a fixed order and constructs the object
 * only once all are found. The first absent id stops binding with a NullPointerException naming
 * it, so every public field of a built instance is non-null. The included toolbar is exposed as
 * its own nested binding, and getRoot returns the top-level ConstraintLayout.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.CircleProgressBar;
import com.norrerix.smartbike.custom.Dashboard;

/**
 * Because the constructor is private, bind is the only way to get an instance, and the final
 * fields are never reassigned after construction.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Dashboard dashboard;

  /**
   * This is not a View: the included toolbar is wrapped in a LayoutAppBarBinding, so its children
   * are reached through that object.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llStatus1;

  @NonNull
  public final LinearLayout llStatus2;

  @NonNull
  public final CircleProgressBar progressBattery;

  @NonNull
  public final CircleProgressBar progressGear;

  @NonNull
  public final TextView tvAverageSpeed;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryName;

  @NonNull
  public final TextView tvBatteryUnit;

  @NonNull
  public final TextView tvGear;

  @NonNull
  public final TextView tvGearName;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvRideTime;

  @NonNull
  public final TextView tvSingleMileage;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Parameters must arrive in exactly the order bind passes them. There are thirteen TextView
   * parameters in a row, so swapping two in that call still compiles and silently binds the wrong
   * views.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Dashboard dashboard, @NonNull LayoutAppBarBinding layoutToolbar,
      @NonNull LinearLayout llStatus1, @NonNull LinearLayout llStatus2,
      @NonNull CircleProgressBar progressBattery, @NonNull CircleProgressBar progressGear,
      @NonNull TextView tvAverageSpeed, @NonNull TextView tvBattery,
      @NonNull TextView tvBatteryName, @NonNull TextView tvBatteryUnit, @NonNull TextView tvGear,
      @NonNull TextView tvGearName, @NonNull TextView tvMaxSpeed, @NonNull TextView tvRideTime,
      @NonNull TextView tvSingleMileage, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit,
      @NonNull TextView tvTotalMileage, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.dashboard = dashboard;
    this.layoutToolbar = layoutToolbar;
    this.llStatus1 = llStatus1;
    this.llStatus2 = llStatus2;
    this.progressBattery = progressBattery;
    this.progressGear = progressGear;
    this.tvAverageSpeed = tvAverageSpeed;
    this.tvBattery = tvBattery;
    this.tvBatteryName = tvBatteryName;
    this.tvBatteryUnit = tvBatteryUnit;
    this.tvGear = tvGear;
    this.tvGearName = tvGearName;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvRideTime = tvRideTime;
    this.tvSingleMileage = tvSingleMileage;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTotalMileage = tvTotalMileage;
    this.tvVoltage = tvVoltage;
  }

  /**
   * The same root instance comes back on every call. After the one-argument inflate it is attached
   * to nothing until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout_ attributes do not become LayoutParams.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root; with true the inflater
    // would return the parent and bind would receive the wrong view. The parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so if a view is missing the exception is thrown with the
    // root already inside the parent.
    return bind(root);
  }

  /**
   * Works on an existing tree and inflates nothing. Lookups run top to bottom, so when several ids
   * are absent only the first in this order, starting with dashboard, is reported.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.dashboard;
      Dashboard dashboard = ViewBindings.findChildViewById(rootView, id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding right after its null check, before the
      // remaining lookups.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_status1;
      LinearLayout llStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus1 == null) {
        break missingId;
      }

      id = R.id.ll_status2;
      LinearLayout llStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus2 == null) {
        break missingId;
      }

      id = R.id.progress_battery;
      CircleProgressBar progressBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBattery == null) {
        break missingId;
      }

      id = R.id.progress_gear;
      CircleProgressBar progressGear = ViewBindings.findChildViewById(rootView, id);
      if (progressGear == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView tvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery_name;
      TextView tvBatteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryName == null) {
        break missingId;
      }

      id = R.id.tv_battery_unit;
      TextView tvBatteryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryUnit == null) {
        break missingId;
      }

      id = R.id.tv_gear;
      TextView tvGear = ViewBindings.findChildViewById(rootView, id);
      if (tvGear == null) {
        break missingId;
      }

      id = R.id.tv_gear_name;
      TextView tvGearName = ViewBindings.findChildViewById(rootView, id);
      if (tvGearName == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_ride_time;
      TextView tvRideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRideTime == null) {
        break missingId;
      }

      id = R.id.tv_single_mileage;
      TextView tvSingleMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleMileage == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_mileage;
      TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // This line is reached only after all nineteen lookups succeed. The ConstraintLayout cast
      // runs last, so a root of another class fails here with a ClassCastException only after
      // every id was found.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, dashboard,
          binding_layoutToolbar, llStatus1, llStatus2, progressBattery, progressGear,
          tvAverageSpeed, tvBattery, tvBatteryName, tvBatteryUnit, tvGear, tvGearName, tvMaxSpeed,
          tvRideTime, tvSingleMileage, tvSpeed, tvSpeedUnit, tvTotalMileage, tvVoltage);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing tv_voltage
    // yields "Missing required view with ID: com.norrerix.smartbike:id/tv_voltage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
