/*
 * Binds the fragment_update_info layout to typed public fields: a ConstraintLayout root with a
 * close image, a LinearLayout, a RecyclerView, three text views and a plain View. bind resolves
 * the seven children by id before building the instance. Both inflate overloads reach the same
 * bind after inflating the layout.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final RecyclerView rcvUpdateContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final TextView tvUniTips;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View viewUpdateBgBottom;

  private FragmentUpdateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull LinearLayout llUpdate,
      @NonNull RecyclerView rcvUpdateContent, @NonNull TextView textTitle,
      @NonNull TextView textUpdate, @NonNull TextView tvUniTips,
      @NonNull View viewUpdateBgBottom) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.llUpdate = llUpdate;
    this.rcvUpdateContent = rcvUpdateContent;
    this.textTitle = textTitle;
    this.textUpdate = textUpdate;
    this.tvUniTips = tvUniTips;
    this.viewUpdateBgBottom = viewUpdateBgBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated root, not the parent;
    // attaching is done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.fragment_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the root's descendants are searched, so a root missing any of the seven ids ends in the
   * exception below rather than in a binding with null fields.
   */
  @NonNull
  public static FragmentUpdateInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.image_close;
      // The generic result is cast to ImageView at this assignment, so a view of another class
      // under this id throws ClassCastException rather than giving null.
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound; its adapter and item views are not touched here.
      id = R.id.rcv_update_content;
      RecyclerView rcvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvUpdateContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      id = R.id.tv_uni_tips;
      TextView tvUniTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUniTips == null) {
        break missingId;
      }

      id = R.id.view_update_bg_bottom;
      View viewUpdateBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateBgBottom == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root class throws ClassCastException
      // here even when all children were found.
      return new FragmentUpdateInfoBinding((ConstraintLayout) rootView, imageClose, llUpdate,
          rcvUpdateContent, textTitle, textUpdate, tvUniTips, viewUpdateBgBottom);
    }
    // For example, a tree lacking tv_uni_tips but holding the five earlier ids leaves id at
    // R.id.tv_uni_tips, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
