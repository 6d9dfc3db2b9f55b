/*
 * Gives typed access to the scan screen's views: inflate builds the fragment_scan tree and passes
 * its root to bind. bind resolves nine children by id and builds the binding only when all of them
 * are found. The fields cover the flashlight and input controls with their background views, a
 * guideline and the ZXingView scanner. Callers then reach views through the public fields and get
 * the ConstraintLayout root through getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.norrerix.smartbike.R;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFlashlight;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * A Guideline only positions its siblings and draws nothing, yet bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideLineVHalf;

  @NonNull
  public final ImageView imageFlashlight;

  @NonNull
  public final TextView textFlashlight;

  @NonNull
  public final TextView textInput;

  /**
   * Declared as plain View, so callers get only base View methods unless they cast.
   */
  @NonNull
  public final View viewFlashlightBg;

  @NonNull
  public final View viewInputBg;

  /**
   * Scanner view from the bingoogolapple QR library; the binding only stores the reference and
   * starts nothing on it.
   */
  @NonNull
  public final ZXingView zxingview;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFlashlight, @NonNull ConstraintLayout clInput,
      @NonNull Guideline guideLineVHalf, @NonNull ImageView imageFlashlight,
      @NonNull TextView textFlashlight, @NonNull TextView textInput, @NonNull View viewFlashlightBg,
      @NonNull View viewInputBg, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.clFlashlight = clFlashlight;
    this.clInput = clInput;
    this.guideLineVHalf = guideLineVHalf;
    this.imageFlashlight = imageFlashlight;
    this.textFlashlight = textFlashlight;
    this.textInput = textInput;
    this.viewFlashlightBg = viewFlashlightBg;
    this.viewInputBg = viewInputBg;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; adding happens below, so both inflate paths end in the same
    // bind call.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_flashlight;
      // Lookups run in this fixed order, so when several views are missing, only the first one
      // reached is named in the exception, starting with cl_flashlight.
      ConstraintLayout clFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (clFlashlight == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.guide_line_v_half;
      Guideline guideLineVHalf = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVHalf == null) {
        break missingId;
      }

      id = R.id.image_flashlight;
      ImageView imageFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (imageFlashlight == null) {
        break missingId;
      }

      id = R.id.text_flashlight;
      TextView textFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (textFlashlight == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.view_flashlight_bg;
      View viewFlashlightBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFlashlightBg == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      return new FragmentScanBinding((ConstraintLayout) rootView, clFlashlight, clInput,
          guideLineVHalf, imageFlashlight, textFlashlight, textInput, viewFlashlightBg, viewInputBg,
          zxingview);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
