/*
 * Binds the statistics app bar, an AppBarLayout root containing a Toolbar, a title, and a calendar
 * icon and label. bind looks up the four children by id in order and returns a binding only when
 * all of them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norrerix.smartbike.R;

public final class LayoutStatisticsAppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCalendar;

  private LayoutStatisticsAppBarBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCalendar) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCalendar = tvCalendar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached AppBarLayout, which callers add to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching waits for the explicit addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_statistics_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // findChildViewById returns a match only beneath rootView, so a view with the id toolbar
      // elsewhere in the window is not picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not an AppBarLayout.
      return new LayoutStatisticsAppBarBinding((AppBarLayout) rootView, ivCalendar, toolbar,
          toolbarTitle, tvCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
