/*
 * Binds the item_bind_manager layout, a LinearLayout with three text views, to public fields. bind
 * finds text_account, text_transfer and text_unbind in that order and builds the instance; inflate
 * creates the layout first and then calls bind.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemBindManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textTransfer;

  @NonNull
  public final TextView textUnbind;

  private ItemBindManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView textAccount,
      @NonNull TextView textTransfer, @NonNull TextView textUnbind) {
    this.rootView = rootView;
    this.textAccount = textAccount;
    this.textTransfer = textTransfer;
    this.textUnbind = textUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view, which bind casts;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bind_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in sequence; with text_account present and both later ids absent, id is
   * left at R.id.text_transfer, the first one missing.
   */
  @NonNull
  public static ItemBindManagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.text_account;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.text_transfer;
      TextView textTransfer = ViewBindings.findChildViewById(rootView, id);
      if (textTransfer == null) {
        break missingId;
      }

      id = R.id.text_unbind;
      TextView textUnbind = ViewBindings.findChildViewById(rootView, id);
      if (textUnbind == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new ItemBindManagerBinding((LinearLayout) rootView, textAccount, textTransfer,
          textUnbind);
    }
    // The message carries the resource name, so a layout edit that renames or removes one of the
    // three ids shows up by name at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
