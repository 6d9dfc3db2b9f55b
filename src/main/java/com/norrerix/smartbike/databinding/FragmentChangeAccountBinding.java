/*
 * Wraps the fragment_change_account layout, rooted at a ConstraintLayout, and exposes its confirm
 * button, three EditText fields, the textGetAuthCode view and three plain View children as typed
 * final fields. inflate builds the tree, bind checks each id in turn and throws naming the first
 * one absent, and only a complete set of views reaches the private constructor, so no field is
 * ever null.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentChangeAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editAuthCode;

  @NonNull
  public final EditText editEmailAccount;

  @NonNull
  public final EditText editPhoneAccount;

  @NonNull
  public final TextView textGetAuthCode;

  /**
   * The three View fields are declared as plain View, so bind accepts any view class under
   * view_account_bg, view_auth_code_bg and view_auth_code_divider; only the other fields are held
   * to narrower types.
   */
  @NonNull
  public final View viewAccountBg;

  @NonNull
  public final View viewAuthCodeBg;

  @NonNull
  public final View viewAuthCodeDivider;

  /**
   * Only bind calls this, after all eight lookups succeeded; the three EditText parameters sit
   * next to each other, so swapping their order at the call would still compile and cross the
   * fields.
   */
  private FragmentChangeAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText editAuthCode,
      @NonNull EditText editEmailAccount, @NonNull EditText editPhoneAccount,
      @NonNull TextView textGetAuthCode, @NonNull View viewAccountBg, @NonNull View viewAuthCodeBg,
      @NonNull View viewAuthCodeDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editAuthCode = editAuthCode;
    this.editEmailAccount = editEmailAccount;
    this.editPhoneAccount = editPhoneAccount;
    this.textGetAuthCode = textGetAuthCode;
    this.viewAccountBg = viewAccountBg;
    this.viewAuthCodeBg = viewAuthCodeBg;
    this.viewAuthCodeDivider = viewAuthCodeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so LayoutInflater returns the layout root itself; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAccountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start at btn_confirm, so if it and edit_auth_code were both missing, the message
      // names btn_confirm.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_auth_code;
      EditText editAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (editAuthCode == null) {
        break missingId;
      }

      id = R.id.edit_email_account;
      EditText editEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAccount == null) {
        break missingId;
      }

      id = R.id.edit_phone_account;
      EditText editPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneAccount == null) {
        break missingId;
      }

      id = R.id.text_get_auth_code;
      TextView textGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (textGetAuthCode == null) {
        break missingId;
      }

      id = R.id.view_account_bg;
      View viewAccountBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountBg == null) {
        break missingId;
      }

      id = R.id.view_auth_code_bg;
      View viewAuthCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthCodeBg == null) {
        break missingId;
      }

      id = R.id.view_auth_code_divider;
      View viewAuthCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthCodeDivider == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; it runs only after
      // every child lookup succeeded.
      return new FragmentChangeAccountBinding((ConstraintLayout) rootView, btnConfirm, editAuthCode,
          editEmailAccount, editPhoneAccount, textGetAuthCode, viewAccountBg, viewAuthCodeBg,
          viewAuthCodeDivider);
    }
    // Reached only through a break, so id holds the resource id of the lookup that returned null,
    // for example R.id.view_auth_code_divider if that was the first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
