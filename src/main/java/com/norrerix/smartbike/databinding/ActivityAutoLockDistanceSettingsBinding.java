/*
 * Gives typed, non-null access to the auto-lock distance settings screen, whose seek bar sits
 * among distance labels, guide-line and divider views, a help area and the shared toolbar, all
 * under a ConstraintLayout. inflate builds the tree from activity_auto_lock_distance_settings and
 * delegates to bind, which checks eighteen child ids in a fixed order and builds the instance only
 * after all are found. The first absent id stops binding with a NullPointerException naming it.
 * The private constructor then stores the references that getRoot and the public fields hand out.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityAutoLockDistanceSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Divider and guide-line fields are typed as plain View, so the binding guarantees only that
   * they exist, not any more specific widget type.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View guideLineCloser;

  @NonNull
  public final View guideLineFarAway;

  @NonNull
  public final View guideLineFarther;

  @NonNull
  public final View guideLineMedium;

  @NonNull
  public final View guideLineVeryClose;

  @NonNull
  public final ImageView ivHead;

  /**
   * Holds the toolbar as a nested binding, so toolbar children are reached through this object
   * rather than through this class.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textCloser;

  @NonNull
  public final TextView textFarAway;

  @NonNull
  public final TextView textFarther;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textMedium;

  @NonNull
  public final TextView textVeryClose;

  /**
   * Receives the root plus eighteen children in the same order bind finds them. Because only bind
   * calls it, every argument has already passed a null check.
   */
  private ActivityAutoLockDistanceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View guideLineCloser, @NonNull View guideLineFarAway, @NonNull View guideLineFarther,
      @NonNull View guideLineMedium, @NonNull View guideLineVeryClose, @NonNull ImageView ivHead,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout llHelp,
      @NonNull SeekBar seekBar, @NonNull TextView textCloser, @NonNull TextView textFarAway,
      @NonNull TextView textFarther, @NonNull TextView textHelp, @NonNull TextView textMedium,
      @NonNull TextView textVeryClose) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.guideLineCloser = guideLineCloser;
    this.guideLineFarAway = guideLineFarAway;
    this.guideLineFarther = guideLineFarther;
    this.guideLineMedium = guideLineMedium;
    this.guideLineVeryClose = guideLineVeryClose;
    this.ivHead = ivHead;
    this.layoutToolbar = layoutToolbar;
    this.llHelp = llHelp;
    this.seekBar = seekBar;
    this.textCloser = textCloser;
    this.textFarAway = textFarAway;
    this.textFarther = textFarther;
    this.textHelp = textHelp;
    this.textMedium = textMedium;
    this.textVeryClose = textVeryClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoLockDistanceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the parent but without attaching lets the root take layout parameters from
   * parent, while attaching stays under the caller's control. A true attachToParent requires a
   * non-null parent for addView.
   */
  @NonNull
  public static ActivityAutoLockDistanceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_lock_distance_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoLockDistanceSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for all eighteen checks: each failed lookup breaks out
    // with id still set to the id just searched. For example, if guide_line_medium were missing,
    // divider1 through guide_line_farther would already have been found, id would equal
    // R.id.guide_line_medium, and nothing after it would be searched.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The guide-line lookups follow the divider lookups, so a layout missing both a divider and
      // a guide line reports the divider.
      id = R.id.guide_line_closer;
      View guideLineCloser = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCloser == null) {
        break missingId;
      }

      id = R.id.guide_line_far_away;
      View guideLineFarAway = ViewBindings.findChildViewById(rootView, id);
      if (guideLineFarAway == null) {
        break missingId;
      }

      id = R.id.guide_line_farther;
      View guideLineFarther = ViewBindings.findChildViewById(rootView, id);
      if (guideLineFarther == null) {
        break missingId;
      }

      id = R.id.guide_line_medium;
      View guideLineMedium = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMedium == null) {
        break missingId;
      }

      id = R.id.guide_line_very_close;
      View guideLineVeryClose = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVeryClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built only after layout_toolbar is found. Anything LayoutAppBarBinding.bind throws
      // propagates out of this method before ll_help and the later ids are checked.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      // A view under seek_bar that is not a SeekBar fails at this assignment with
      // ClassCastException instead of taking the null-and-break path.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_closer;
      TextView textCloser = ViewBindings.findChildViewById(rootView, id);
      if (textCloser == null) {
        break missingId;
      }

      id = R.id.text_far_away;
      TextView textFarAway = ViewBindings.findChildViewById(rootView, id);
      if (textFarAway == null) {
        break missingId;
      }

      id = R.id.text_farther;
      TextView textFarther = ViewBindings.findChildViewById(rootView, id);
      if (textFarther == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_medium;
      TextView textMedium = ViewBindings.findChildViewById(rootView, id);
      if (textMedium == null) {
        break missingId;
      }

      id = R.id.text_very_close;
      TextView textVeryClose = ViewBindings.findChildViewById(rootView, id);
      if (textVeryClose == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, matching the type
      // getRoot returns.
      return new ActivityAutoLockDistanceSettingsBinding((ConstraintLayout) rootView, divider1,
          divider2, divider3, guideLineCloser, guideLineFarAway, guideLineFarther, guideLineMedium,
          guideLineVeryClose, ivHead, binding_layoutToolbar, llHelp, seekBar, textCloser,
          textFarAway, textFarther, textHelp, textMedium, textVeryClose);
    }
    // getResourceName maps the failed numeric id back to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
