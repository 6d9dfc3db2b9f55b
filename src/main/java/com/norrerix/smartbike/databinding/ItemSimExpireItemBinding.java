/*
 * Wraps the item_sim_expire_item layout, a FrameLayout holding three TextViews. The inflate
 * overloads inflate that layout and pass the root to bind. bind resolves the three children by id
 * and throws a NullPointerException naming the first one absent.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemSimExpireItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRenewNow;

  @NonNull
  public final TextView textTime;

  private ItemSimExpireItemBinding(@NonNull FrameLayout rootView, @NonNull TextView textName,
      @NonNull TextView textRenewNow, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.textName = textName;
    this.textRenewNow = textRenewNow;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimExpireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimExpireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root rather than parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_sim_expire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimExpireItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so when a check breaks out it already holds the id that
      // failed. With text_name present but text_renew_now absent, the exception names
      // text_renew_now.
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_renew_now;
      TextView textRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (textRenewNow == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a FrameLayout for the cast
      // to hold.
      return new ItemSimExpireItemBinding((FrameLayout) rootView, textName, textRenewNow, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
