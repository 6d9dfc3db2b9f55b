/*
 * Builds a typed holder for the statistics screen's views. inflate loads the activity_statistics
 * layout and hands its root to bind. bind looks up each required child by ID, wraps the toolbar
 * subtree in its own LayoutStatisticsAppBarBinding, and passes everything to the private
 * constructor. A caller gets either an object with every public field set or an exception naming
 * the first ID that could not be found. inflate is the entry point when the layout still has to be
 * created, and bind is the entry point when the view tree already exists.
 */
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

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Every field is final and is filled only through bind. Adding a view therefore means updating the
 * field list, the constructor parameters and the lookup chain together.
 */
public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart view from the hellocharts library; this class only locates it and sets no axes or data
   * on it.
   */
  @NonNull
  public final LineChartView chartLine;

  @NonNull
  public final ImageView ivDial;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivRideTimeBg;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivTime;

  /**
   * This is a nested binding over the included toolbar, not a single view, so toolbar children are
   * reached through this object and not through fields of this class.
   */
  @NonNull
  public final LayoutStatisticsAppBarBinding layoutToolbar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistance2;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvDistanceTitle2;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvDistanceUnit2;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTimeTitle;

  private ActivityStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChartView chartLine, @NonNull ImageView ivDial, @NonNull ImageView ivDistance,
      @NonNull ImageView ivRideTimeBg, @NonNull ImageView ivSpeed, @NonNull ImageView ivTime,
      @NonNull LayoutStatisticsAppBarBinding layoutToolbar, @NonNull TextView tvDistance,
      @NonNull TextView tvDistance2, @NonNull TextView tvDistanceTitle,
      @NonNull TextView tvDistanceTitle2, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvDistanceUnit2, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedTitle,
      @NonNull TextView tvSpeedUnit, @NonNull TextView tvTime, @NonNull TextView tvTime2,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.chartLine = chartLine;
    this.ivDial = ivDial;
    this.ivDistance = ivDistance;
    this.ivRideTimeBg = ivRideTimeBg;
    this.ivSpeed = ivSpeed;
    this.ivTime = ivTime;
    this.layoutToolbar = layoutToolbar;
    this.tvDistance = tvDistance;
    this.tvDistance2 = tvDistance2;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDistanceTitle2 = tvDistanceTitle2;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceUnit2 = tvDistanceUnit2;
    this.tvSpeed = tvSpeed;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. The parent is still
    // passed so the root's layout_* attributes become LayoutParams for that parent's type.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when the chain breaks, id holds the ID that
   * failed. For example, if chart_line is found but iv_dial is missing, id equals R.id.iv_dial and
   * the message ends with com.norrerix.smartbike:id/iv_dial. Lookups run in field order, so only
   * the first missing view is reported even when several are absent.
   */
  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block to the error below.
    int id;
    missingId: {
      id = R.id.chart_line;
      // findChildViewById takes its return type from the assignment. A view with this ID but of
      // another class therefore throws ClassCastException here instead of the missing-view error.
      LineChartView chartLine = ViewBindings.findChildViewById(rootView, id);
      if (chartLine == null) {
        break missingId;
      }

      id = R.id.iv_dial;
      ImageView ivDial = ViewBindings.findChildViewById(rootView, id);
      if (ivDial == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_ride_time_bg;
      ImageView ivRideTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRideTimeBg == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and then wrapped. Any exception thrown inside
      // LayoutStatisticsAppBarBinding.bind is not caught by this block.
      LayoutStatisticsAppBarBinding binding_layoutToolbar = LayoutStatisticsAppBarBinding.bind(layoutToolbar);

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance2;
      TextView tvDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_title2;
      TextView tvDistanceTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit2;
      TextView tvDistanceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with
      // ClassCastException, and only after every child lookup has passed. Many adjacent parameters
      // are TextViews, so a swapped argument would compile but bind the wrong widget.
      return new ActivityStatisticsBinding((ConstraintLayout) rootView, chartLine, ivDial,
          ivDistance, ivRideTimeBg, ivSpeed, ivTime, binding_layoutToolbar, tvDistance, tvDistance2,
          tvDistanceTitle, tvDistanceTitle2, tvDistanceUnit, tvDistanceUnit2, tvSpeed,
          tvSpeedTitle, tvSpeedUnit, tvTime, tvTime2, tvTimeTitle);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name so the
    // error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
