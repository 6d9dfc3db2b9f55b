/*
 * Holds typed references to the fragment_monitor_dashboard layout: a header image, a settings row,
 * three CircleProgressBar gauges and the text views that label them, all under a ConstraintLayout
 * root. Callers get an instance either from inflate, which builds the tree and then binds it, or
 * from bind on an existing tree. Bind resolves fourteen children by ID, each checked against null,
 * then uses the root itself as the clDashboard field. Any missing child stops binding with a
 * NullPointerException that names the first absent ID.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.CircleProgressBar;

public final class FragmentMonitorDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the same object as rootView and getRoot(), because bind takes it from the root
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clDashboard;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llSettingDashboard;

  /**
   * The three progress fields share the CircleProgressBar type. Bind matches them only by the IDs
   * progress_gear, progress_speed and progress_voltage, so renaming an ID in the layout breaks
   * binding at that lookup.
   */
  @NonNull
  public final CircleProgressBar progressGear;

  @NonNull
  public final CircleProgressBar progressSpeed;

  @NonNull
  public final CircleProgressBar progressVoltage;

  @NonNull
  public final TextView tvGear;

  @NonNull
  public final TextView tvGearName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedName;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvVoltageName;

  @NonNull
  public final TextView tvVoltageUnit;

  private FragmentMonitorDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDashboard, @NonNull ImageView ivHead,
      @NonNull LinearLayout llSettingDashboard, @NonNull CircleProgressBar progressGear,
      @NonNull CircleProgressBar progressSpeed, @NonNull CircleProgressBar progressVoltage,
      @NonNull TextView tvGear, @NonNull TextView tvGearName, @NonNull TextView tvSpeed,
      @NonNull TextView tvSpeedName, @NonNull TextView tvSpeedUnit, @NonNull TextView tvTitle,
      @NonNull TextView tvVoltage, @NonNull TextView tvVoltageName,
      @NonNull TextView tvVoltageUnit) {
    this.rootView = rootView;
    this.clDashboard = clDashboard;
    this.ivHead = ivHead;
    this.llSettingDashboard = llSettingDashboard;
    this.progressGear = progressGear;
    this.progressSpeed = progressSpeed;
    this.progressVoltage = progressVoltage;
    this.tvGear = tvGear;
    this.tvGearName = tvGearName;
    this.tvSpeed = tvSpeed;
    this.tvSpeedName = tvSpeedName;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTitle = tvTitle;
    this.tvVoltage = tvVoltage;
    this.tvVoltageName = tvVoltageName;
    this.tvVoltageUnit = tvVoltageUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant ConstraintLayout return type lets callers apply constraint-specific calls to
    // the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentMonitorDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout parameters but is not attached. The conditional
    // addView that follows attaches it, and that call would fail on a null parent if
    // attachToParent were true.
    View root = inflater.inflate(R.layout.fragment_monitor_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block allows any failed lookup to jump straight to the error path. Because id is
    // set before each search, it always holds the ID that failed when control reaches the code
    // after the block.
    missingId: {
      // The root view is taken as clDashboard with no lookup and no null check, because the root
      // is the dashboard container. A root of any other type throws ClassCastException here,
      // before any child is searched.
      ConstraintLayout clDashboard = (ConstraintLayout) rootView;

      id = R.id.iv_head;
      // findChildViewById looks only below rootView, which is why the root itself cannot be found
      // this way and is cast directly above.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_setting_dashboard;
      LinearLayout llSettingDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llSettingDashboard == null) {
        break missingId;
      }

      id = R.id.progress_gear;
      CircleProgressBar progressGear = ViewBindings.findChildViewById(rootView, id);
      if (progressGear == null) {
        break missingId;
      }

      id = R.id.progress_speed;
      CircleProgressBar progressSpeed = ViewBindings.findChildViewById(rootView, id);
      if (progressSpeed == null) {
        break missingId;
      }

      id = R.id.progress_voltage;
      CircleProgressBar progressVoltage = ViewBindings.findChildViewById(rootView, id);
      if (progressVoltage == null) {
        break missingId;
      }

      // The gauge text views follow the gauges and are checked in pairs and triples per gauge. For
      // example, a layout missing both tv_gear_name and tv_title reports only tv_gear_name,
      // because it is searched first.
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

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_name;
      TextView tvSpeedName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedName == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tv_voltage_name;
      TextView tvVoltageName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageName == null) {
        break missingId;
      }

      id = R.id.tv_voltage_unit;
      TextView tvVoltageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageUnit == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the private root and once as clDashboard, so
      // both fields end up referring to the same ConstraintLayout.
      return new FragmentMonitorDashboardBinding((ConstraintLayout) rootView, clDashboard, ivHead,
          llSettingDashboard, progressGear, progressSpeed, progressVoltage, tvGear, tvGearName,
          tvSpeed, tvSpeedName, tvSpeedUnit, tvTitle, tvVoltage, tvVoltageName, tvVoltageUnit);
    }
    // Resolving the name needs the root's Resources, so the error path relies on rootView still
    // being attached to a valid context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
