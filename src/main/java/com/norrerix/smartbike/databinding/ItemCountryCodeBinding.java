/*
 * Binds the item_country_code layout: inflate creates the views and hands the root to bind, which
 * finds one ImageView and two TextViews by ID and keeps them, with the root, in final fields. A
 * caller sets content through those fields and inserts getRoot into the hierarchy.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCountry;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textName;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private ItemCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCountry,
      @NonNull TextView textCode, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageCountry = imageCountry;
    this.textCode = textCode;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind always receives the inflated
    // LinearLayout rather than the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_country;
      ImageView imageCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageCountry == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemCountryCodeBinding((LinearLayout) rootView, imageCountry, textCode, textName);
    }
    // Only reached by breaking out of the block; id names the lookup that returned null, e.g.
    // text_name when image_country and text_code were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
