/*
 * Holds the OTA tip layout's views: a background image, a NestedScrollView, and two TextViews
 * bound as rcvUpdateContent and textUpdate. Inflation feeds bind, which checks the four children
 * in order and builds the holder. getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentOtaTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView rcvUpdateContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textUpdate;

  private FragmentOtaTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBg,
      @NonNull TextView rcvUpdateContent, @NonNull NestedScrollView scrollView,
      @NonNull TextView textUpdate) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.rcvUpdateContent = rcvUpdateContent;
    this.scrollView = scrollView;
    this.textUpdate = textUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtaTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtaTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. addView
    // attaches it afterwards only when asked, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ota_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtaTipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still holding
    // the failing resource, so the four checks share one error path.
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.rcv_update_content;
      TextView rcvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvUpdateContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all four children were found.
      return new FragmentOtaTipBinding((ConstraintLayout) rootView, imageBg, rcvUpdateContent,
          scrollView, textUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
