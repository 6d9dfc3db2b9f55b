/*
 * Gives typed access to the views of the fragment_bind_bike_list layout, whose root is a
 * LinearLayout: two image buttons, an image, a nested LinearLayout, a RecyclerView, a text view
 * and a plain View. Both inflate overloads end in bind, and bind can also be called directly on a
 * view inflated elsewhere. bind resolves the seven children by id in a fixed order and returns a
 * holder only if every one exists; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent view.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentBindBikeListBinding implements ViewBinding {
  /**
   * Top view of the layout, handed back by getRoot; bind casts the inflated root to LinearLayout,
   * so a layout with another root type fails with ClassCastException once all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBindBike;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageView ivMyBike;

  @NonNull
  public final LinearLayout llMyBike;

  @NonNull
  public final RecyclerView rcvBindBike;

  @NonNull
  public final TextView tvMyBike;

  /**
   * Looked up and stored as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View viewDriver3;

  private FragmentBindBikeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBindBike, @NonNull ImageButton btnRefresh,
      @NonNull ImageView ivMyBike, @NonNull LinearLayout llMyBike,
      @NonNull RecyclerView rcvBindBike, @NonNull TextView tvMyBike,
      @NonNull View viewDriver3) {
    this.rootView = rootView;
    this.btnBindBike = btnBindBike;
    this.btnRefresh = btnRefresh;
    this.ivMyBike = ivMyBike;
    this.llMyBike = llMyBike;
    this.rcvBindBike = rcvBindBike;
    this.tvMyBike = tvMyBike;
    this.viewDriver3 = viewDriver3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindBikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the returned view is the layout root, not the parent; the
    // parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_bind_bike_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBikeListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports. For example, with both
      // btn_refresh and tv_my_bike absent, btn_refresh is named and tv_my_bike is never looked up.
      id = R.id.btn_bind_bike;
      ImageButton btnBindBike = ViewBindings.findChildViewById(rootView, id);
      if (btnBindBike == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_my_bike;
      ImageView ivMyBike = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBike == null) {
        break missingId;
      }

      id = R.id.ll_my_bike;
      LinearLayout llMyBike = ViewBindings.findChildViewById(rootView, id);
      if (llMyBike == null) {
        break missingId;
      }

      id = R.id.rcv_bind_bike;
      RecyclerView rcvBindBike = ViewBindings.findChildViewById(rootView, id);
      if (rcvBindBike == null) {
        break missingId;
      }

      id = R.id.tv_my_bike;
      TextView tvMyBike = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBike == null) {
        break missingId;
      }

      id = R.id.view_driver3;
      View viewDriver3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver3 == null) {
        break missingId;
      }

      // Only reached once all seven views were found, so every public field of the new holder is
      // non-null.
      return new FragmentBindBikeListBinding((LinearLayout) rootView, btnBindBike, btnRefresh,
          ivMyBike, llMyBike, rcvBindBike, tvMyBike, viewDriver3);
    }
    // id here is the value set just before the failed lookup; getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
