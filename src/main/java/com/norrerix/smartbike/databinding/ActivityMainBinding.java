/*
 * Binds the views of the activity_main layout to typed fields. The layout holds a
 * FloatingActionButton, a NoSlideViewPager, a RadioGroup, four RadioButtons and two plain views.
 * Both inflate methods inflate the layout and end in bind, and bind can also be called on a root
 * inflated elsewhere. bind checks nine required child views in a fixed order and throws a
 * NullPointerException naming the first one absent, so an instance exists only when all of them
 * were found.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.NoSlideViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnFloat;

  @NonNull
  public final NoSlideViewPager noSlideViewPager;

  @NonNull
  public final RadioButton radioButtonMe;

  @NonNull
  public final RadioButton radioButtonMonitor;

  @NonNull
  public final RadioButton radioButtonService;

  @NonNull
  public final RadioButton radioButtonWeb;

  @NonNull
  public final RadioGroup radioGroupBottom;

  /**
   * Typed only as View, so callers get the base View methods and must cast for anything more
   * specific.
   */
  @NonNull
  public final View viewDriver;

  @NonNull
  public final View viewStatusBarBg;

  /**
   * Reachable only from bind, where every argument has already passed a null check.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnFloat, @NonNull NoSlideViewPager noSlideViewPager,
      @NonNull RadioButton radioButtonMe, @NonNull RadioButton radioButtonMonitor,
      @NonNull RadioButton radioButtonService, @NonNull RadioButton radioButtonWeb,
      @NonNull RadioGroup radioGroupBottom, @NonNull View viewDriver,
      @NonNull View viewStatusBarBg) {
    this.rootView = rootView;
    this.btnFloat = btnFloat;
    this.noSlideViewPager = noSlideViewPager;
    this.radioButtonMe = radioButtonMe;
    this.radioButtonMonitor = radioButtonMonitor;
    this.radioButtonService = radioButtonService;
    this.radioButtonWeb = radioButtonWeb;
    this.radioGroupBottom = radioGroupBottom;
    this.viewDriver = viewDriver;
    this.viewStatusBarBg = viewStatusBarBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root's layout params are not resolved against a container and the
    // caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it holds the id that failed. Example:
    // with radio_button_me and radio_button_monitor present but radio_button_service absent, the
    // exception names radio_button_service, and radio_button_web and the views after it are not
    // checked.
    missingId: {
      id = R.id.btn_float;
      FloatingActionButton btnFloat = ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = R.id.noSlideViewPager;
      NoSlideViewPager noSlideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (noSlideViewPager == null) {
        break missingId;
      }

      id = R.id.radio_button_me;
      RadioButton radioButtonMe = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMe == null) {
        break missingId;
      }

      id = R.id.radio_button_monitor;
      RadioButton radioButtonMonitor = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMonitor == null) {
        break missingId;
      }

      id = R.id.radio_button_service;
      RadioButton radioButtonService = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonService == null) {
        break missingId;
      }

      id = R.id.radio_button_web;
      RadioButton radioButtonWeb = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWeb == null) {
        break missingId;
      }

      // The group and its four buttons are looked up separately; nothing here checks that the
      // buttons sit inside this group.
      id = R.id.radioGroup_bottom;
      RadioGroup radioGroupBottom = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBottom == null) {
        break missingId;
      }

      id = R.id.view_driver;
      View viewDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver == null) {
        break missingId;
      }

      id = R.id.view_status_bar_bg;
      View viewStatusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarBg == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((LinearLayout) rootView, btnFloat, noSlideViewPager,
          radioButtonMe, radioButtonMonitor, radioButtonService, radioButtonWeb, radioGroupBottom,
          viewDriver, viewStatusBarBg);
    }
    // Only reached after a break, when id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
