/*
 * Binds the activity_modify_geo layout, whose root is a RelativeLayout, to typed fields. These
 * cover a map container, two ImageViews, a name EditText, two CheckBoxes, four TextViews, a
 * Guideline, a ConstraintLayout, a save Button and a toolbar. Callers inflate through either
 * inflate method or bind an existing root. bind checks fourteen child views in a fixed order and
 * throws a NullPointerException naming the first one absent. The root is exposed twice, through
 * getRoot() and through llRoot, and both hold the same object.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityModifyGeoBinding implements ViewBinding {
  /**
   * Same object as llRoot; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * A Guideline is a ConstraintLayout positioning helper that is not drawn, so code uses this
   * field only to read or move its position.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final CheckBox checkEnterNotify;

  @NonNull
  public final CheckBox checkLeaveNotify;

  @NonNull
  public final EditText editName;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView imageCenter;

  @NonNull
  public final ImageView imageSearchCenter;

  /**
   * Nested binding for the toolbar view; its children are reached through it.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final ConstraintLayout rlInfo;

  @NonNull
  public final TextView textAddPoint;

  @NonNull
  public final TextView textClearPoint;

  @NonNull
  public final TextView textDelPoint;

  @NonNull
  public final TextView textMachineNo;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as llRoot.
   */
  private ActivityModifyGeoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull Guideline centerLine, @NonNull CheckBox checkEnterNotify,
      @NonNull CheckBox checkLeaveNotify, @NonNull EditText editName, @NonNull FrameLayout flMap,
      @NonNull ImageView imageCenter, @NonNull ImageView imageSearchCenter,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull RelativeLayout llRoot,
      @NonNull ConstraintLayout rlInfo, @NonNull TextView textAddPoint,
      @NonNull TextView textClearPoint, @NonNull TextView textDelPoint,
      @NonNull TextView textMachineNo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.centerLine = centerLine;
    this.checkEnterNotify = checkEnterNotify;
    this.checkLeaveNotify = checkLeaveNotify;
    this.editName = editName;
    this.flMap = flMap;
    this.imageCenter = imageCenter;
    this.imageSearchCenter = imageSearchCenter;
    this.layoutToolbar = layoutToolbar;
    this.llRoot = llRoot;
    this.rlInfo = rlInfo;
    this.textAddPoint = textAddPoint;
    this.textClearPoint = textClearPoint;
    this.textDelPoint = textDelPoint;
    this.textMachineNo = textMachineNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyGeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled manually below, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_geo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyGeoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves the block it names the missing view.
    // Example: if btn_save and center_line are found but check_enter_notify is not, the message
    // names check_enter_notify, and the eleven lookups after it never run.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.check_enter_notify;
      CheckBox checkEnterNotify = ViewBindings.findChildViewById(rootView, id);
      if (checkEnterNotify == null) {
        break missingId;
      }

      id = R.id.check_leave_notify;
      CheckBox checkLeaveNotify = ViewBindings.findChildViewById(rootView, id);
      if (checkLeaveNotify == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.image_center;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.image_search_center;
      ImageView imageSearchCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchCenter == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always gets a real view.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      // llRoot is the root itself; findChildViewById searches only the root's descendants, so the
      // root is taken by cast and needs no null check.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.rl_info;
      ConstraintLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.text_add_point;
      TextView textAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (textAddPoint == null) {
        break missingId;
      }

      id = R.id.text_clear_point;
      TextView textClearPoint = ViewBindings.findChildViewById(rootView, id);
      if (textClearPoint == null) {
        break missingId;
      }

      id = R.id.text_del_point;
      TextView textDelPoint = ViewBindings.findChildViewById(rootView, id);
      if (textDelPoint == null) {
        break missingId;
      }

      id = R.id.text_machine_no;
      TextView textMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (textMachineNo == null) {
        break missingId;
      }

      // Casts rootView again and yields the same object as llRoot; a root of another type would
      // already have failed at the earlier cast.
      return new ActivityModifyGeoBinding((RelativeLayout) rootView, btnSave, centerLine,
          checkEnterNotify, checkLeaveNotify, editName, flMap, imageCenter, imageSearchCenter,
          binding_layoutToolbar, llRoot, rlInfo, textAddPoint, textClearPoint, textDelPoint,
          textMachineNo);
    }
    // Reached only through a break, with id naming the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
