/*
 * Turns the fragment_me layout into a holder for two ViewStub placeholders inside a
 * NestedScrollView root. inflate builds the tree and passes the root to bind, which finds vs_ad
 * and then vs_mg_ad and builds the binding only if both exist.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the stub object itself. Calling inflate() on the stub replaces it in the hierarchy with
   * its layout, and this field still points at the detached stub. The inflated view must therefore
   * come from that call's return value, and a second inflate() on the stub throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub vsAd;

  @NonNull
  public final ViewStub vsMgAd;

  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull ViewStub vsAd,
      @NonNull ViewStub vsMgAd) {
    this.rootView = rootView;
    this.vsAd = vsAd;
    this.vsMgAd = vsMgAd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind receives the NestedScrollView root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vs_ad;
      ViewStub vsAd = ViewBindings.findChildViewById(rootView, id);
      if (vsAd == null) {
        break missingId;
      }

      id = R.id.vs_mg_ad;
      ViewStub vsMgAd = ViewBindings.findChildViewById(rootView, id);
      if (vsMgAd == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after both stubs are found.
      return new FragmentMeBinding((NestedScrollView) rootView, vsAd, vsMgAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
