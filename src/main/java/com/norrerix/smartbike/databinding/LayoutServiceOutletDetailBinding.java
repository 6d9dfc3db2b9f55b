/*
 * Binds the service outlet detail card: a CardView root with an image, five text views and a
 * divider view. Both inflate overloads end in bind, which resolves the seven children by id in
 * order and builds the binding only if every lookup succeeds. A missing child stops the search at
 * once and becomes a NullPointerException carrying that child's resource name.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class LayoutServiceOutletDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageRepair;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCallPhone;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNavi;

  /**
   * Typed as plain View, so a view of any class under view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private LayoutServiceOutletDetailBinding(@NonNull CardView rootView,
      @NonNull ImageView imageRepair, @NonNull TextView textAddress, @NonNull TextView textCallPhone,
      @NonNull TextView textDetail, @NonNull TextView textName, @NonNull TextView textNavi,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageRepair = imageRepair;
    this.textAddress = textAddress;
    this.textCallPhone = textCallPhone;
    this.textDetail = textDetail;
    this.textName = textName;
    this.textNavi = textNavi;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceOutletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceOutletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to the parent, without the
    // root being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_service_outlet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceOutletDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing; image_repair is
      // reported before all the others.
      id = R.id.image_repair;
      ImageView imageRepair = ViewBindings.findChildViewById(rootView, id);
      if (imageRepair == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_call_phone;
      TextView textCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (textCallPhone == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_navi;
      TextView textNavi = ViewBindings.findChildViewById(rootView, id);
      if (textNavi == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only by absence, never by a type
      // mismatch.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, matching the constructor's
      // @NonNull parameters.
      return new LayoutServiceOutletDetailBinding((CardView) rootView, imageRepair, textAddress,
          textCallPhone, textDetail, textName, textNavi, viewDivider);
    }
    // Turns the numeric id left by the last assignment into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
