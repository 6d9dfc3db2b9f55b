/*
 * Wraps the item_transaction layout, a FrameLayout root holding a RelativeLayout and six
 * TextViews. Either inflate overload inflates that layout and hands the root to bind, which
 * resolves the seven children in the order the fields are declared. The result is all-or-nothing:
 * a returned binding has every field set, and otherwise bind throws a NullPointerException naming
 * the first id it could not find.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a RelativeLayout, so the view with id layout_money must be one; a different layout
   * type there makes bind throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutMoney;

  @NonNull
  public final TextView textExtraInfo;

  @NonNull
  public final TextView textFee;

  @NonNull
  public final TextView textMoneyUnit;

  @NonNull
  public final TextView textRemark;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTypeTip;

  private ItemTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutMoney, @NonNull TextView textExtraInfo,
      @NonNull TextView textFee, @NonNull TextView textMoneyUnit, @NonNull TextView textRemark,
      @NonNull TextView textTime, @NonNull TextView textTypeTip) {
    this.rootView = rootView;
    this.layoutMoney = layoutMoney;
    this.textExtraInfo = textExtraInfo;
    this.textFee = textFee;
    this.textMoneyUnit = textMoneyUnit;
    this.textRemark = textRemark;
    this.textTime = textTime;
    this.textTypeTip = textTypeTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. If attachToParent is true the root is added
    // afterwards, which fails with a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_money;
      RelativeLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.text_extra_info;
      TextView textExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (textExtraInfo == null) {
        break missingId;
      }

      id = R.id.text_fee;
      TextView textFee = ViewBindings.findChildViewById(rootView, id);
      if (textFee == null) {
        break missingId;
      }

      id = R.id.text_money_unit;
      TextView textMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (textMoneyUnit == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.text_time;
      // Each lookup searches the whole subtree below rootView, so these text views may sit inside
      // layout_money or elsewhere in the layout.
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_type_tip;
      TextView textTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (textTypeTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; all seven children have been confirmed
      // non-null by this point.
      return new ItemTransactionBinding((FrameLayout) rootView, layoutMoney, textExtraInfo,
          textFee, textMoneyUnit, textRemark, textTime, textTypeTip);
    }
    // Only reached by a break, with id set to the failing lookup. For example, it holds text_fee
    // when layout_money and text_extra_info were found but text_fee was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
