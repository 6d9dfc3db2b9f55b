/*
 * Binds the password-login layout to typed references for its login button, password field, back
 * image and two text views. inflate creates the tree and delegates to bind. bind looks up each of
 * the five children by id, stops at the first absent one with an exception naming it, and
 * otherwise builds the holder with the root cast to ConstraintLayout.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textAuthLogin;

  @NonNull
  public final TextView textForgetPassword;

  private FragmentPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText editPassword, @NonNull ImageView imageBack,
      @NonNull TextView textAuthLogin, @NonNull TextView textForgetPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editPassword = editPassword;
    this.imageBack = imageBack;
    this.textAuthLogin = textAuthLogin;
    this.textForgetPassword = textForgetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout root. When attachToParent is
    // true, addView is then called on parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Assigning id before each lookup is what lets the exception name the right view; for example,
    // with btn_login present and edit_password missing, the message names edit_password.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.text_auth_login;
      TextView textAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (textAuthLogin == null) {
        break missingId;
      }

      id = R.id.text_forget_password;
      TextView textForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (textForgetPassword == null) {
        break missingId;
      }

      // All five lookups succeeded by this point, but a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new FragmentPasswordLoginBinding((ConstraintLayout) rootView, btnLogin, editPassword,
          imageBack, textAuthLogin, textForgetPassword);
    }
    // Turns the stored numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
