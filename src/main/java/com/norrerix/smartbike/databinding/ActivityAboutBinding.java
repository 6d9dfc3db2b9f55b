/*
 * Wraps the about screen's layout so callers reach its logo, toolbar and three text views through
 * typed fields instead of repeated lookups. Callers either inflate the layout, which then hands
 * the new view to bind, or call bind on a view they already hold. bind resolves every child once
 * and passes them all to the private constructor, so a returned object has all fields set. A
 * missing child stops binding with an exception naming the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final TextView textCheckVersion;

  @NonNull
  public final TextView textIntroduce;

  @NonNull
  public final TextView textVersion;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the final fields is null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageLogo,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull TextView textCheckVersion,
      @NonNull TextView textIntroduce, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.layoutToolbar = layoutToolbar;
    this.textCheckVersion = textCheckVersion;
    this.textIntroduce = textIntroduce;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with false as the attach flag, so parent only supplies layout
   * parameters. Attaching happens separately through addView, which means a true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so when a lookup returns null and breaks out of
    // this block, id still holds the one that failed. For example, with image_logo present but
    // layout_toolbar absent, the exception names layout_toolbar and the three text views are never
    // searched.
    missingId: {
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.text_check_version;
      TextView textCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (textCheckVersion == null) {
        break missingId;
      }

      id = R.id.text_introduce;
      TextView textIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (textIntroduce == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, imageLogo,
          binding_layoutToolbar, textCheckVersion, textIntroduce, textVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
