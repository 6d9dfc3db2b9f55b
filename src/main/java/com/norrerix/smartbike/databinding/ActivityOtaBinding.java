/*
 * Gives typed access to the views of the activity_ota layout: an update button, the included app
 * bar, a version row, a RecyclerView and three text views. Both inflate methods end in bind, which
 * finds the seven required children by id in a fixed order and passes them to the private
 * constructor, wrapping the toolbar in a LayoutAppBarBinding. A missing child stops the binding
 * and raises a NullPointerException that names it.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  /**
   * Nested binding for the included app bar layout, not the included view itself.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFoundNewVersion;

  @NonNull
  public final TextView textLog;

  @NonNull
  public final TextView textVersion;

  private ActivityOtaBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonUpdate,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout llVersion,
      @NonNull RecyclerView recyclerView, @NonNull TextView textFoundNewVersion,
      @NonNull TextView textLog, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.layoutToolbar = layoutToolbar;
    this.llVersion = llVersion;
    this.recyclerView = recyclerView;
    this.textFoundNewVersion = textFoundNewVersion;
    this.textLog = textLog;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are applied and the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, is done by addView
    // below so the layout's own root is returned.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error below can name the first view that was
    // not found.
    int id;
    // Lookups run in this order; if button_update and layout_toolbar exist but ll_version does
    // not, the toolbar binding already built is dropped and the error names ll_version.
    missingId: {
      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_found_new_version;
      TextView textFoundNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textFoundNewVersion == null) {
        break missingId;
      }

      id = R.id.text_log;
      TextView textLog = ViewBindings.findChildViewById(rootView, id);
      if (textLog == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // replaces the missing-view error.
      return new ActivityOtaBinding((ConstraintLayout) rootView, buttonUpdate, binding_layoutToolbar,
          llVersion, recyclerView, textFoundNewVersion, textLog, textVersion);
    }
    // Converts the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
