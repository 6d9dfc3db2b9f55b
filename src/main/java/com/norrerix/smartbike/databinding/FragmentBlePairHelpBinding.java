/*
 * Gives typed access to the views of the fragment_ble_pair_help layout: an image view and two text
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which can also be
 * called directly on an already inflated view. bind resolves the three children by id in a fixed
 * order and returns a holder only when all are present; otherwise it throws a NullPointerException
 * naming the first missing resource.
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

public final class FragmentBlePairHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBlePairHelp;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textMachineNo;

  private FragmentBlePairHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBlePairHelp, @NonNull TextView textConfirm,
      @NonNull TextView textMachineNo) {
    this.rootView = rootView;
    this.imageBlePairHelp = imageBlePairHelp;
    this.textConfirm = textConfirm;
    this.textMachineNo = textMachineNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlePairHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlePairHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but attach stays false so the inflater returns
    // the layout root; attaching afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.fragment_ble_pair_help, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlePairHelpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported. For example, if image_ble_pair_help and
      // text_machine_no are both missing, only image_ble_pair_help appears in the message.
      id = R.id.image_ble_pair_help;
      ImageView imageBlePairHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageBlePairHelp == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_machine_no;
      TextView textMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (textMachineNo == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the layout root to be a ConstraintLayout,
      // or a ClassCastException is thrown.
      return new FragmentBlePairHelpBinding((ConstraintLayout) rootView, imageBlePairHelp,
          textConfirm, textMachineNo);
    }
    // id still holds the value set just before the failed lookup, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
