/*
 * Binds the layout_input_phone_account layout: a ConstraintLayout root with two CardView
 * containers, an EditText and a TextView. inflate creates the tree and hands its root to bind.
 * bind looks up the four ids in order and either returns a binding with every field set or throws
 * on the first id it cannot find.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class LayoutInputPhoneAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are never null after construction, because bind builds the binding only
   * once every lookup has returned a view.
   */
  @NonNull
  public final CardView cardPhoneAccount;

  @NonNull
  public final CardView cardPhoneCode;

  @NonNull
  public final EditText editPhoneAccount;

  @NonNull
  public final TextView textPhoneCode;

  private LayoutInputPhoneAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPhoneAccount, @NonNull CardView cardPhoneCode,
      @NonNull EditText editPhoneAccount, @NonNull TextView textPhoneCode) {
    this.rootView = rootView;
    this.cardPhoneAccount = cardPhoneAccount;
    this.cardPhoneCode = cardPhoneCode;
    this.editPhoneAccount = editPhoneAccount;
    this.textPhoneCode = textPhoneCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputPhoneAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputPhoneAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout's root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_input_phone_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputPhoneAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if card_phone_account and text_phone_code are both missing,
      // the block breaks here and only card_phone_account is reported.
      id = R.id.card_phone_account;
      CardView cardPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneAccount == null) {
        break missingId;
      }

      id = R.id.card_phone_code;
      CardView cardPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneCode == null) {
        break missingId;
      }

      id = R.id.edit_phone_account;
      EditText editPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneAccount == null) {
        break missingId;
      }

      id = R.id.text_phone_code;
      TextView textPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneCode == null) {
        break missingId;
      }

      // Both card arguments share a type, so their order must follow the constructor's parameters.
      // The root cast throws for any root that is not a ConstraintLayout.
      return new LayoutInputPhoneAccountBinding((ConstraintLayout) rootView, cardPhoneAccount,
          cardPhoneCode, editPhoneAccount, textPhoneCode);
    }
    // The resource name of the failed id goes into the exception, so the missing view is named
    // rather than numbered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
