/*
 * Gives typed access to the find-bike layout's button, its image_ble image, the distance text, two
 * CircleImageView views and a nested toolbar binding. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the six children in a fixed order and either returns a
 * populated instance or throws, naming the first one missing.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityFindBikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFindBike;

  @NonNull
  public final ImageView imageBle;

  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final TextView textDistance;

  /**
   * viewAnimate and viewDistanceBg are CircleImageView from the hdodenhof library. The layout must
   * declare that class at these ids, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView viewAnimate;

  @NonNull
  public final CircleImageView viewDistanceBg;

  private ActivityFindBikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFindBike, @NonNull ImageView imageBle,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull TextView textDistance,
      @NonNull CircleImageView viewAnimate, @NonNull CircleImageView viewDistanceBg) {
    this.rootView = rootView;
    this.buttonFindBike = buttonFindBike;
    this.imageBle = imageBle;
    this.layoutToolbar = layoutToolbar;
    this.textDistance = textDistance;
    this.viewAnimate = viewAnimate;
    this.viewDistanceBg = viewDistanceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation while attachToRoot stays false. The root is
   * attached here only on request, and then parent must not be null.
   */
  @NonNull
  public static ActivityFindBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindBikeBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, with id holding the resource that was not
    // found. The toolbar binding is built as soon as its view is found.
    missingId: {
      id = R.id.button_find_bike;
      Button buttonFindBike = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindBike == null) {
        break missingId;
      }

      id = R.id.image_ble;
      ImageView imageBle = ViewBindings.findChildViewById(rootView, id);
      if (imageBle == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.view_animate;
      CircleImageView viewAnimate = ViewBindings.findChildViewById(rootView, id);
      if (viewAnimate == null) {
        break missingId;
      }

      id = R.id.view_distance_bg;
      CircleImageView viewDistanceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDistanceBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so any other root type throws
      // ClassCastException even when every child exists.
      return new ActivityFindBikeBinding((ConstraintLayout) rootView, buttonFindBike, imageBle,
          binding_layoutToolbar, textDistance, viewAnimate, viewDistanceBg);
    }
    // getResourceName turns the int id into package:type/name form, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
