/*
 * Binds the playback layout: map container, filter checkbox, trace seek bar, control image, a
 * nested toolbar binding, a trace-detail panel, and texts for direction, speed, time and play
 * speed. The inflate overloads build the tree and call bind, which resolves each child by id in
 * order and constructs the holder. Unlike the plain view fields, layoutToolbar is itself a
 * binding: bind finds its root view and hands it to LayoutAppBarBinding.bind, so the toolbar's
 * children are reached through that object. If any lookup here fails, bind throws an exception
 * naming the missing id.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentPlayBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxFilter;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView imageControl;

  @NonNull
  public final TextView imageMapType;

  /**
   * Holds the binding built from the layout_toolbar view, not the view itself, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutTraceDetail;

  @NonNull
  public final SeekBar seekBarTrace;

  @NonNull
  public final TextView textDirection;

  @NonNull
  public final TextView textDirectionDesc;

  @NonNull
  public final TextView textDivider;

  @NonNull
  public final TextView textPlaySpeed;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textSpeedDesc;

  @NonNull
  public final TextView textSpeedUnit;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimeReset;

  private FragmentPlayBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxFilter, @NonNull FrameLayout flMap, @NonNull ImageView imageControl,
      @NonNull TextView imageMapType, @NonNull LayoutAppBarBinding layoutToolbar,
      @NonNull ConstraintLayout layoutTraceDetail, @NonNull SeekBar seekBarTrace,
      @NonNull TextView textDirection, @NonNull TextView textDirectionDesc,
      @NonNull TextView textDivider, @NonNull TextView textPlaySpeed, @NonNull TextView textSpeed,
      @NonNull TextView textSpeedDesc, @NonNull TextView textSpeedUnit, @NonNull TextView textTime,
      @NonNull TextView textTimeReset) {
    this.rootView = rootView;
    this.checkboxFilter = checkboxFilter;
    this.flMap = flMap;
    this.imageControl = imageControl;
    this.imageMapType = imageMapType;
    this.layoutToolbar = layoutToolbar;
    this.layoutTraceDetail = layoutTraceDetail;
    this.seekBarTrace = seekBarTrace;
    this.textDirection = textDirection;
    this.textDirectionDesc = textDirectionDesc;
    this.textDivider = textDivider;
    this.textPlaySpeed = textPlaySpeed;
    this.textSpeed = textSpeed;
    this.textSpeedDesc = textSpeedDesc;
    this.textSpeedUnit = textSpeedUnit;
    this.textTime = textTime;
    this.textTimeReset = textTimeReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attachment; the returned root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind sees this layout's root. Attaching is a separate
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBackBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each id assignment comes before its lookup, so after a break id names the first view missing
    // in this order. For instance, with checkbox_filter present but fl_map absent, the message
    // names fl_map.
    missingId: {
      id = R.id.checkbox_filter;
      CheckBox checkboxFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFilter == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.image_control;
      ImageView imageControl = ViewBindings.findChildViewById(rootView, id);
      if (imageControl == null) {
        break missingId;
      }

      id = R.id.image_mapType;
      TextView imageMapType = ViewBindings.findChildViewById(rootView, id);
      if (imageMapType == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Looked up as a plain View because only its presence is checked at this step; the typed
      // wrapping follows.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutAppBarBinding.bind always gets a non-null view.
      // Any exception it throws leaves this method directly and skips the missing-id message
      // below.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      // Lookups after the toolbar run only once the nested binding is built, so a missing
      // layout_trace_detail is reported only after the toolbar has bound.
      id = R.id.layout_trace_detail;
      ConstraintLayout layoutTraceDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraceDetail == null) {
        break missingId;
      }

      id = R.id.seekBar_trace;
      SeekBar seekBarTrace = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTrace == null) {
        break missingId;
      }

      id = R.id.text_direction;
      TextView textDirection = ViewBindings.findChildViewById(rootView, id);
      if (textDirection == null) {
        break missingId;
      }

      id = R.id.text_direction_desc;
      TextView textDirectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDirectionDesc == null) {
        break missingId;
      }

      id = R.id.text_divider;
      TextView textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.text_play_speed;
      TextView textPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (textPlaySpeed == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_speed_desc;
      TextView textSpeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedDesc == null) {
        break missingId;
      }

      id = R.id.text_speed_unit;
      TextView textSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedUnit == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_time_reset;
      TextView textTimeReset = ViewBindings.findChildViewById(rootView, id);
      if (textTimeReset == null) {
        break missingId;
      }

      // Passes binding_layoutToolbar, not the raw view, for the layoutToolbar field. The root cast
      // throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentPlayBackBinding((ConstraintLayout) rootView, checkboxFilter, flMap,
          imageControl, imageMapType, binding_layoutToolbar, layoutTraceDetail, seekBarTrace,
          textDirection, textDirectionDesc, textDivider, textPlaySpeed, textSpeed, textSpeedDesc,
          textSpeedUnit, textTime, textTimeReset);
    }
    // Reached only through a break, so id is always one of the ids assigned above; getResourceName
    // turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
