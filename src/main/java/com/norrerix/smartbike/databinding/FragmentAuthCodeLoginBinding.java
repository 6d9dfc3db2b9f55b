/*
 * Gives typed access to the views of the code-login layout. Both inflate overloads end in bind.
 * bind looks up six required children by id, in a fixed order, and builds the holder only when
 * every one is found; otherwise it throws an error naming the first id that was not found. The
 * private constructor sets each final field once, so a binding always points into the single view
 * tree it was built from.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.SeparatedEditText;

/**
 * Holds the views of fragment_auth_code_login: the code entry boxes, the resend countdown and
 * the login button.
 */
public final class FragmentAuthCodeLoginBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ConstraintLayout instead
   * of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * A custom SeparatedEditText from this app; if the view with this id were of another class, the
   * typed assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final SeparatedEditText editSerialNumber;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textSendAgain;

  @NonNull
  public final TextView textSendMessage;

  private FragmentAuthCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull SeparatedEditText editSerialNumber,
      @NonNull ImageView imageBack, @NonNull TextView textCountdown,
      @NonNull TextView textSendAgain, @NonNull TextView textSendMessage) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editSerialNumber = editSerialNumber;
    this.imageBack = imageBack;
    this.textCountdown = textCountdown;
    this.textSendAgain = textSendAgain;
    this.textSendMessage = textSendMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root are ignored during inflation, and
    // the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_code_login, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind always gets the layout's own root, not the parent,
      // whatever the flag is.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCodeLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to the one throw below, with id still set.
    missingId: {
      // Lookups run in field order, so if both btn_login and text_countdown are missing, the
      // message names only btn_login.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_serial_number;
      SeparatedEditText editSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (editSerialNumber == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.text_countdown;
      TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.text_send_again;
      TextView textSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (textSendAgain == null) {
        break missingId;
      }

      id = R.id.text_send_message;
      TextView textSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSendMessage == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentAuthCodeLoginBinding((ConstraintLayout) rootView, btnLogin,
          editSerialNumber, imageBack, textCountdown, textSendAgain, textSendMessage);
    }
    // id still names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName rather than the raw integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
