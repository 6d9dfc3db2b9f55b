/*
 * Binds the fragment_time_select layout to typed public fields: a ConstraintLayout root holding
 * two buttons, three icons, three nested ConstraintLayout rows and seven text views. inflate
 * creates the tree and hands it to bind, and bind fetches the fifteen children by id in a fixed
 * order. It then passes them, together with the cast root, to the private constructor. A child
 * that cannot be found aborts binding with a NullPointerException naming the resource, so no
 * instance is built with a null field.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * All fields are final and assigned once, so a binding refers to one inflated tree; a fresh
 * inflate yields a separate instance.
 */
public final class FragmentTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ImageView imageDateIcon;

  @NonNull
  public final ImageView imageEndTimeIcon;

  @NonNull
  public final ImageView imageStartTimeIcon;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutEndTime;

  @NonNull
  public final ConstraintLayout layoutStartTime;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDateDesc;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textEndTimeDesc;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textStartTimeDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Private and reached only from bind, after every argument has been checked for null.
   */
  private FragmentTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm,
      @NonNull ImageView imageDateIcon, @NonNull ImageView imageEndTimeIcon,
      @NonNull ImageView imageStartTimeIcon, @NonNull ConstraintLayout layoutDate,
      @NonNull ConstraintLayout layoutEndTime, @NonNull ConstraintLayout layoutStartTime,
      @NonNull TextView textDate, @NonNull TextView textDateDesc, @NonNull TextView textEndTime,
      @NonNull TextView textEndTimeDesc, @NonNull TextView textStartTime,
      @NonNull TextView textStartTimeDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.imageDateIcon = imageDateIcon;
    this.imageEndTimeIcon = imageEndTimeIcon;
    this.imageStartTimeIcon = imageStartTimeIcon;
    this.layoutDate = layoutDate;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.textDate = textDate;
    this.textDateDesc = textDateDesc;
    this.textEndTime = textEndTime;
    this.textEndTimeDesc = textEndTimeDesc;
    this.textStartTime = textStartTime;
    this.textStartTimeDesc = textStartTimeDesc;
    this.textTitle = textTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the XML layout width and height of the
   * root are not turned into layout params.
   */
  @NonNull
  public static FragmentTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so inflate returns the
    // new ConstraintLayout, which bind needs as its root.
    View root = inflater.inflate(R.layout.fragment_time_select, parent, false);
    // Attaching with a null parent fails at addView, so true works only together with a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent child, so order decides which id the exception names: if both
   * button_confirm and text_title are absent, the message names button_confirm, the earlier
   * lookup.
   */
  @NonNull
  public static FragmentTimeSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.image_date_icon;
      ImageView imageDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDateIcon == null) {
        break missingId;
      }

      id = R.id.image_endTime_icon;
      ImageView imageEndTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageEndTimeIcon == null) {
        break missingId;
      }

      id = R.id.image_startTime_icon;
      ImageView imageStartTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageStartTimeIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the subtrees of the root's children, so views
      // nested inside these rows are still found by the lookups that follow.
      id = R.id.layout_date;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_endTime;
      ConstraintLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_startTime;
      ConstraintLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_date_desc;
      TextView textDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDateDesc == null) {
        break missingId;
      }

      id = R.id.text_endTime;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_endTime_desc;
      TextView textEndTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textEndTimeDesc == null) {
        break missingId;
      }

      id = R.id.text_startTime;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.text_startTime_desc;
      TextView textStartTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textStartTimeDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the root cast throws ClassCastException when bind is handed
      // a view that is not a ConstraintLayout, such as the root of a different layout.
      return new FragmentTimeSelectBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          imageDateIcon, imageEndTimeIcon, imageStartTimeIcon, layoutDate, layoutEndTime,
          layoutStartTime, textDate, textDateDesc, textEndTime, textEndTimeDesc, textStartTime,
          textStartTimeDesc, textTitle);
    }
    // id still holds the lookup that failed, since the labeled block is left right after that
    // assignment; the name comes back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
