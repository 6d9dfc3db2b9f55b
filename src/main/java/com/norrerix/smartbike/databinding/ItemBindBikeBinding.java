/*
 * Binds the item_bind_bike layout, a LinearLayout row with four FrameLayout containers and five
 * text views, to public fields. inflate builds the row, adds it to a parent if asked, and passes
 * it to bind. bind looks up all nine children by id and hands them to the private constructor.
 * Construction succeeds only when every lookup returns a view; otherwise the first absent id is
 * reported in a NullPointerException.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * The class reads no view state and sets no listeners; it only stores the root and the nine
 * children.
 */
public final class ItemBindBikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutManager;

  @NonNull
  public final FrameLayout layoutModify;

  @NonNull
  public final FrameLayout layoutShare;

  @NonNull
  public final FrameLayout layoutUnbind;

  @NonNull
  public final TextView textMachine;

  @NonNull
  public final TextView textManager;

  @NonNull
  public final TextView textModify;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textUnbind;

  private ItemBindBikeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutManager,
      @NonNull FrameLayout layoutModify, @NonNull FrameLayout layoutShare,
      @NonNull FrameLayout layoutUnbind, @NonNull TextView textMachine,
      @NonNull TextView textManager, @NonNull TextView textModify, @NonNull TextView textShare,
      @NonNull TextView textUnbind) {
    this.rootView = rootView;
    this.layoutManager = layoutManager;
    this.layoutModify = layoutModify;
    this.layoutShare = layoutShare;
    this.layoutUnbind = layoutUnbind;
    this.textMachine = textMachine;
    this.textManager = textManager;
    this.textModify = textModify;
    this.textShare = textShare;
    this.textUnbind = textUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller adds getRoot to a container
   * later if needed.
   */
  @NonNull
  public static ItemBindBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, inflate uses it only to build layout params; passing true to inflate
    // instead would return the parent and make bind search the wrong root.
    View root = inflater.inflate(R.layout.item_bind_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, which is how the labeled exit knows which child
   * was absent.
   */
  @NonNull
  public static ItemBindBikeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // The four FrameLayout containers are fetched first, then the text views, so a missing
      // container is reported even if text views are also missing.
      id = R.id.layout_manager;
      FrameLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.layout_modify;
      FrameLayout layoutModify = ViewBindings.findChildViewById(rootView, id);
      if (layoutModify == null) {
        break missingId;
      }

      id = R.id.layout_share;
      FrameLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_unbind;
      FrameLayout layoutUnbind = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnbind == null) {
        break missingId;
      }

      id = R.id.text_machine;
      TextView textMachine = ViewBindings.findChildViewById(rootView, id);
      if (textMachine == null) {
        break missingId;
      }

      id = R.id.text_manager;
      TextView textManager = ViewBindings.findChildViewById(rootView, id);
      if (textManager == null) {
        break missingId;
      }

      id = R.id.text_modify;
      TextView textModify = ViewBindings.findChildViewById(rootView, id);
      if (textModify == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.text_unbind;
      TextView textUnbind = ViewBindings.findChildViewById(rootView, id);
      if (textUnbind == null) {
        break missingId;
      }

      // The LinearLayout cast matches the row root; any other root type throws ClassCastException
      // even though all nine children were found.
      return new ItemBindBikeBinding((LinearLayout) rootView, layoutManager, layoutModify,
          layoutShare, layoutUnbind, textMachine, textManager, textModify, textShare, textUnbind);
    }
    // Example: a row with the four containers and text_machine but no text_manager leaves id at
    // R.id.text_manager, giving a message that ends with id/text_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
