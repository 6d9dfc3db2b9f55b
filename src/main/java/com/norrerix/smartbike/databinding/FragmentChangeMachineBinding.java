/*
 * Wraps the fragment_change_machine layout, a ConstraintLayout root with a confirm button and an
 * editMachineNo field, in a binding whose two child fields are final and never null. inflate
 * builds the tree and passes it to bind, which finds both children by id, casts the root and calls
 * the private constructor, or throws naming the first missing id.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentChangeMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editMachineNo;

  private FragmentChangeMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText editMachineNo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editMachineNo = editMachineNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches; attaching is done by addView so that
    // bind receives the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeMachineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With both views absent, only btn_confirm is reported, since it is checked first.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_machine_no;
      EditText editMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (editMachineNo == null) {
        break missingId;
      }

      return new FragmentChangeMachineBinding((ConstraintLayout) rootView, btnConfirm, editMachineNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
