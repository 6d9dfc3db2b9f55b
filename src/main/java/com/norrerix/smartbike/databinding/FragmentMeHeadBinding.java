/*
 * Turns the fragment_me_head layout into a holder of typed references to a CircleImageView, an
 * inner LinearLayout and a TextView. inflate builds the tree and passes the root to bind. bind
 * finds iv_user_image, ll_head and text_account in that order and builds the binding only when all
 * three exist.
 */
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library; the lookup's cast fails if the view under
   * iv_user_image is of another class.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  /**
   * A child found by ID below the root, so it is a different object from the LinearLayout returned
   * by getRoot().
   */
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView textAccount;

  private FragmentMeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserImage, @NonNull LinearLayout llHead,
      @NonNull TextView textAccount) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.llHead = llHead;
    this.textAccount = textAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind receives the inflated LinearLayout. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.text_account;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      return new FragmentMeHeadBinding((LinearLayout) rootView, ivUserImage, llHead, textAccount);
    }
    // Reached only through a break, so id is the ID of the first missing child in the lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
