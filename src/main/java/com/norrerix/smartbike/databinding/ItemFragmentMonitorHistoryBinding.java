/*
 * Binds the item_fragment_monitor_history layout; the root CardView is the single exposed view,
 * stored as the root and as flMonitorHistoryCard. inflate builds and optionally attaches it, while
 * bind can also wrap a card inflated elsewhere, checking for null before casting.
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

public final class ItemFragmentMonitorHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flMonitorHistoryCard;

  private ItemFragmentMonitorHistoryBinding(@NonNull CardView rootView,
      @NonNull CardView flMonitorHistoryCard) {
    this.rootView = rootView;
    this.flMonitorHistoryCard = flMonitorHistoryCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the card, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_fragment_monitor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the top element is not a CardView.
    CardView flMonitorHistoryCard = (CardView) rootView;

    return new ItemFragmentMonitorHistoryBinding((CardView) rootView, flMonitorHistoryCard);
  }
}
