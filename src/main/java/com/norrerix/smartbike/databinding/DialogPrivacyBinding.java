package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * Holds the views of dialog_privacy: the welcome text, the agreement links and the two answers.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAgree;

  @NonNull
  public final TextView textDisagree;

  @NonNull
  public final TextView textLookAgreement;

  @NonNull
  public final TextView textWelcomeApp;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView textAgree,
      @NonNull TextView textDisagree, @NonNull TextView textLookAgreement,
      @NonNull TextView textWelcomeApp) {
    this.rootView = rootView;
    this.textAgree = textAgree;
    this.textDisagree = textDisagree;
    this.textLookAgreement = textLookAgreement;
    this.textWelcomeApp = textWelcomeApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.text_agree;
      TextView textAgree = ViewBindings.findChildViewById(rootView, id);
      if (textAgree == null) {
        break missingId;
      }

      id = R.id.text_disagree;
      TextView textDisagree = ViewBindings.findChildViewById(rootView, id);
      if (textDisagree == null) {
        break missingId;
      }

      id = R.id.text_look_agreement;
      TextView textLookAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textLookAgreement == null) {
        break missingId;
      }

      id = R.id.text_welcome_app;
      TextView textWelcomeApp = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeApp == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogPrivacyBinding((LinearLayout) rootView, textAgree, textDisagree,
          textLookAgreement, textWelcomeApp);
    }
    // id still names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
