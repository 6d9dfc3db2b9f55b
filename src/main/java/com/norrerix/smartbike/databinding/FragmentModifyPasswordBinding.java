/*
 * Holds typed references to the views of the fragment_modify_password layout: one button and two
 * text inputs under a LinearLayout root. Both inflate overloads end in bind, and a caller with an
 * already inflated view can call bind directly. Bind resolves every child by ID once and throws as
 * soon as one is absent, so an instance that is successfully built never carries a null view.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editNewPassword;

  private FragmentModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText editConfirmPassword,
      @NonNull EditText editNewPassword) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editConfirmPassword = editConfirmPassword;
    this.editNewPassword = editNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout rather than View, so callers can use layout-specific methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false gives the root layout parameters that fit
    // parent without adding it; the addView below does the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before each lookup, so a break leaves it naming the first
    // missing view. For example, if edit_new_password is absent, the exception message ends with
    // that view's full resource name.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentModifyPasswordBinding((LinearLayout) rootView, btnConfirm,
          editConfirmPassword, editNewPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
