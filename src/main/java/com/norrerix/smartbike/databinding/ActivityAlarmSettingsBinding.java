/*
 * Binds the alarm settings screen, whose switch rows, volume seek bar, volume text and shared
 * toolbar sit under a LinearLayout root. inflate builds the tree from activity_alarm_settings and
 * passes it to bind. bind walks eleven child ids in a fixed order, wraps the toolbar in its own
 * binding, and constructs the instance only when every child exists. Any missing child ends
 * binding with a NullPointerException that names that id, so a layout edit that drops or renames
 * one of these ids fails at the first bind rather than later, when the view is used.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityAlarmSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llShiftAlarm;

  @NonNull
  public final LinearLayout llSpeedAlarm;

  @NonNull
  public final LinearLayout llSpeedLimitSetting;

  @NonNull
  public final LinearLayout llVibrationAlarm;

  @NonNull
  public final LinearLayout llVibrationVolume;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final Switch switchShiftAlarm;

  @NonNull
  public final Switch switchSpeedAlarm;

  @NonNull
  public final Switch switchVibrationAlarm;

  @NonNull
  public final TextView tvVolume;

  /**
   * All twelve references come from one successful bind call. The fields are final and public, so
   * callers read them directly but cannot replace them.
   */
  private ActivityAlarmSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout llShiftAlarm,
      @NonNull LinearLayout llSpeedAlarm, @NonNull LinearLayout llSpeedLimitSetting,
      @NonNull LinearLayout llVibrationAlarm, @NonNull LinearLayout llVibrationVolume,
      @NonNull SeekBar sbVolume, @NonNull Switch switchShiftAlarm, @NonNull Switch switchSpeedAlarm,
      @NonNull Switch switchVibrationAlarm, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.llShiftAlarm = llShiftAlarm;
    this.llSpeedAlarm = llSpeedAlarm;
    this.llSpeedLimitSetting = llSpeedLimitSetting;
    this.llVibrationAlarm = llVibrationAlarm;
    this.llVibrationVolume = llVibrationVolume;
    this.sbVolume = sbVolume;
    this.switchShiftAlarm = switchShiftAlarm;
    this.switchSpeedAlarm = switchSpeedAlarm;
    this.switchVibrationAlarm = switchVibrationAlarm;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated view gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and the first null wins. If both sb_volume and tv_volume
    // were absent, id is left at sb_volume when the block is exited, so only that name appears in
    // the message.
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built right after its container is found, so a missing
      // toolbar id is reported before any of the row ids.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_shift_alarm;
      LinearLayout llShiftAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llShiftAlarm == null) {
        break missingId;
      }

      id = R.id.ll_speed_alarm;
      LinearLayout llSpeedAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedAlarm == null) {
        break missingId;
      }

      id = R.id.ll_speed_limit_setting;
      LinearLayout llSpeedLimitSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedLimitSetting == null) {
        break missingId;
      }

      id = R.id.ll_vibration_alarm;
      LinearLayout llVibrationAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llVibrationAlarm == null) {
        break missingId;
      }

      id = R.id.ll_vibration_volume;
      LinearLayout llVibrationVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVibrationVolume == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      // If a view with this id exists but is not a SeekBar, the assignment fails with
      // ClassCastException rather than returning null and breaking.
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.switch_shift_alarm;
      Switch switchShiftAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchShiftAlarm == null) {
        break missingId;
      }

      id = R.id.switch_speed_alarm;
      Switch switchSpeedAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeedAlarm == null) {
        break missingId;
      }

      id = R.id.switch_vibration_alarm;
      Switch switchVibrationAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrationAlarm == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new ActivityAlarmSettingsBinding((LinearLayout) rootView, binding_layoutToolbar,
          llShiftAlarm, llSpeedAlarm, llSpeedLimitSetting, llVibrationAlarm, llVibrationVolume,
          sbVolume, switchShiftAlarm, switchSpeedAlarm, switchVibrationAlarm, tvVolume);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
