/*
 * Wraps the item_sim_package layout, a CardView holding a RadioButton, four TextViews and one
 * plain View. Every binding is built by bind, called either directly on an existing root or
 * through the inflate overloads. bind resolves the six children in declaration order and either
 * returns them all or throws for the first id it cannot find.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemSimPackageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOldPrice;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textValueUnit;

  /**
   * Typed as a plain View, so the lookup below accepts whatever view type carries
   * view_accent_driver and cannot fail on a type mismatch.
   */
  @NonNull
  public final View viewAccentDriver;

  private ItemSimPackageBinding(@NonNull CardView rootView, @NonNull RadioButton radioBtn,
      @NonNull TextView textName, @NonNull TextView textOldPrice, @NonNull TextView textValue,
      @NonNull TextView textValueUnit, @NonNull View viewAccentDriver) {
    this.rootView = rootView;
    this.radioBtn = radioBtn;
    this.textName = textName;
    this.textOldPrice = textOldPrice;
    this.textValue = textValue;
    this.textValueUnit = textValueUnit;
    this.viewAccentDriver = viewAccentDriver;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sim_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.radio_btn;
      // Checks run in the same order as the fields. If both radio_btn and text_value were absent,
      // only radio_btn is reported, because the block is left at the first null.
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_old_price;
      TextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOldPrice == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.text_value_unit;
      TextView textValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (textValueUnit == null) {
        break missingId;
      }

      id = R.id.view_accent_driver;
      View viewAccentDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewAccentDriver == null) {
        break missingId;
      }

      return new ItemSimPackageBinding((CardView) rootView, radioBtn, textName, textOldPrice,
          textValue, textValueUnit, viewAccentDriver);
    }
    // Only reached through a break, so id is always the one whose lookup returned null; the thrown
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
