/*
 * Holds typed references to the image layout's modify button, the iv_image view, the iv_empty,
 * ll_empty and text_empty views, and a nested toolbar binding. An instance comes either from
 * inflate, which inflates the layout and forwards the root, or from bind on an existing view. bind
 * checks the six children in a fixed order and returns only when all of them are present;
 * otherwise it throws.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView textEmpty;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private ActivityImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnModify,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivImage,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout llEmpty,
      @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.ivEmpty = ivEmpty;
    this.ivImage = ivImage;
    this.layoutToolbar = layoutToolbar;
    this.llEmpty = llEmpty;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation. The root is added to it only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, so a partially populated binding is never
    // created.
    missingId: {
      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created right after its view is found, before ll_empty and
      // text_empty are checked.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new ActivityImageBinding((ConstraintLayout) rootView, btnModify, ivEmpty, ivImage,
          binding_layoutToolbar, llEmpty, textEmpty);
    }
    // For example, if iv_image is missing, the lookups stop right after iv_empty, id equals
    // R.id.iv_image, and the thrown message ends in id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
