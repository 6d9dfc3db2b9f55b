/*
 * Binds the item_fragment_ad layout, whose root CardView is also the view exposed as flMonitorAd;
 * inflate creates it, optionally adds it to a parent, and passes it to bind.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;

public final class ItemFragmentAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flMonitorAd;

  private ItemFragmentAdBinding(@NonNull CardView rootView, @NonNull CardView flMonitorAd) {
    this.rootView = rootView;
    this.flMonitorAd = flMonitorAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding is done by hand so bind gets the card
    // itself.
    View root = inflater.inflate(R.layout.item_fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentAdBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is caught here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search: the root is the named view, so flMonitorAd and getRoot return the same
    // object.
    CardView flMonitorAd = (CardView) rootView;

    return new ItemFragmentAdBinding((CardView) rootView, flMonitorAd);
  }
}
