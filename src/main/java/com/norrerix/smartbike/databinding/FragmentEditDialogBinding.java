/*
 * Wraps the fragment_edit_dialog layout, a ConstraintLayout root holding one EditText and three
 * TextViews, in a binding with one final field per child. Callers go through inflate or bind; bind
 * looks up edit_value, text_cancel, text_confirm and text_title in that order, throws naming the
 * first one absent, and otherwise hands all four views to the private constructor.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editValue;

  /**
   * textCancel and textConfirm are typed TextView, so bind accepts any TextView subclass under
   * those ids, Button included, since Button extends TextView.
   */
  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textTitle;

  private FragmentEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editValue, @NonNull TextView textCancel, @NonNull TextView textConfirm,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editValue = editValue;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // First lookup: if edit_value and text_title were both missing, the exception names
      // edit_value.
      id = R.id.edit_value;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeeded, so a wrong root type
      // surfaces as ClassCastException, not the missing-view message.
      return new FragmentEditDialogBinding((ConstraintLayout) rootView, editValue, textCancel,
          textConfirm, textTitle);
    }
    // Produces the full resource name, such as "com.norrerix.smartbike:id/text_title", for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
