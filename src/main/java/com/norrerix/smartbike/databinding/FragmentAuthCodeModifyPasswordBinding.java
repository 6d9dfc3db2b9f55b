/*
 * Gives typed access to the views of the fragment_auth_code_modify_password layout: a next-step
 * button, a SeparatedEditText and three text views. Both inflate overloads end in bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks up each required child by
 * id and builds the holder only when all five are found; otherwise it throws, naming the first
 * absent id. Every field is final, so a holder keeps pointing at the same views for its whole
 * life.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.SeparatedEditText;

public final class FragmentAuthCodeModifyPasswordBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed back by getRoot; the constructor receives it already
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final SeparatedEditText editSerialNumber;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textSendAgain;

  @NonNull
  public final TextView textSendMessage;

  private FragmentAuthCodeModifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull SeparatedEditText editSerialNumber,
      @NonNull TextView textCountdown, @NonNull TextView textSendAgain,
      @NonNull TextView textSendMessage) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.editSerialNumber = editSerialNumber;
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
  public static FragmentAuthCodeModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCodeModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params. Attaching
    // is done by hand afterwards, so bind always receives the layout's own root; inflating with
    // attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_auth_code_modify_password, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCodeModifyPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest is reported.
      // For example, if btn_next_step and text_countdown are both missing, the message names
      // btn_next_step.
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.edit_serial_number;
      SeparatedEditText editSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (editSerialNumber == null) {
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

      // Reached only when all five lookups returned non-null; the cast assumes the layout root is
      // a ConstraintLayout.
      return new FragmentAuthCodeModifyPasswordBinding((ConstraintLayout) rootView, btnNextStep,
          editSerialNumber, textCountdown, textSendAgain, textSendMessage);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
