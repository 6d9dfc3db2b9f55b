/*
 * Ties the views of the activity_nosense_settings layout to typed fields, so callers reach each
 * widget without doing their own lookups. Both inflate methods end in bind, which finds fifteen
 * required child views by id in a fixed order and hands them to the private constructor. The
 * toolbar child is wrapped in its own LayoutAppBarBinding instead of being kept as a raw view. If
 * any required view is absent, no binding is built and a NullPointerException names the missing
 * id.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityNosenseSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot, typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final ImageView ivTipsSensitivityCancel;

  @NonNull
  public final ImageView ivTipsSensitivityNoSense;

  @NonNull
  public final ImageView ivTipsSwitch;

  /**
   * Holds a nested binding for the included app bar layout rather than the included view itself,
   * so the toolbar's own children are reached through that binding.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llSenseDistance;

  @NonNull
  public final LinearLayout llSensitivityCancel;

  @NonNull
  public final LinearLayout llSensitivityNoSense;

  /**
   * The declared type must match the view the layout gives the id ll_vibration_nosense, since the
   * lookup result is assigned to this type in bind.
   */
  @NonNull
  public final RelativeLayout llVibrationNosense;

  @NonNull
  public final SeekBar sbSensitivityCancel;

  @NonNull
  public final SeekBar sbSensitivityNoSense;

  @NonNull
  public final Switch switchVibrationNosense;

  @NonNull
  public final TextView tvSensitivityCancel;

  @NonNull
  public final TextView tvSensitivityNoSense;

  @NonNull
  public final TextView tvSwitchTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * once an instance exists.
   */
  private ActivityNosenseSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSwitch, @NonNull ImageView ivTipsSensitivityCancel,
      @NonNull ImageView ivTipsSensitivityNoSense, @NonNull ImageView ivTipsSwitch,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout llSenseDistance,
      @NonNull LinearLayout llSensitivityCancel, @NonNull LinearLayout llSensitivityNoSense,
      @NonNull RelativeLayout llVibrationNosense, @NonNull SeekBar sbSensitivityCancel,
      @NonNull SeekBar sbSensitivityNoSense, @NonNull Switch switchVibrationNosense,
      @NonNull TextView tvSensitivityCancel, @NonNull TextView tvSensitivityNoSense,
      @NonNull TextView tvSwitchTitle) {
    this.rootView = rootView;
    this.flSwitch = flSwitch;
    this.ivTipsSensitivityCancel = ivTipsSensitivityCancel;
    this.ivTipsSensitivityNoSense = ivTipsSensitivityNoSense;
    this.ivTipsSwitch = ivTipsSwitch;
    this.layoutToolbar = layoutToolbar;
    this.llSenseDistance = llSenseDistance;
    this.llSensitivityCancel = llSensitivityCancel;
    this.llSensitivityNoSense = llSensitivityNoSense;
    this.llVibrationNosense = llVibrationNosense;
    this.sbSensitivityCancel = sbSensitivityCancel;
    this.sbSensitivityNoSense = sbSensitivityNoSense;
    this.switchVibrationNosense = switchVibrationNosense;
    this.tvSensitivityCancel = tvSensitivityCancel;
    this.tvSensitivityNoSense = tvSensitivityNoSense;
    this.tvSwitchTitle = tvSwitchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so attaching it shows every view the fields
    // point to.
    return rootView;
  }

  @NonNull
  public static ActivityNosenseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the caller must
    // attach getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNosenseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is left
    // false and done by hand below, so the inflater returns the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_nosense_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach and searches only within root's own subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityNosenseSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails and the labeled block is
    // left, id still names that view for the error below.
    int id;
    // Views are checked in this order and the first missing one ends the search; for example, if
    // fl_switch is found but iv_tips_sensitivity_cancel is not, the later lookups never run and
    // the exception reports iv_tips_sensitivity_cancel.
    missingId: {
      id = R.id.fl_switch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.iv_tips_sensitivity_cancel;
      ImageView ivTipsSensitivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsSensitivityCancel == null) {
        break missingId;
      }

      id = R.id.iv_tips_sensitivity_noSense;
      ImageView ivTipsSensitivityNoSense = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsSensitivityNoSense == null) {
        break missingId;
      }

      id = R.id.iv_tips_switch;
      ImageView ivTipsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsSwitch == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_sense_distance;
      LinearLayout llSenseDistance = ViewBindings.findChildViewById(rootView, id);
      if (llSenseDistance == null) {
        break missingId;
      }

      id = R.id.ll_sensitivity_cancel;
      LinearLayout llSensitivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (llSensitivityCancel == null) {
        break missingId;
      }

      id = R.id.ll_sensitivity_noSense;
      LinearLayout llSensitivityNoSense = ViewBindings.findChildViewById(rootView, id);
      if (llSensitivityNoSense == null) {
        break missingId;
      }

      id = R.id.ll_vibration_nosense;
      RelativeLayout llVibrationNosense = ViewBindings.findChildViewById(rootView, id);
      if (llVibrationNosense == null) {
        break missingId;
      }

      id = R.id.sb_sensitivity_cancel;
      SeekBar sbSensitivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (sbSensitivityCancel == null) {
        break missingId;
      }

      id = R.id.sb_sensitivity_noSense;
      SeekBar sbSensitivityNoSense = ViewBindings.findChildViewById(rootView, id);
      if (sbSensitivityNoSense == null) {
        break missingId;
      }

      id = R.id.switch_vibration_nosense;
      Switch switchVibrationNosense = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrationNosense == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity_cancel;
      TextView tvSensitivityCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivityCancel == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity_noSense;
      TextView tvSensitivityNoSense = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivityNoSense == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root itself
      // to be a LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityNosenseSettingsBinding((LinearLayout) rootView, flSwitch,
          ivTipsSensitivityCancel, ivTipsSensitivityNoSense, ivTipsSwitch, binding_layoutToolbar,
          llSenseDistance, llSensitivityCancel, llSensitivityNoSense, llVibrationNosense,
          sbSensitivityCancel, sbSensitivityNoSense, switchVibrationNosense, tvSensitivityCancel,
          tvSensitivityNoSense, tvSwitchTitle);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
