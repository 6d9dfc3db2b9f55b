/*
 * Binds the item_bms_status layout, a LinearLayout holding a Switch and two text views, to public
 * fields. inflate produces the layout, and bind resolves switch_status, text_name and text_status
 * by id before the private constructor stores them.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemBmsStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup casts to android.widget.Switch, so a view of another class under switch_status
   * throws ClassCastException.
   */
  @NonNull
  public final Switch switchStatus;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textStatus;

  private ItemBmsStatusBinding(@NonNull LinearLayout rootView, @NonNull Switch switchStatus,
      @NonNull TextView textName, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.switchStatus = switchStatus;
    this.textName = textName;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent next, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_bms_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * switch_status is checked first, so if it is absent the error names it even when both text
   * views are missing too.
   */
  @NonNull
  public static ItemBmsStatusBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.switch_status;
      Switch switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the given view is a LinearLayout.
      return new ItemBmsStatusBinding((LinearLayout) rootView, switchStatus, textName, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
