/*
 * Binds the user-settings screen: six ImageViews, eight containers (six ConstraintLayouts and two
 * LinearLayouts), five Switches, three TextViews and an included app bar. inflate loads
 * activity_user_setting and delegates to bind. bind looks up every required child in field order,
 * wraps the toolbar subtree in LayoutAppBarBinding, and passes all parts to the private
 * constructor. The static methods share no state, and each call builds a fresh holder over the
 * given tree. A missing ID aborts with a NullPointerException that names it.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * Fields are public and final, so callers reach the widgets directly but cannot replace them.
 * Adding a view means updating the field list, the constructor parameters and the bind chain in
 * the same order.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIconAutoLock;

  @NonNull
  public final ImageView imageIconChargeState;

  @NonNull
  public final ImageView imageIconLeaderBoard;

  @NonNull
  public final ImageView imageIconModifyPassword;

  @NonNull
  public final ImageView imageIconPlatform;

  @NonNull
  public final ImageView imageIconSaddleLock;

  /**
   * The declared container class must agree with the view in the layout, because the lookup casts
   * to it. A mismatch fails with ClassCastException at that lookup.
   */
  @NonNull
  public final ConstraintLayout layoutAutoLock;

  @NonNull
  public final LinearLayout layoutChangeEmail;

  @NonNull
  public final LinearLayout layoutChangePhone;

  @NonNull
  public final ConstraintLayout layoutChargeStateNotification;

  @NonNull
  public final ConstraintLayout layoutLeaderBoard;

  @NonNull
  public final ConstraintLayout layoutModifyPassword;

  @NonNull
  public final ConstraintLayout layoutPlatformAlarm;

  @NonNull
  public final ConstraintLayout layoutSaddleLock;

  /**
   * Nested binding for the included app bar, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  /**
   * The platform android.widget.Switch is used here, so listeners and styling follow that class.
   */
  @NonNull
  public final Switch switchAutoLock;

  @NonNull
  public final Switch switchChargeStateNotification;

  @NonNull
  public final Switch switchLeaderBoard;

  @NonNull
  public final Switch switchPlatformAlarm;

  @NonNull
  public final Switch switchSaddleLock;

  @NonNull
  public final TextView textFunSwitchTitle;

  @NonNull
  public final TextView textModifyPasswordTitle;

  @NonNull
  public final TextView textPushSwitchTitle;

  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIconAutoLock, @NonNull ImageView imageIconChargeState,
      @NonNull ImageView imageIconLeaderBoard, @NonNull ImageView imageIconModifyPassword,
      @NonNull ImageView imageIconPlatform, @NonNull ImageView imageIconSaddleLock,
      @NonNull ConstraintLayout layoutAutoLock, @NonNull LinearLayout layoutChangeEmail,
      @NonNull LinearLayout layoutChangePhone,
      @NonNull ConstraintLayout layoutChargeStateNotification,
      @NonNull ConstraintLayout layoutLeaderBoard, @NonNull ConstraintLayout layoutModifyPassword,
      @NonNull ConstraintLayout layoutPlatformAlarm, @NonNull ConstraintLayout layoutSaddleLock,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull Switch switchAutoLock,
      @NonNull Switch switchChargeStateNotification, @NonNull Switch switchLeaderBoard,
      @NonNull Switch switchPlatformAlarm, @NonNull Switch switchSaddleLock,
      @NonNull TextView textFunSwitchTitle, @NonNull TextView textModifyPasswordTitle,
      @NonNull TextView textPushSwitchTitle) {
    this.rootView = rootView;
    this.imageIconAutoLock = imageIconAutoLock;
    this.imageIconChargeState = imageIconChargeState;
    this.imageIconLeaderBoard = imageIconLeaderBoard;
    this.imageIconModifyPassword = imageIconModifyPassword;
    this.imageIconPlatform = imageIconPlatform;
    this.imageIconSaddleLock = imageIconSaddleLock;
    this.layoutAutoLock = layoutAutoLock;
    this.layoutChangeEmail = layoutChangeEmail;
    this.layoutChangePhone = layoutChangePhone;
    this.layoutChargeStateNotification = layoutChargeStateNotification;
    this.layoutLeaderBoard = layoutLeaderBoard;
    this.layoutModifyPassword = layoutModifyPassword;
    this.layoutPlatformAlarm = layoutPlatformAlarm;
    this.layoutSaddleLock = layoutSaddleLock;
    this.layoutToolbar = layoutToolbar;
    this.switchAutoLock = switchAutoLock;
    this.switchChargeStateNotification = switchChargeStateNotification;
    this.switchLeaderBoard = switchLeaderBoard;
    this.switchPlatformAlarm = switchPlatformAlarm;
    this.switchSaddleLock = switchSaddleLock;
    this.textFunSwitchTitle = textFunSwitchTitle;
    this.textModifyPasswordTitle = textModifyPasswordTitle;
    this.textPushSwitchTitle = textPushSwitchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the returned root unattached and without parent-derived
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies LayoutParams, and attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolution order is fixed: images, containers, toolbar, switches, then titles. The first
   * absent ID decides the error, and views found before it are dropped because nothing is built.
   * For example, if layout_change_phone is missing, the six image lookups and two container
   * lookups pass, id equals R.id.layout_change_phone, and the message ends with
   * com.norrerix.smartbike:id/layout_change_phone.
   */
  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block to the error below.
    int id;
    missingId: {
      id = R.id.image_icon_auto_lock;
      ImageView imageIconAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (imageIconAutoLock == null) {
        break missingId;
      }

      id = R.id.image_icon_charge_state;
      ImageView imageIconChargeState = ViewBindings.findChildViewById(rootView, id);
      if (imageIconChargeState == null) {
        break missingId;
      }

      id = R.id.image_icon_leader_board;
      ImageView imageIconLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (imageIconLeaderBoard == null) {
        break missingId;
      }

      id = R.id.image_icon_modify_password;
      ImageView imageIconModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageIconModifyPassword == null) {
        break missingId;
      }

      id = R.id.image_icon_platform;
      ImageView imageIconPlatform = ViewBindings.findChildViewById(rootView, id);
      if (imageIconPlatform == null) {
        break missingId;
      }

      id = R.id.image_icon_saddle_lock;
      ImageView imageIconSaddleLock = ViewBindings.findChildViewById(rootView, id);
      if (imageIconSaddleLock == null) {
        break missingId;
      }

      id = R.id.layout_auto_lock;
      // The type is inferred from the assignment, so a view of another class under this ID throws
      // ClassCastException instead of breaking to the missing-view error.
      ConstraintLayout layoutAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoLock == null) {
        break missingId;
      }

      id = R.id.layout_change_email;
      LinearLayout layoutChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeEmail == null) {
        break missingId;
      }

      id = R.id.layout_change_phone;
      LinearLayout layoutChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePhone == null) {
        break missingId;
      }

      id = R.id.layout_charge_state_notification;
      ConstraintLayout layoutChargeStateNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeStateNotification == null) {
        break missingId;
      }

      id = R.id.layout_leader_board;
      ConstraintLayout layoutLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderBoard == null) {
        break missingId;
      }

      id = R.id.layout_modify_password;
      ConstraintLayout layoutModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyPassword == null) {
        break missingId;
      }

      id = R.id.layout_platform_alarm;
      ConstraintLayout layoutPlatformAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlatformAlarm == null) {
        break missingId;
      }

      id = R.id.layout_saddle_lock;
      ConstraintLayout layoutSaddleLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaddleLock == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Wrapping runs only after the toolbar View is found. An exception from
      // LayoutAppBarBinding.bind is not caught here and is thrown before the switch lookups run.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.switch_auto_lock;
      Switch switchAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoLock == null) {
        break missingId;
      }

      id = R.id.switch_charge_state_notification;
      Switch switchChargeStateNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchChargeStateNotification == null) {
        break missingId;
      }

      id = R.id.switch_leader_board;
      Switch switchLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (switchLeaderBoard == null) {
        break missingId;
      }

      id = R.id.switch_platform_alarm;
      Switch switchPlatformAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchPlatformAlarm == null) {
        break missingId;
      }

      id = R.id.switch_saddle_lock;
      Switch switchSaddleLock = ViewBindings.findChildViewById(rootView, id);
      if (switchSaddleLock == null) {
        break missingId;
      }

      id = R.id.text_fun_switch_title;
      TextView textFunSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFunSwitchTitle == null) {
        break missingId;
      }

      id = R.id.text_modify_password_title;
      TextView textModifyPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (textModifyPasswordTitle == null) {
        break missingId;
      }

      id = R.id.text_push_switch_title;
      TextView textPushSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPushSwitchTitle == null) {
        break missingId;
      }

      // The root cast is unchecked. Arguments must follow the constructor's parameter order
      // exactly, because runs of parameters share a type, such as six ImageViews or five Switches,
      // and a swap would compile but bind the wrong widget.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, imageIconAutoLock,
          imageIconChargeState, imageIconLeaderBoard, imageIconModifyPassword, imageIconPlatform,
          imageIconSaddleLock, layoutAutoLock, layoutChangeEmail, layoutChangePhone,
          layoutChargeStateNotification, layoutLeaderBoard, layoutModifyPassword,
          layoutPlatformAlarm, layoutSaddleLock, binding_layoutToolbar, switchAutoLock,
          switchChargeStateNotification, switchLeaderBoard, switchPlatformAlarm, switchSaddleLock,
          textFunSwitchTitle, textModifyPasswordTitle, textPushSwitchTitle);
    }
    // Reachable only through a break, with id holding the ID that failed. getResourceName turns it
    // into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
