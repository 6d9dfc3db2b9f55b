/*
 * Binds the item_fragment_monitor_leaderboard layout, whose root CardView is exposed as
 * flMonitorLeaderBoard as well as through getRoot. inflate turns the resource into the card, adds
 * it to a parent when requested, and calls bind, which null-checks and casts without searching
 * children.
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

public final class ItemFragmentMonitorLeaderboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView flMonitorLeaderBoard;

  private ItemFragmentMonitorLeaderboardBinding(@NonNull CardView rootView,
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
  public static ItemFragmentMonitorLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMonitorLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; since attach is false, inflate returns the card
    // and the addView below attaches it.
    View root = inflater.inflate(R.layout.item_fragment_monitor_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMonitorLeaderboardBinding bind(@NonNull View rootView) {
    // A runtime guard for the @NonNull parameter, which the annotation alone does not provide.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView flMonitorLeaderBoard = (CardView) rootView;

    return new ItemFragmentMonitorLeaderboardBinding((CardView) rootView, flMonitorLeaderBoard);
  }
}
