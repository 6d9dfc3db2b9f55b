/*
 * Collects typed references to the views of the feedback layout: the submit button, the addition
 * text field, the image list, the reason labels and a nested toolbar binding. Callers get an
 * instance from either inflate overload, or by passing an already inflated view to bind. Every
 * path ends in bind, which resolves each child once and either returns a fully populated instance
 * or throws. All fields are final and set only by the private constructor, so an instance keeps
 * pointing at the same views for its whole life.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout activityFeedback;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editAddition;

  /**
   * Wraps the included toolbar in its own binding, built from the child found under
   * layout_toolbar.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final TextView textReason;

  @NonNull
  public final CheckedTextView textReason1;

  @NonNull
  public final CheckedTextView textReason2;

  @NonNull
  public final CheckedTextView textReason3;

  @NonNull
  public final CheckedTextView textReasonOthers;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFeedback, @NonNull Button btnSubmit,
      @NonNull EditText editAddition, @NonNull LayoutAppBarBinding layoutToolbar,
      @NonNull RecyclerView rcvImage, @NonNull TextView textReason,
      @NonNull CheckedTextView textReason1, @NonNull CheckedTextView textReason2,
      @NonNull CheckedTextView textReason3, @NonNull CheckedTextView textReasonOthers) {
    this.rootView = rootView;
    this.activityFeedback = activityFeedback;
    this.btnSubmit = btnSubmit;
    this.editAddition = editAddition;
    this.layoutToolbar = layoutToolbar;
    this.rcvImage = rcvImage;
    this.textReason = textReason;
    this.textReason1 = textReason1;
    this.textReason2 = textReason2;
    this.textReason3 = textReason3;
    this.textReasonOthers = textReasonOthers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater give the root the parent's layout
   * params without adding it. The root is added only when attachToParent is true, and that case
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException, before any child
    // lookup runs.
    LinearLayout activityFeedback = (LinearLayout) rootView;

    int id;
    // Each lookup leaves this labelled block at its first null result and skips the rest, so only
    // the first absent id is reported. Falling through to the return means all nine children were
    // found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_addition;
      EditText editAddition = ViewBindings.findChildViewById(rootView, id);
      if (editAddition == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.rcv_image;
      RecyclerView rcvImage = ViewBindings.findChildViewById(rootView, id);
      if (rcvImage == null) {
        break missingId;
      }

      id = R.id.text_reason;
      TextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.text_reason1;
      CheckedTextView textReason1 = ViewBindings.findChildViewById(rootView, id);
      if (textReason1 == null) {
        break missingId;
      }

      id = R.id.text_reason2;
      CheckedTextView textReason2 = ViewBindings.findChildViewById(rootView, id);
      if (textReason2 == null) {
        break missingId;
      }

      id = R.id.text_reason3;
      CheckedTextView textReason3 = ViewBindings.findChildViewById(rootView, id);
      if (textReason3 == null) {
        break missingId;
      }

      id = R.id.text_reason_others;
      CheckedTextView textReasonOthers = ViewBindings.findChildViewById(rootView, id);
      if (textReasonOthers == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, activityFeedback, btnSubmit,
          editAddition, binding_layoutToolbar, rcvImage, textReason, textReason1, textReason2,
          textReason3, textReasonOthers);
    }
    // id still names the lookup that failed. For example, with text_reason2 absent, the message
    // ends in com.norrerix.smartbike:id/text_reason2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
