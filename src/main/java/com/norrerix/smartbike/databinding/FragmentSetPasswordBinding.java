/*
 * Holds typed references to the fragment_set_password layout: a ConstraintLayout root holding a
 * confirm Button, a password EditText, a back ImageView and two TextViews. inflate inflates the
 * layout and hands the root to bind. bind looks up the five IDs in a fixed order and constructs
 * the binding only if all of them resolve; otherwise it throws a NullPointerException naming the
 * first ID that is absent.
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

/**
 * The five public fields are final and set once by the private constructor, so they cannot change
 * during the binding's lifetime.
 */
public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textSendMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Receives only views bind has already found to be non-null and does no checking of its own.
   */
  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText editPassword, @NonNull ImageView imageBack,
      @NonNull TextView textSendMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editPassword = editPassword;
    this.imageBack = imageBack;
    this.textSendMessage = textSendMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early is the only path to the exception below; id is set before
    // each lookup so that it names the failed one.
    missingId: {
      id = R.id.btn_confirm;
      // The found view is cast to Button by the generic return type, so a view of another class
      // with this ID throws ClassCastException instead of breaking out.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.text_send_message;
      TextView textSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSendMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once every
      // lookup has passed.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, btnConfirm, editPassword,
          imageBack, textSendMessage, textTitle);
    }
    // Example: if only text_title is missing, the first four lookups pass, the fifth breaks, and
    // the message ends with a name of the form package:id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
