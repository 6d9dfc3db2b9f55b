/*
 * Binds the activity_modify_nickname layout, a ConstraintLayout with a Button, an EditText and a
 * toolbar, to typed fields. The inflate methods create the view tree and hand it to bind. bind
 * needs three child views and throws a NullPointerException naming the first one it cannot find.
 * It wraps the toolbar view in a LayoutAppBarBinding, so each instance holds non-null fields.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  /**
   * Private so that instances exist only after bind has found all three views.
   */
  private ActivityModifyNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnModify, @NonNull EditText editNickname,
      @NonNull LayoutAppBarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.editNickname = editNickname;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching is done by addView below, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_modify, edit_nickname, layout_toolbar. Example: with the button
    // present and the EditText absent, the block is left with id equal to R.id.edit_nickname, and
    // the toolbar is never searched.
    missingId: {
      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      // The cast requires a ConstraintLayout root; another type throws a ClassCastException.
      return new ActivityModifyNicknameBinding((ConstraintLayout) rootView, btnModify,
          editNickname, binding_layoutToolbar);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
