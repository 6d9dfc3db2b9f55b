/*
 * Binds the fragment_test layout to typed fields: inflate builds the view tree, bind looks up the
 * eight required children by id, and the private constructor stores the root and those children
 * for direct access. The root must be a LinearLayout, and a lookup that comes back empty ends
 * binding with a NullPointerException instead of leaving a null field.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * Instances exist only through bind, because the constructor is private, so a held instance has
 * every field set to a found view.
 */
public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTestAll;

  @NonNull
  public final Button btnTestCancel;

  @NonNull
  public final LinearLayout llTestCurrent;

  @NonNull
  public final LinearLayout llTestPower;

  @NonNull
  public final LinearLayout llTestVoltage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressUnit;

  @NonNull
  public final TextView tvStatus;

  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnTestAll,
      @NonNull Button btnTestCancel, @NonNull LinearLayout llTestCurrent,
      @NonNull LinearLayout llTestPower, @NonNull LinearLayout llTestVoltage,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressUnit, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnTestAll = btnTestAll;
    this.btnTestCancel = btnTestCancel;
    this.llTestCurrent = llTestCurrent;
    this.llTestPower = llTestPower;
    this.llTestVoltage = llTestVoltage;
    this.tvProgress = tvProgress;
    this.tvProgressUnit = tvProgressUnit;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for, so the parent only supplies
    // layout params and inflate returns the new layout rather than the parent; the attach happens
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first child not found stops the search, so with
   * btn_test_all present but btn_test_cancel absent, id holds R.id.btn_test_cancel when the block
   * is left.
   */
  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_test_all;
      Button btnTestAll = ViewBindings.findChildViewById(rootView, id);
      if (btnTestAll == null) {
        break missingId;
      }

      id = R.id.btn_test_cancel;
      Button btnTestCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnTestCancel == null) {
        break missingId;
      }

      id = R.id.ll_test_current;
      LinearLayout llTestCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llTestCurrent == null) {
        break missingId;
      }

      id = R.id.ll_test_power;
      LinearLayout llTestPower = ViewBindings.findChildViewById(rootView, id);
      if (llTestPower == null) {
        break missingId;
      }

      id = R.id.ll_test_voltage;
      LinearLayout llTestVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llTestVoltage == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_unit;
      TextView tvProgressUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressUnit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentTestBinding((LinearLayout) rootView, btnTestAll, btnTestCancel,
          llTestCurrent, llTestPower, llTestVoltage, tvProgress, tvProgressUnit, tvStatus);
    }
    // getResourceName gives the full package:type/entry form, which for the case above ends in
    // id/btn_test_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
