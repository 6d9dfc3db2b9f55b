/*
 * Binds the views of the modify-password auth-code layout, whose root is a LinearLayout rather
 * than a ConstraintLayout. inflate builds the tree and hands it to bind, which resolves two
 * buttons, two LinearLayouts, two TextViews and a divider view. bind throws on the first of these
 * that is missing. The finished binding holds seven non-null view references for the caller.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentSendModifyPasswordAuthCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendToEmail;

  @NonNull
  public final Button btnSendToPhone;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPhone;

  /**
   * Declared as plain View, so only base View methods such as setVisibility are available without
   * a cast.
   */
  @NonNull
  public final View viewDivider;

  private FragmentSendModifyPasswordAuthCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendToEmail, @NonNull Button btnSendToPhone, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llPhone, @NonNull TextView textEmail, @NonNull TextView textPhone,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnSendToEmail = btnSendToEmail;
    this.btnSendToPhone = btnSendToPhone;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.textEmail = textEmail;
    this.textPhone = textPhone;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendModifyPasswordAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendModifyPasswordAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves the root's layout params against it without adding the
    // view; a true attachToParent needs a non-null parent for the call below.
    View root = inflater.inflate(R.layout.fragment_send_modify_password_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendModifyPasswordAuthCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_send_to_email;
      // The buttons are checked before the layouts and labels, so with both btn_send_to_email and
      // ll_email absent, the message names btn_send_to_email.
      Button btnSendToEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToEmail == null) {
        break missingId;
      }

      id = R.id.btn_send_to_phone;
      Button btnSendToPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToPhone == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // bind accepts any View, so this cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      return new FragmentSendModifyPasswordAuthCodeBinding((LinearLayout) rootView, btnSendToEmail,
          btnSendToPhone, llEmail, llPhone, textEmail, textPhone, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix; for example, a missing divider yields a
    // message ending in view_divider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
