/*
 * Binds the second tip layout, a ConstraintLayout with an image, a tip text and a confirm text.
 * bind resolves the three children by id in order and builds the binding only when all are
 * present; otherwise it reports the first missing id by name in a NullPointerException.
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

public final class LayoutTip2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTip;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textTip;

  private LayoutTip2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageTip,
      @NonNull TextView textConfirm, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.imageTip = imageTip;
    this.textConfirm = textConfirm;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTip2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true the root is added to parent afterwards, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.layout_tip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTip2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup; for example, if text_confirm is missing, the break
      // leaves id at R.id.text_confirm and the message names it.
      id = R.id.image_tip;
      ImageView imageTip = ViewBindings.findChildViewById(rootView, id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutTip2Binding((ConstraintLayout) rootView, imageTip, textConfirm, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
