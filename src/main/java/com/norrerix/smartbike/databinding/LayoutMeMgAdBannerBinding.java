/*
 * Binds the layout_me_mg_ad_banner layout: a LinearLayout root with one CardView under the id
 * card_banner_mg_ad. inflate creates the tree and passes its root to bind. bind returns a binding
 * only when that card is present and otherwise throws with its resource name.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class LayoutMeMgAdBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBannerMgAd;

  private LayoutMeMgAdBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBannerMgAd) {
    this.rootView = rootView;
    this.cardBannerMgAd = cardBannerMgAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeMgAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeMgAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached below if requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_me_mg_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeMgAdBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the sole lookup, so the error path always names card_banner_mg_ad.
      id = R.id.card_banner_mg_ad;
      CardView cardBannerMgAd = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerMgAd == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws here even though the
      // card was found.
      return new LayoutMeMgAdBannerBinding((LinearLayout) rootView, cardBannerMgAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
