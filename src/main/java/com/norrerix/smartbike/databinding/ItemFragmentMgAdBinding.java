/*
 * Wraps the item_fragment_mg_ad layout as a binding whose only named view, flMonitorMgAd, is the
 * root CardView itself; inflate produces the tree and delegates to bind, which checks and casts
 * the root.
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

public final class ItemFragmentMgAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flMonitorMgAd;

  private ItemFragmentMgAdBinding(@NonNull CardView rootView, @NonNull CardView flMonitorMgAd) {
    this.rootView = rootView;
    this.flMonitorMgAd = flMonitorMgAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMgAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMgAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the call returns the card rather than the parent; attaching
    // happens on the next line when requested.
    View root = inflater.inflate(R.layout.item_fragment_mg_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMgAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView, reachable through both getRoot and this field.
    CardView flMonitorMgAd = (CardView) rootView;

    return new ItemFragmentMgAdBinding((CardView) rootView, flMonitorMgAd);
  }
}
