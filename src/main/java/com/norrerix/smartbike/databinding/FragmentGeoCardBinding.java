/*
 * Turns the fragment_geo_card layout into a holder of typed references to its views. inflate
 * builds the view tree and passes its root to bind. bind finds each required child by ID and hands
 * them to the private constructor, so a binding exists only once every required child was found.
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

import com.norrerix.smartbike.R;

public final class FragmentGeoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child: bind gets it by casting rootView. A root of another type
   * therefore fails with ClassCastException before any lookup runs.
   */
  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textTitle;

  private FragmentGeoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlarm, @NonNull TextView textDetail,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.clAlarm = clAlarm;
    this.textDetail = textDetail;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs. Here parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_geo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so leaving this block early lets the message below name the
    // first required child that was not found.
    missingId: {
      ConstraintLayout clAlarm = (ConstraintLayout) rootView;

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentGeoCardBinding((ConstraintLayout) rootView, clAlarm, textDetail,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
