/*
 * Resolves the five child views of the select-no-sense-type layout into typed fields. inflate
 * creates the tree and passes it to bind, which looks up three images and two labels and fails on
 * the first one that is absent. The resulting binding exposes them through final fields and
 * returns the ConstraintLayout root from getRoot.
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

public final class FragmentSelectNoSenseTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageNoSenseByDistanceBg;

  @NonNull
  public final ImageView imageNoSenseByVibrationBg;

  @NonNull
  public final TextView textNoSenseByDistance;

  @NonNull
  public final TextView textNoSenseByVibration;

  /**
   * Private, so instances come only from bind, which has checked that each of the five child views
   * was found.
   */
  private FragmentSelectNoSenseTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBg, @NonNull ImageView imageNoSenseByDistanceBg,
      @NonNull ImageView imageNoSenseByVibrationBg, @NonNull TextView textNoSenseByDistance,
      @NonNull TextView textNoSenseByVibration) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.imageNoSenseByDistanceBg = imageNoSenseByDistanceBg;
    this.imageNoSenseByVibrationBg = imageNoSenseByVibrationBg;
    this.textNoSenseByDistance = textNoSenseByDistance;
    this.textNoSenseByVibration = textNoSenseByVibration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectNoSenseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; a caller that shows it must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectNoSenseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding happens below, so attached and detached
    // calls share one bind path.
    View root = inflater.inflate(R.layout.fragment_select_no_sense_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectNoSenseTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_bg;
      // Each lookup assigns id first, so id still names the view that was not found after a break.
      // For example, if image_bg exists but image_no_sense_by_distance_bg does not, the message
      // names image_no_sense_by_distance_bg.
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_no_sense_by_distance_bg;
      ImageView imageNoSenseByDistanceBg = ViewBindings.findChildViewById(rootView, id);
      if (imageNoSenseByDistanceBg == null) {
        break missingId;
      }

      id = R.id.image_no_sense_by_vibration_bg;
      ImageView imageNoSenseByVibrationBg = ViewBindings.findChildViewById(rootView, id);
      if (imageNoSenseByVibrationBg == null) {
        break missingId;
      }

      id = R.id.text_no_sense_by_distance;
      TextView textNoSenseByDistance = ViewBindings.findChildViewById(rootView, id);
      if (textNoSenseByDistance == null) {
        break missingId;
      }

      id = R.id.text_no_sense_by_vibration;
      TextView textNoSenseByVibration = ViewBindings.findChildViewById(rootView, id);
      if (textNoSenseByVibration == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the root is a
      // ConstraintLayout.
      return new FragmentSelectNoSenseTypeBinding((ConstraintLayout) rootView, imageBg,
          imageNoSenseByDistanceBg, imageNoSenseByVibrationBg, textNoSenseByDistance,
          textNoSenseByVibration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
