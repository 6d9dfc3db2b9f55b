package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * Holds the views of fragment_alarm, the alarm card; its root is the clickable clAlarm.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvMachine;

  private FragmentAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlarm, @NonNull ImageView ivAlarm, @NonNull TextView tvAddress,
      @NonNull TextView tvDesc, @NonNull TextView tvLocationTime, @NonNull TextView tvMachine) {
    this.rootView = rootView;
    this.clAlarm = clAlarm;
    this.ivAlarm = ivAlarm;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvLocationTime = tvLocationTime;
    this.tvMachine = tvMachine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clAlarm is the root itself; a root of another type throws ClassCastException here.
      ConstraintLayout clAlarm = (ConstraintLayout) rootView;

      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_location_time;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tv_machine;
      TextView tvMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentAlarmBinding((ConstraintLayout) rootView, clAlarm, ivAlarm, tvAddress,
          tvDesc, tvLocationTime, tvMachine);
    }
    // id still names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
