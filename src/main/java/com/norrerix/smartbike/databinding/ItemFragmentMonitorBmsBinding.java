/*
 * Binds the item_fragment_monitor_bms layout; its root CardView is exposed both through getRoot
 * and as flMonitorLeaderBoard. inflate turns the resource into views, optionally adds them to a
 * parent, and bind performs the null check and cast that produce the holder.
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

public final class ItemFragmentMonitorBmsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flMonitorLeaderBoard;

  private ItemFragmentMonitorBmsBinding(@NonNull CardView rootView,
      @NonNull CardView flMonitorLeaderBoard) {
    this.rootView = rootView;
    this.flMonitorLeaderBoard = flMonitorLeaderBoard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMonitorBmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorBmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card; the parent, if any, only shapes its
    // layout params before the explicit addView.
    View root = inflater.inflate(R.layout.item_fragment_monitor_bms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorBmsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a CardView.
    CardView flMonitorLeaderBoard = (CardView) rootView;

    return new ItemFragmentMonitorBmsBinding((CardView) rootView, flMonitorLeaderBoard);
  }
}
