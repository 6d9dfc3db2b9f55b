/*
 * Binds the activity_message layout, a ConstraintLayout root with a toolbar, a
 * RecyclerViewForEmpty, a SmartRefreshLayout and a TextView, to typed fields. The inflate methods
 * build the view tree and pass it to bind. bind checks four required child views in order and
 * throws a NullPointerException naming the first one absent, and it wraps the toolbar view in a
 * LayoutAppBarBinding. Every instance therefore holds non-null fields.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.RecyclerViewForEmpty;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding rather than a raw View, built only after its container view was found.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final RecyclerViewForEmpty rcvMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textMachine;

  /**
   * Private; instances come only from bind, after all four lookups succeed.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull RecyclerViewForEmpty rcvMessage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textMachine) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rcvMessage = rcvMessage;
    this.refreshLayout = refreshLayout;
    this.textMachine = textMachine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens on the next line, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The toolbar is checked first, so if both layout_toolbar and rcv_message were absent, the
    // error would name layout_toolbar.
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the remaining lookups run.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.rcv_message;
      RecyclerViewForEmpty rcvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcvMessage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_machine;
      TextView textMachine = ViewBindings.findChildViewById(rootView, id);
      if (textMachine == null) {
        break missingId;
      }

      // Casting assumes the root of activity_message is a ConstraintLayout; another type throws a
      // ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, binding_layoutToolbar,
          rcvMessage, refreshLayout, textMachine);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
