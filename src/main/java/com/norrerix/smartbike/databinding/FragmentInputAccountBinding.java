/*
 * Turns the fragment_input_account layout into a holder of typed references to its button,
 * checkbox, image, tab bar, two text views and NoSlideViewPager. inflate builds the tree under a
 * LinearLayout root and passes that root to bind. bind looks up all seven children by ID in a
 * fixed order and builds the binding only when every one was found.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.NoSlideViewPager;

public final class FragmentInputAccountBinding implements ViewBinding {
  /**
   * The layout root handed to bind; it is kept private and exposed only through getRoot(), typed
   * as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbRegisterAgree;

  @NonNull
  public final ImageView imageLauncher;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView textRegisterAgree;

  @NonNull
  public final TextView textUsingHelp;

  @NonNull
  public final NoSlideViewPager viewPager;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private FragmentInputAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbRegisterAgree, @NonNull ImageView imageLauncher,
      @NonNull TabLayout tab, @NonNull TextView textRegisterAgree,
      @NonNull TextView textUsingHelp, @NonNull NoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbRegisterAgree = cbRegisterAgree;
    this.imageLauncher = imageLauncher;
    this.tab = tab;
    this.textRegisterAgree = textRegisterAgree;
    this.textUsingHelp = textUsingHelp;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout. With true, the inflater
    // would return parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_input_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when one breaks out, the exception names that
    // child. Children later in the order are not checked: if both tab and view_pager are missing,
    // only tab is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_register_agree;
      CheckBox cbRegisterAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbRegisterAgree == null) {
        break missingId;
      }

      id = R.id.image_launcher;
      ImageView imageLauncher = ViewBindings.findChildViewById(rootView, id);
      if (imageLauncher == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.text_register_agree;
      TextView textRegisterAgree = ViewBindings.findChildViewById(rootView, id);
      if (textRegisterAgree == null) {
        break missingId;
      }

      id = R.id.text_using_help;
      TextView textUsingHelp = ViewBindings.findChildViewById(rootView, id);
      if (textUsingHelp == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Checked last, so a layout missing only view_pager still runs all six earlier lookups
      // before failing.
      NoSlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups succeed, so a wrong root
      // type shows up last.
      return new FragmentInputAccountBinding((LinearLayout) rootView, btnNext, cbRegisterAgree,
          imageLauncher, tab, textRegisterAgree, textUsingHelp, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
