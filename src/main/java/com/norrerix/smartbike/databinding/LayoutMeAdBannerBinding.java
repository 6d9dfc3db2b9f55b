/*
 * Binds the layout_me_ad_banner layout, a LinearLayout root holding one CardView. inflate builds
 * the tree from the resource and passes its root to bind. bind finds the card_banner_ad view and
 * builds the binding, or throws naming that id when it is absent.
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

public final class LayoutMeAdBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBannerAd;

  private LayoutMeAdBannerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBannerAd) {
    this.rootView = rootView;
    this.cardBannerAd = cardBannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the LinearLayout itself; attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_me_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeAdBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a failure here always reports card_banner_ad.
      id = R.id.card_banner_ad;
      CardView cardBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerAd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after the child
      // was found.
      return new LayoutMeAdBannerBinding((LinearLayout) rootView, cardBannerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
