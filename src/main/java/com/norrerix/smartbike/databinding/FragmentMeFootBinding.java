/*
 * Turns the fragment_me_foot layout into a holder of typed references to its sixteen named
 * children: three ImageViews, nine LinearLayouts, three TextViews and one plain View. inflate
 * builds the tree under a LinearLayout root and gives it to bind. bind looks up each child by ID
 * in a fixed order and builds the binding only if all sixteen are found. The first missing one
 * ends the search with an exception naming it.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentMeFootBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot() and not itself searched as a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivShop;

  /**
   * Each LinearLayout field is a child found by ID under the root. None of them is the root
   * object, even though the root is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccountCancellation;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout llTransactionDetail;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvShop;

  /**
   * Typed as plain View, so whatever widget carries view_driver2 is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewDriver2;

  /**
   * Arguments follow the same order as the lookups in bind. Swapping two parameters of the same
   * type, such as two LinearLayouts, would still compile but bind the wrong views.
   */
  private FragmentMeFootBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAbout,
      @NonNull ImageView ivLogout, @NonNull ImageView ivShop, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAccountCancellation, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llShop,
      @NonNull LinearLayout llTransactionDetail, @NonNull LinearLayout llUserAgreement,
      @NonNull TextView tvAbout, @NonNull TextView tvLogout, @NonNull TextView tvShop,
      @NonNull View viewDriver2) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.ivLogout = ivLogout;
    this.ivShop = ivShop;
    this.llAbout = llAbout;
    this.llAccountCancellation = llAccountCancellation;
    this.llFeedback = llFeedback;
    this.llLogout = llLogout;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llSettings = llSettings;
    this.llShop = llShop;
    this.llTransactionDetail = llTransactionDetail;
    this.llUserAgreement = llUserAgreement;
    this.tvAbout = tvAbout;
    this.tvLogout = tvLogout;
    this.tvShop = tvShop;
    this.viewDriver2 = viewDriver2;
  }

  /**
   * Returns the same LinearLayout that bind received, so callers can attach or show it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself, which bind requires. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_me_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeFootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the block ends at the first null. A layout lacking both
    // ll_shop and tv_about reports only ll_shop, so supplying one missing ID can reveal the next
    // on the following run.
    missingId: {
      id = R.id.iv_about;
      // The generic lookup casts to the variable's type, so a view with this ID but of another
      // class throws ClassCastException rather than breaking out.
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_account_cancellation;
      LinearLayout llAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llAccountCancellation == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.ll_transaction_detail;
      LinearLayout llTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionDetail == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.view_driver2;
      // Last lookup; reaching the constructor call below means all sixteen children were found
      // non-null.
      View viewDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver2 == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only here, after every child lookup has succeeded.
      return new FragmentMeFootBinding((LinearLayout) rootView, ivAbout, ivLogout, ivShop, llAbout,
          llAccountCancellation, llFeedback, llLogout, llPrivacyPolicy, llSettings, llShop,
          llTransactionDetail, llUserAgreement, tvAbout, tvLogout, tvShop, viewDriver2);
    }
    // Reached only through a break, so id is the first ID that was not found, turned here into a
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
