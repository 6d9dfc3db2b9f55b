/*
 * Holds typed references to the views of the fragment_service layout, whose root is a ScrollView.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up each
 * required child by ID, wraps the included toolbar in its own LayoutAppBarBinding, and only then
 * calls the private constructor, so every public field is set and final once an instance exists.
 * Callers get an instance from inflate or bind, read views from the fields, and use getRoot as the
 * fragment's content view.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private; each public field holds the
 * view bind found for the matching ID and is never reassigned.
 */
public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View bgMsgNotify;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clMsgNotify;

  @NonNull
  public final ConstraintLayout clRepair;

  @NonNull
  public final ConstraintLayout clServiceOutlet;

  @NonNull
  public final ConstraintLayout clSimRenewal;

  /**
   * Typed as the Banner widget from com.youth.banner, not an ImageView, so bind throws
   * ClassCastException if the view with this ID in the layout is some other class.
   */
  @NonNull
  public final Banner ivBanner;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivMsgNotify;

  @NonNull
  public final ImageView ivRepair;

  @NonNull
  public final ImageView ivServiceOutlet;

  @NonNull
  public final ImageView ivSimRenewal;

  /**
   * Holds a nested binding for the included app-bar layout rather than the included View itself;
   * that layout's views are reached through this object's fields.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final TextView textIconContent;

  @NonNull
  public final TextView textIconTitle;

  @NonNull
  public final TextView tvHelpDetail;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final TextView tvMsgNotifyTitle;

  @NonNull
  public final TextView tvRepairDetail;

  @NonNull
  public final TextView tvRepairTitle;

  @NonNull
  public final TextView tvServiceOutletDetail;

  @NonNull
  public final TextView tvServiceOutletTitle;

  @NonNull
  public final TextView tvSimRenewalTitle;

  /**
   * This field and the two that follow are plain Views with no widget type, so they expose only
   * View methods.
   */
  @NonNull
  public final View viewIconContentGuideBottom;

  @NonNull
  public final View viewIconContentGuideLeft;

  @NonNull
  public final View viewIconTitleGuide;

  /**
   * Stores the arguments and checks nothing, relying on bind having already rejected every null
   * lookup.
   */
  private FragmentServiceBinding(@NonNull ScrollView rootView, @NonNull View bgMsgNotify,
      @NonNull CardView cardBanner, @NonNull ConstraintLayout clHelp,
      @NonNull ConstraintLayout clMsgNotify, @NonNull ConstraintLayout clRepair,
      @NonNull ConstraintLayout clServiceOutlet, @NonNull ConstraintLayout clSimRenewal,
      @NonNull Banner ivBanner, @NonNull ImageView ivHelp, @NonNull ImageView ivMsgNotify,
      @NonNull ImageView ivRepair, @NonNull ImageView ivServiceOutlet,
      @NonNull ImageView ivSimRenewal, @NonNull LayoutAppBarBinding layoutToolbar,
      @NonNull TextView textIconContent, @NonNull TextView textIconTitle,
      @NonNull TextView tvHelpDetail, @NonNull TextView tvHelpTitle,
      @NonNull TextView tvMsgNotifyTitle, @NonNull TextView tvRepairDetail,
      @NonNull TextView tvRepairTitle, @NonNull TextView tvServiceOutletDetail,
      @NonNull TextView tvServiceOutletTitle, @NonNull TextView tvSimRenewalTitle,
      @NonNull View viewIconContentGuideBottom, @NonNull View viewIconContentGuideLeft,
      @NonNull View viewIconTitleGuide) {
    this.rootView = rootView;
    this.bgMsgNotify = bgMsgNotify;
    this.cardBanner = cardBanner;
    this.clHelp = clHelp;
    this.clMsgNotify = clMsgNotify;
    this.clRepair = clRepair;
    this.clServiceOutlet = clServiceOutlet;
    this.clSimRenewal = clSimRenewal;
    this.ivBanner = ivBanner;
    this.ivHelp = ivHelp;
    this.ivMsgNotify = ivMsgNotify;
    this.ivRepair = ivRepair;
    this.ivServiceOutlet = ivServiceOutlet;
    this.ivSimRenewal = ivSimRenewal;
    this.layoutToolbar = layoutToolbar;
    this.textIconContent = textIconContent;
    this.textIconTitle = textIconTitle;
    this.tvHelpDetail = tvHelpDetail;
    this.tvHelpTitle = tvHelpTitle;
    this.tvMsgNotifyTitle = tvMsgNotifyTitle;
    this.tvRepairDetail = tvRepairDetail;
    this.tvRepairTitle = tvRepairTitle;
    this.tvServiceOutletDetail = tvServiceOutletDetail;
    this.tvServiceOutletTitle = tvServiceOutletTitle;
    this.tvSimRenewalTitle = tvSimRenewalTitle;
    this.viewIconContentGuideBottom = viewIconContentGuideBottom;
    this.viewIconContentGuideLeft = viewIconContentGuideLeft;
    this.viewIconTitleGuide = viewIconTitleGuide;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout's root; the parent is still passed so the root's layout params
    // are generated from it.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Any lookup that returns null breaks out of this block, so control reaches the return inside
    // it only when every view was found.
    missingId: {
      id = R.id.bg_msg_notify;
      // findChildViewById searches rootView's child views, and the result is cast to the declared
      // variable type, so a view of the wrong class fails with ClassCastException rather than a
      // null.
      View bgMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (bgMsgNotify == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.cl_help;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.cl_msg_notify;
      ConstraintLayout clMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (clMsgNotify == null) {
        break missingId;
      }

      id = R.id.cl_repair;
      ConstraintLayout clRepair = ViewBindings.findChildViewById(rootView, id);
      if (clRepair == null) {
        break missingId;
      }

      id = R.id.cl_service_outlet;
      ConstraintLayout clServiceOutlet = ViewBindings.findChildViewById(rootView, id);
      if (clServiceOutlet == null) {
        break missingId;
      }

      id = R.id.cl_sim_renewal;
      ConstraintLayout clSimRenewal = ViewBindings.findChildViewById(rootView, id);
      if (clSimRenewal == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_msg_notify;
      ImageView ivMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgNotify == null) {
        break missingId;
      }

      id = R.id.iv_repair;
      ImageView ivRepair = ViewBindings.findChildViewById(rootView, id);
      if (ivRepair == null) {
        break missingId;
      }

      id = R.id.iv_service_outlet;
      ImageView ivServiceOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceOutlet == null) {
        break missingId;
      }

      id = R.id.iv_sim_renewal;
      ImageView ivSimRenewal = ViewBindings.findChildViewById(rootView, id);
      if (ivSimRenewal == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // The included toolbar is found first as a plain View, then handed to
      // LayoutAppBarBinding.bind; a problem inside that layout is raised by that call, before the
      // lookups below run.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.text_icon_content;
      TextView textIconContent = ViewBindings.findChildViewById(rootView, id);
      if (textIconContent == null) {
        break missingId;
      }

      id = R.id.text_icon_title;
      TextView textIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIconTitle == null) {
        break missingId;
      }

      id = R.id.tv_help_detail;
      TextView tvHelpDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDetail == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_notify_title;
      TextView tvMsgNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_repair_detail;
      TextView tvRepairDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairDetail == null) {
        break missingId;
      }

      id = R.id.tv_repair_title;
      TextView tvRepairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_outlet_detail;
      TextView tvServiceOutletDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOutletDetail == null) {
        break missingId;
      }

      id = R.id.tv_service_outlet_title;
      TextView tvServiceOutletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOutletTitle == null) {
        break missingId;
      }

      id = R.id.tv_sim_renewal_title;
      TextView tvSimRenewalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimRenewalTitle == null) {
        break missingId;
      }

      id = R.id.view_icon_content_guide_bottom;
      View viewIconContentGuideBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewIconContentGuideBottom == null) {
        break missingId;
      }

      id = R.id.view_icon_content_guide_left;
      View viewIconContentGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewIconContentGuideLeft == null) {
        break missingId;
      }

      id = R.id.view_icon_title_guide;
      View viewIconTitleGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewIconTitleGuide == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after every lookup succeeded and throws
      // ClassCastException if the root is some other class.
      return new FragmentServiceBinding((ScrollView) rootView, bgMsgNotify, cardBanner, clHelp,
          clMsgNotify, clRepair, clServiceOutlet, clSimRenewal, ivBanner, ivHelp, ivMsgNotify,
          ivRepair, ivServiceOutlet, ivSimRenewal, binding_layoutToolbar, textIconContent,
          textIconTitle, tvHelpDetail, tvHelpTitle, tvMsgNotifyTitle, tvRepairDetail,
          tvRepairTitle, tvServiceOutletDetail, tvServiceOutletTitle, tvSimRenewalTitle,
          viewIconContentGuideBottom, viewIconContentGuideLeft, viewIconTitleGuide);
    }
    // Example: if cl_help is absent, the loop breaks with id equal to R.id.cl_help and
    // getResourceName turns it into a name of the form package:id/cl_help for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several are absent; callers
    // that want to handle this must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
