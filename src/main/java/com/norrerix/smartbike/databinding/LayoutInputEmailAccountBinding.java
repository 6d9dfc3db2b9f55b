/*
 * Binds the layout_input_email_account layout: a FrameLayout root holding one EditText. inflate
 * builds the tree and passes its root to bind. bind requires the edit_email_account view to be
 * present and otherwise throws with that id's resource name.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class LayoutInputEmailAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editEmailAccount;

  private LayoutInputEmailAccountBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editEmailAccount) {
    this.rootView = rootView;
    this.editEmailAccount = editEmailAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; it is attached below, and only if attachToParent is
    // true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.layout_input_email_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputEmailAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so on failure the message always names edit_email_account.
      id = R.id.edit_email_account;
      EditText editEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAccount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws even though the EditText was found.
      return new LayoutInputEmailAccountBinding((FrameLayout) rootView, editEmailAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
