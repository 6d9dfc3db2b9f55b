/*
 * Holds direct references to the views of the layout_geo_info layout, so callers reach them
 * without repeated lookups. Callers either call inflate, which builds the view tree from the
 * layout resource and passes its root to bind, or call bind on a tree they already have. bind
 * looks up fifteen child ids in a fixed order and builds the binding only when all of them are
 * found. The fields never change after that.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and getRoot lets code
 * that works with any ViewBinding reach the root.
 */
public final class LayoutGeoInfoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout whose root is another type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null because bind returns only after every lookup has succeeded,
   * and all of them point into the same tree as rootView.
   */
  @NonNull
  public final Barrier barrierBindLeft;

  @NonNull
  public final Guideline guideLineVHalf;

  @NonNull
  public final ImageView imageGeo;

  @NonNull
  public final LinearLayout llFun;

  @NonNull
  public final TextView textBind;

  @NonNull
  public final TextView textBindState;

  @NonNull
  public final TextView textBindStateTitle;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textEnterGeoNotice;

  @NonNull
  public final TextView textEnterGeoNoticeTitle;

  @NonNull
  public final TextView textLeaveGeoNotice;

  @NonNull
  public final TextView textLeaveGeoNoticeTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUnbind;

  private LayoutGeoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBindLeft, @NonNull Guideline guideLineVHalf,
      @NonNull ImageView imageGeo, @NonNull LinearLayout llFun, @NonNull TextView textBind,
      @NonNull TextView textBindState, @NonNull TextView textBindStateTitle,
      @NonNull TextView textDelete, @NonNull TextView textEdit,
      @NonNull TextView textEnterGeoNotice, @NonNull TextView textEnterGeoNoticeTitle,
      @NonNull TextView textLeaveGeoNotice, @NonNull TextView textLeaveGeoNoticeTitle,
      @NonNull TextView textName, @NonNull TextView textUnbind) {
    this.rootView = rootView;
    this.barrierBindLeft = barrierBindLeft;
    this.guideLineVHalf = guideLineVHalf;
    this.imageGeo = imageGeo;
    this.llFun = llFun;
    this.textBind = textBind;
    this.textBindState = textBindState;
    this.textBindStateTitle = textBindStateTitle;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textEnterGeoNotice = textEnterGeoNotice;
    this.textEnterGeoNoticeTitle = textEnterGeoNoticeTitle;
    this.textLeaveGeoNotice = textLeaveGeoNotice;
    this.textLeaveGeoNoticeTitle = textLeaveGeoNoticeTitle;
    this.textName = textName;
    this.textUnbind = textUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must add it to a view itself.
   */
  @NonNull
  public static LayoutGeoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root instead of the parent, which
    // bind needs. parent only supplies fitting layout params, and attaching happens below, which
    // calls addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_geo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeoInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    // A failed lookup breaks out of the labelled block to the error path after it, and lookups
    // stop at the first missing view.
    missingId: {
      // Lookups follow field order. If text_bind and text_edit are both missing, the block breaks
      // at text_bind, so only that name appears in the exception.
      id = R.id.barrier_bind_left;
      Barrier barrierBindLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierBindLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_half;
      Guideline guideLineVHalf = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVHalf == null) {
        break missingId;
      }

      id = R.id.image_geo;
      ImageView imageGeo = ViewBindings.findChildViewById(rootView, id);
      if (imageGeo == null) {
        break missingId;
      }

      id = R.id.ll_fun;
      LinearLayout llFun = ViewBindings.findChildViewById(rootView, id);
      if (llFun == null) {
        break missingId;
      }

      id = R.id.text_bind;
      TextView textBind = ViewBindings.findChildViewById(rootView, id);
      if (textBind == null) {
        break missingId;
      }

      id = R.id.text_bind_state;
      TextView textBindState = ViewBindings.findChildViewById(rootView, id);
      if (textBindState == null) {
        break missingId;
      }

      id = R.id.text_bind_state_title;
      TextView textBindStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBindStateTitle == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_edit;
      TextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_enter_geo_notice;
      TextView textEnterGeoNotice = ViewBindings.findChildViewById(rootView, id);
      if (textEnterGeoNotice == null) {
        break missingId;
      }

      id = R.id.text_enter_geo_notice_title;
      TextView textEnterGeoNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEnterGeoNoticeTitle == null) {
        break missingId;
      }

      id = R.id.text_leave_geo_notice;
      TextView textLeaveGeoNotice = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveGeoNotice == null) {
        break missingId;
      }

      id = R.id.text_leave_geo_notice_title;
      TextView textLeaveGeoNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveGeoNoticeTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_unbind;
      TextView textUnbind = ViewBindings.findChildViewById(rootView, id);
      if (textUnbind == null) {
        break missingId;
      }

      // Only here is the root's type checked: a root that is not a ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new LayoutGeoInfoBinding((ConstraintLayout) rootView, barrierBindLeft, guideLineVHalf,
          imageGeo, llFun, textBind, textBindState, textBindStateTitle, textDelete, textEdit,
          textEnterGeoNotice, textEnterGeoNoticeTitle, textLeaveGeoNotice,
          textLeaveGeoNoticeTitle, textName, textUnbind);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
