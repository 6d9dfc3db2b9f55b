/*
 * Binds the user-info screen. inflate loads activity_user_info, and bind resolves the submit
 * button, nickname field, circular profile image, three text views and a top view by ID before
 * building the holder. clContent is the root layout itself, so the same object is reachable
 * through both clContent and getRoot(). Any absent ID ends binding with a NullPointerException
 * that carries that ID's resource name.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same instance as the private root, so changes made through it, such as padding, visibility or
   * constraints, apply to the whole screen.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText editNickname;

  /**
   * CircleImageView from the de.hdodenhof library; like the other views it is only located here,
   * and no image is loaded.
   */
  @NonNull
  public final CircleImageView imageProfilePhoto;

  @NonNull
  public final TextView textImproveUserInfo;

  @NonNull
  public final TextView textImproveUserInfoHint;

  @NonNull
  public final TextView textSkip;

  /**
   * Typed as a plain View, so this lookup accepts a widget of any class for this ID.
   */
  @NonNull
  public final View viewTop;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout clContent, @NonNull EditText editNickname,
      @NonNull CircleImageView imageProfilePhoto, @NonNull TextView textImproveUserInfo,
      @NonNull TextView textImproveUserInfoHint, @NonNull TextView textSkip,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.editNickname = editNickname;
    this.imageProfilePhoto = imageProfilePhoto;
    this.textImproveUserInfo = textImproveUserInfo;
    this.textImproveUserInfoHint = textImproveUserInfoHint;
    this.textSkip = textSkip;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block to the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for. This cast runs after the button
      // lookup and before the remaining ones, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.edit_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.image_profile_photo;
      CircleImageView imageProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageProfilePhoto == null) {
        break missingId;
      }

      id = R.id.text_improve_user_info;
      TextView textImproveUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (textImproveUserInfo == null) {
        break missingId;
      }

      id = R.id.text_improve_user_info_hint;
      TextView textImproveUserInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (textImproveUserInfoHint == null) {
        break missingId;
      }

      id = R.id.text_skip;
      TextView textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast a second time here for the private field, so rootView and clContent refer
      // to the same object.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btnSubmit, clContent,
          editNickname, imageProfilePhoto, textImproveUserInfo, textImproveUserInfoHint, textSkip,
          viewTop);
    }
    // For example, if the five lookups before text_skip pass and text_skip is missing, id equals
    // R.id.text_skip and the message ends with com.norrerix.smartbike:id/text_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
