/*
 * Holds typed references to the fragment_monitor_ctrl layout under a RelativeLayout root: a custom
 * horizontal scroll view, a SeekBar and nine CheckedTextViews. The inflate overloads create the
 * view tree and pass it to bind. Bind resolves all eleven children by ID and hands them to the
 * private constructor, which stores them in public final fields, so callers reach each control
 * directly without calling findViewById again. Construction stops at the first child that cannot
 * be found, so a partly bound instance can never exist.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.ObservableHorizontalScrollView;

public final class FragmentMonitorCtrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as the custom ObservableHorizontalScrollView, so the view with ID
   * scroll_view must be declared as that class in the layout for the lookup to yield a usable
   * object.
   */
  @NonNull
  public final ObservableHorizontalScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final CheckedTextView tvAutoLock;

  @NonNull
  public final CheckedTextView tvBond;

  @NonNull
  public final CheckedTextView tvFindBike;

  @NonNull
  public final CheckedTextView tvHeadlight;

  @NonNull
  public final CheckedTextView tvLock;

  @NonNull
  public final CheckedTextView tvSaddleLock;

  @NonNull
  public final CheckedTextView tvStartUp;

  @NonNull
  public final CheckedTextView tvToggleLock;

  @NonNull
  public final CheckedTextView tvUnlock;

  /**
   * The constructor is private, so an instance can only come from bind, which has already checked
   * every argument for null.
   */
  private FragmentMonitorCtrlBinding(@NonNull RelativeLayout rootView,
      @NonNull ObservableHorizontalScrollView scrollView, @NonNull SeekBar seekBar,
      @NonNull CheckedTextView tvAutoLock, @NonNull CheckedTextView tvBond,
      @NonNull CheckedTextView tvFindBike, @NonNull CheckedTextView tvHeadlight,
      @NonNull CheckedTextView tvLock, @NonNull CheckedTextView tvSaddleLock,
      @NonNull CheckedTextView tvStartUp, @NonNull CheckedTextView tvToggleLock,
      @NonNull CheckedTextView tvUnlock) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.tvAutoLock = tvAutoLock;
    this.tvBond = tvBond;
    this.tvFindBike = tvFindBike;
    this.tvHeadlight = tvHeadlight;
    this.tvLock = tvLock;
    this.tvSaddleLock = tvSaddleLock;
    this.tvStartUp = tvStartUp;
    this.tvToggleLock = tvToggleLock;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get the right layout parameters. It is attached
    // separately when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monitor_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorCtrlBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id is updated before each one, so the error names the
    // earliest missing view. For example, if tv_headlight and tv_lock are both missing, the break
    // happens at tv_headlight, and only that name appears in the exception.
    missingId: {
      id = R.id.scroll_view;
      // ViewBindings.findChildViewById searches the views below rootView, and it returns null when
      // nothing with that ID is found. Each null check turns that null into a jump out of the
      // labeled block.
      ObservableHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_auto_lock;
      CheckedTextView tvAutoLock = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLock == null) {
        break missingId;
      }

      id = R.id.tv_bond;
      CheckedTextView tvBond = ViewBindings.findChildViewById(rootView, id);
      if (tvBond == null) {
        break missingId;
      }

      id = R.id.tv_find_bike;
      CheckedTextView tvFindBike = ViewBindings.findChildViewById(rootView, id);
      if (tvFindBike == null) {
        break missingId;
      }

      id = R.id.tv_headlight;
      CheckedTextView tvHeadlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlight == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      CheckedTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_saddle_lock;
      CheckedTextView tvSaddleLock = ViewBindings.findChildViewById(rootView, id);
      if (tvSaddleLock == null) {
        break missingId;
      }

      id = R.id.tv_start_up;
      CheckedTextView tvStartUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUp == null) {
        break missingId;
      }

      id = R.id.tv_toggle_lock;
      CheckedTextView tvToggleLock = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleLock == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      CheckedTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Because nine of
      // these arguments share the CheckedTextView type, swapping two of them would still compile
      // but would bind the wrong controls to the wrong fields.
      return new FragmentMonitorCtrlBinding((RelativeLayout) rootView, scrollView, seekBar,
          tvAutoLock, tvBond, tvFindBike, tvHeadlight, tvLock, tvSaddleLock, tvStartUp,
          tvToggleLock, tvUnlock);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message identifies the view by its layout ID rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
