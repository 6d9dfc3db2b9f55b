/*
 * Gives typed access to the views of the native_tt_ad layout. Each inflate overload creates the
 * layout and passes its root to bind, which looks up seven required children by ID and builds one
 * instance holding them. A child missing from the layout stops binding with an exception naming
 * its ID, so this class and the layout must keep the same IDs.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class NativeTtAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNativeCreative;

  @NonNull
  public final ImageView ivNativeAdLogo;

  @NonNull
  public final ImageView ivNativeIcon;

  @NonNull
  public final ImageView ivNativeImage;

  @NonNull
  public final TextView tvNativeAdDesc;

  @NonNull
  public final TextView tvNativeAdTitle;

  @NonNull
  public final LinearLayout tvSourceDescLayout;

  private NativeTtAdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNativeCreative,
      @NonNull ImageView ivNativeAdLogo, @NonNull ImageView ivNativeIcon,
      @NonNull ImageView ivNativeImage, @NonNull TextView tvNativeAdDesc,
      @NonNull TextView tvNativeAdTitle, @NonNull LinearLayout tvSourceDescLayout) {
    this.rootView = rootView;
    this.btnNativeCreative = btnNativeCreative;
    this.ivNativeAdLogo = ivNativeAdLogo;
    this.ivNativeIcon = ivNativeIcon;
    this.ivNativeImage = ivNativeImage;
    this.tvNativeAdDesc = tvNativeAdDesc;
    this.tvNativeAdTitle = tvNativeAdTitle;
    this.tvSourceDescLayout = tvSourceDescLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeTtAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have no container to resolve
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeTtAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only supplies layout parameters, and addView attaches
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.native_tt_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeTtAdBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and lands on the exception below. For
    // example, if iv_native_icon is absent, id stays R.id.iv_native_icon and the message carries
    // that resource name.
    missingId: {
      id = R.id.btn_native_creative;
      Button btnNativeCreative = ViewBindings.findChildViewById(rootView, id);
      if (btnNativeCreative == null) {
        break missingId;
      }

      id = R.id.iv_native_ad_logo;
      ImageView ivNativeAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNativeAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_native_icon;
      ImageView ivNativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNativeIcon == null) {
        break missingId;
      }

      id = R.id.iv_native_image;
      ImageView ivNativeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNativeImage == null) {
        break missingId;
      }

      id = R.id.tv_native_ad_desc;
      TextView tvNativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_native_ad_title;
      TextView tvNativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_source_desc_layout;
      LinearLayout tvSourceDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDescLayout == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast requires the layout root to be a
      // RelativeLayout.
      return new NativeTtAdBinding((RelativeLayout) rootView, btnNativeCreative, ivNativeAdLogo,
          ivNativeIcon, ivNativeImage, tvNativeAdDesc, tvNativeAdTitle, tvSourceDescLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
