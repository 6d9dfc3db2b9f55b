/*
 * Collects typed references to the dashboard settings screen's views so callers use fields instead
 * of id lookups. An inflate overload builds the view tree from its layout resource and hands the
 * root to bind. bind fetches thirty-three required views in a fixed order and builds the object
 * only when none is absent. An absent id ends binding at once with a NullPointerException naming
 * it, so every public field of a constructed instance is non-null. The toolbar comes back as a
 * nested LayoutAppBarBinding, and getRoot returns the root LinearLayout.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.DropEditText;

/**
 * The private constructor leaves bind as the one way to obtain an instance. All fields are final,
 * so the set of views stays fixed for the object's life.
 */
public final class ActivityDashboardSettingsBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, typed LinearLayout because bind casts the given view to
   * that class. A root of another class passes every lookup and then fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight edit fields, thirteen result images, the toolbar binding and eleven checked texts
   * follow in alphabetical order of name, and bind looks them up in that same order.
   */
  @NonNull
  public final EditText editBoostGear;

  @NonNull
  public final EditText editBoostSensitivity;

  @NonNull
  public final EditText editBoostStrength;

  /**
   * This is the only edit field typed DropEditText rather than EditText.
   */
  @NonNull
  public final DropEditText editDriveMode;

  @NonNull
  public final EditText editSleepTime;

  @NonNull
  public final EditText editSpeedLimit;

  @NonNull
  public final EditText editSteelCount;

  @NonNull
  public final EditText editWheel;

  @NonNull
  public final ImageView imageBackLightResult;

  @NonNull
  public final ImageView imageBoostGearResult;

  @NonNull
  public final ImageView imageBoostSensitivityResult;

  @NonNull
  public final ImageView imageBoostStrengthResult;

  @NonNull
  public final ImageView imageClearOdoMileageResult;

  @NonNull
  public final ImageView imageDriveModeResult;

  @NonNull
  public final ImageView imageMileageUnitResult;

  @NonNull
  public final ImageView imageSleepTimeResult;

  @NonNull
  public final ImageView imageSpeedLimitResult;

  @NonNull
  public final ImageView imageSpeedUnitResult;

  @NonNull
  public final ImageView imageSteelCountResult;

  @NonNull
  public final ImageView imageWheelDiameterResult;

  @NonNull
  public final ImageView imageZeroStartResult;

  /**
   * This is a nested binding rather than a view, so toolbar children are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  /**
   * CheckedTextView implements Checkable, so these eleven fields carry a checked flag through
   * setChecked and isChecked in addition to their text.
   */
  @NonNull
  public final CheckedTextView textHigh;

  @NonNull
  public final CheckedTextView textKm;

  @NonNull
  public final CheckedTextView textKmH;

  @NonNull
  public final CheckedTextView textLow;

  @NonNull
  public final CheckedTextView textMile;

  @NonNull
  public final CheckedTextView textMim;

  @NonNull
  public final CheckedTextView textMph;

  @NonNull
  public final CheckedTextView textNonZeroStart;

  @NonNull
  public final CheckedTextView textOdoCancel;

  @NonNull
  public final CheckedTextView textOdoConfirm;

  @NonNull
  public final CheckedTextView textZeroStart;

  /**
   * Parameters arrive in the exact order bind passes them. Long runs share a type, such as
   * thirteen ImageView parameters in a row, so a swapped argument in that call still compiles and
   * silently attaches a field to the wrong view.
   */
  private ActivityDashboardSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editBoostGear, @NonNull EditText editBoostSensitivity,
      @NonNull EditText editBoostStrength, @NonNull DropEditText editDriveMode,
      @NonNull EditText editSleepTime, @NonNull EditText editSpeedLimit,
      @NonNull EditText editSteelCount, @NonNull EditText editWheel,
      @NonNull ImageView imageBackLightResult, @NonNull ImageView imageBoostGearResult,
      @NonNull ImageView imageBoostSensitivityResult, @NonNull ImageView imageBoostStrengthResult,
      @NonNull ImageView imageClearOdoMileageResult, @NonNull ImageView imageDriveModeResult,
      @NonNull ImageView imageMileageUnitResult, @NonNull ImageView imageSleepTimeResult,
      @NonNull ImageView imageSpeedLimitResult, @NonNull ImageView imageSpeedUnitResult,
      @NonNull ImageView imageSteelCountResult, @NonNull ImageView imageWheelDiameterResult,
      @NonNull ImageView imageZeroStartResult, @NonNull LayoutAppBarBinding layoutToolbar,
      @NonNull CheckedTextView textHigh, @NonNull CheckedTextView textKm,
      @NonNull CheckedTextView textKmH, @NonNull CheckedTextView textLow,
      @NonNull CheckedTextView textMile, @NonNull CheckedTextView textMim,
      @NonNull CheckedTextView textMph, @NonNull CheckedTextView textNonZeroStart,
      @NonNull CheckedTextView textOdoCancel, @NonNull CheckedTextView textOdoConfirm,
      @NonNull CheckedTextView textZeroStart) {
    this.rootView = rootView;
    this.editBoostGear = editBoostGear;
    this.editBoostSensitivity = editBoostSensitivity;
    this.editBoostStrength = editBoostStrength;
    this.editDriveMode = editDriveMode;
    this.editSleepTime = editSleepTime;
    this.editSpeedLimit = editSpeedLimit;
    this.editSteelCount = editSteelCount;
    this.editWheel = editWheel;
    this.imageBackLightResult = imageBackLightResult;
    this.imageBoostGearResult = imageBoostGearResult;
    this.imageBoostSensitivityResult = imageBoostSensitivityResult;
    this.imageBoostStrengthResult = imageBoostStrengthResult;
    this.imageClearOdoMileageResult = imageClearOdoMileageResult;
    this.imageDriveModeResult = imageDriveModeResult;
    this.imageMileageUnitResult = imageMileageUnitResult;
    this.imageSleepTimeResult = imageSleepTimeResult;
    this.imageSpeedLimitResult = imageSpeedLimitResult;
    this.imageSpeedUnitResult = imageSpeedUnitResult;
    this.imageSteelCountResult = imageSteelCountResult;
    this.imageWheelDiameterResult = imageWheelDiameterResult;
    this.imageZeroStartResult = imageZeroStartResult;
    this.layoutToolbar = layoutToolbar;
    this.textHigh = textHigh;
    this.textKm = textKm;
    this.textKmH = textKmH;
    this.textLow = textLow;
    this.textMile = textMile;
    this.textMim = textMim;
    this.textMph = textMph;
    this.textNonZeroStart = textNonZeroStart;
    this.textOdoCancel = textOdoCancel;
    this.textOdoConfirm = textOdoConfirm;
    this.textZeroStart = textZeroStart;
  }

  /**
   * The return type is LinearLayout rather than View, so callers can use LinearLayout methods on
   * the root without a cast. The same instance comes back on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot create layout parameters for the root, so layout_
   * attributes on the root element are dropped. The root is returned attached to nothing.
   */
  @NonNull
  public static ActivityDashboardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false keeps the
    // return value equal to the inflated root. With true the inflater would return the parent, and
    // bind would receive it as its root.
    View root = inflater.inflate(R.layout.activity_dashboard_settings, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so when a view is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  /**
   * Operates on an existing tree and inflates nothing, so it also suits a view inflated by other
   * means. Lookups run top to bottom; when several ids are absent, only the first in this order,
   * starting with edit_boost_gear, appears in the message.
   */
  @NonNull
  public static ActivityDashboardSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.edit_boost_gear;
      EditText editBoostGear = ViewBindings.findChildViewById(rootView, id);
      if (editBoostGear == null) {
        break missingId;
      }

      id = R.id.edit_boost_sensitivity;
      EditText editBoostSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (editBoostSensitivity == null) {
        break missingId;
      }

      id = R.id.edit_boost_strength;
      EditText editBoostStrength = ViewBindings.findChildViewById(rootView, id);
      if (editBoostStrength == null) {
        break missingId;
      }

      id = R.id.edit_drive_mode;
      // findChildViewById is generic, so its result is cast to DropEditText by this assignment. If
      // the layout held a plain EditText at edit_drive_mode, a ClassCastException would be thrown
      // here rather than the missing-view error.
      DropEditText editDriveMode = ViewBindings.findChildViewById(rootView, id);
      if (editDriveMode == null) {
        break missingId;
      }

      id = R.id.edit_sleep_time;
      EditText editSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (editSleepTime == null) {
        break missingId;
      }

      id = R.id.edit_speed_limit;
      EditText editSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (editSpeedLimit == null) {
        break missingId;
      }

      id = R.id.edit_steel_count;
      EditText editSteelCount = ViewBindings.findChildViewById(rootView, id);
      if (editSteelCount == null) {
        break missingId;
      }

      id = R.id.edit_wheel;
      EditText editWheel = ViewBindings.findChildViewById(rootView, id);
      if (editWheel == null) {
        break missingId;
      }

      // The thirteen ImageView lookups start here. A missing image is reported only when all eight
      // edit fields were found, since those are checked first.
      id = R.id.image_back_light_result;
      ImageView imageBackLightResult = ViewBindings.findChildViewById(rootView, id);
      if (imageBackLightResult == null) {
        break missingId;
      }

      id = R.id.image_boost_gear_result;
      ImageView imageBoostGearResult = ViewBindings.findChildViewById(rootView, id);
      if (imageBoostGearResult == null) {
        break missingId;
      }

      id = R.id.image_boost_sensitivity_result;
      ImageView imageBoostSensitivityResult = ViewBindings.findChildViewById(rootView, id);
      if (imageBoostSensitivityResult == null) {
        break missingId;
      }

      id = R.id.image_boost_strength_result;
      ImageView imageBoostStrengthResult = ViewBindings.findChildViewById(rootView, id);
      if (imageBoostStrengthResult == null) {
        break missingId;
      }

      id = R.id.image_clear_odo_mileage_result;
      ImageView imageClearOdoMileageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageClearOdoMileageResult == null) {
        break missingId;
      }

      id = R.id.image_drive_mode_result;
      ImageView imageDriveModeResult = ViewBindings.findChildViewById(rootView, id);
      if (imageDriveModeResult == null) {
        break missingId;
      }

      id = R.id.image_mileage_unit_result;
      ImageView imageMileageUnitResult = ViewBindings.findChildViewById(rootView, id);
      if (imageMileageUnitResult == null) {
        break missingId;
      }

      id = R.id.image_sleep_time_result;
      ImageView imageSleepTimeResult = ViewBindings.findChildViewById(rootView, id);
      if (imageSleepTimeResult == null) {
        break missingId;
      }

      id = R.id.image_speed_limit_result;
      ImageView imageSpeedLimitResult = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeedLimitResult == null) {
        break missingId;
      }

      id = R.id.image_speed_unit_result;
      ImageView imageSpeedUnitResult = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeedUnitResult == null) {
        break missingId;
      }

      id = R.id.image_steel_count_result;
      ImageView imageSteelCountResult = ViewBindings.findChildViewById(rootView, id);
      if (imageSteelCountResult == null) {
        break missingId;
      }

      id = R.id.image_wheel_diameter_result;
      ImageView imageWheelDiameterResult = ViewBindings.findChildViewById(rootView, id);
      if (imageWheelDiameterResult == null) {
        break missingId;
      }

      id = R.id.image_zero_start_result;
      ImageView imageZeroStartResult = ViewBindings.findChildViewById(rootView, id);
      if (imageZeroStartResult == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding right after its null check, so whatever
      // LayoutAppBarBinding.bind does happens before any checked-text lookup.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.text_high;
      CheckedTextView textHigh = ViewBindings.findChildViewById(rootView, id);
      if (textHigh == null) {
        break missingId;
      }

      id = R.id.text_km;
      CheckedTextView textKm = ViewBindings.findChildViewById(rootView, id);
      if (textKm == null) {
        break missingId;
      }

      id = R.id.text_km_h;
      CheckedTextView textKmH = ViewBindings.findChildViewById(rootView, id);
      if (textKmH == null) {
        break missingId;
      }

      id = R.id.text_low;
      CheckedTextView textLow = ViewBindings.findChildViewById(rootView, id);
      if (textLow == null) {
        break missingId;
      }

      id = R.id.text_mile;
      CheckedTextView textMile = ViewBindings.findChildViewById(rootView, id);
      if (textMile == null) {
        break missingId;
      }

      id = R.id.text_mim;
      CheckedTextView textMim = ViewBindings.findChildViewById(rootView, id);
      if (textMim == null) {
        break missingId;
      }

      id = R.id.text_mph;
      CheckedTextView textMph = ViewBindings.findChildViewById(rootView, id);
      if (textMph == null) {
        break missingId;
      }

      id = R.id.text_non_zero_start;
      CheckedTextView textNonZeroStart = ViewBindings.findChildViewById(rootView, id);
      if (textNonZeroStart == null) {
        break missingId;
      }

      id = R.id.text_odo_cancel;
      CheckedTextView textOdoCancel = ViewBindings.findChildViewById(rootView, id);
      if (textOdoCancel == null) {
        break missingId;
      }

      id = R.id.text_odo_confirm;
      CheckedTextView textOdoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textOdoConfirm == null) {
        break missingId;
      }

      id = R.id.text_zero_start;
      CheckedTextView textZeroStart = ViewBindings.findChildViewById(rootView, id);
      if (textZeroStart == null) {
        break missingId;
      }

      // This line is reached only after all thirty-three lookups succeed. The LinearLayout cast
      // runs last, and the argument order must match the constructor's parameter order exactly.
      return new ActivityDashboardSettingsBinding((LinearLayout) rootView, editBoostGear,
          editBoostSensitivity, editBoostStrength, editDriveMode, editSleepTime, editSpeedLimit,
          editSteelCount, editWheel, imageBackLightResult, imageBoostGearResult,
          imageBoostSensitivityResult, imageBoostStrengthResult, imageClearOdoMileageResult,
          imageDriveModeResult, imageMileageUnitResult, imageSleepTimeResult, imageSpeedLimitResult,
          imageSpeedUnitResult, imageSteelCountResult, imageWheelDiameterResult,
          imageZeroStartResult, binding_layoutToolbar, textHigh, textKm, textKmH, textLow, textMile,
          textMim, textMph, textNonZeroStart, textOdoCancel, textOdoConfirm, textZeroStart);
    }
    // The id was left at the failed lookup, so the message names that view. For example, a missing
    // text_zero_start gives "Missing required view with ID:
    // com.norrerix.smartbike:id/text_zero_start".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
