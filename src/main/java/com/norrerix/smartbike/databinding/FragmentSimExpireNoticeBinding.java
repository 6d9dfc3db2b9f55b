/*
 * Holds typed references to the fragment_sim_expire_notice layout, a LinearLayout root with two
 * TextViews. inflate inflates the layout and passes the root to bind. bind looks up tv_content and
 * then tv_renew, and it either returns the binding or throws a NullPointerException naming the
 * first ID it did not find.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentSimExpireNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRenew;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after both
   * views are found.
   */
  private FragmentSimExpireNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimExpireNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimExpireNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sim_expire_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimExpireNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being searched for, so a break from this block can report the one that was
    // missing.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentSimExpireNoticeBinding((LinearLayout) rootView, tvContent, tvRenew);
    }
    // Example: if tv_renew is missing, id holds R.id.tv_renew and the message ends with its
    // package:id/tv_renew resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
