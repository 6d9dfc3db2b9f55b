/*
 * Wraps the item_service_outlet_detail layout, a CardView holding two ImageViews and three
 * TextViews. Both inflate overloads end in bind, which looks up the five children in a fixed
 * order. It either returns a binding with all of them set or throws, naming the first id it could
 * not find. The root is held privately and is exposed only through getRoot.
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

public final class ItemServiceOutletDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCallPhone;

  @NonNull
  public final ImageView imageRepair;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textName;

  private ItemServiceOutletDetailBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCallPhone, @NonNull ImageView imageRepair,
      @NonNull TextView textAddress, @NonNull TextView textDistance, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageCallPhone = imageCallPhone;
    this.imageRepair = imageRepair;
    this.textAddress = textAddress;
    this.textDistance = textDistance;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOutletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOutletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_outlet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOutletDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_call_phone;
      // The lookup searches the views beneath rootView. A view that carries this id but is not an
      // ImageView makes the assignment throw a ClassCastException rather than yield null.
      ImageView imageCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageCallPhone == null) {
        break missingId;
      }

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

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type throws a
      // ClassCastException here, even after all five children were found.
      return new ItemServiceOutletDetailBinding((CardView) rootView, imageCallPhone, imageRepair,
          textAddress, textDistance, textName);
    }
    // getResourceName turns the int id into the package:type/entry form, so a layout lacking
    // text_distance yields a message ending in id/text_distance instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
