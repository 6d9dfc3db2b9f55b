/*
 * Gives typed access to the views of the fragment_bms_card layout: a dial image, three icons and
 * eight text views arranged as title and value pairs, all under a ConstraintLayout root. Both
 * inflate overloads end in bind, which can also be called directly on a view inflated elsewhere.
 * bind first takes clBmsCard from the root itself, then resolves eleven children by id in a fixed
 * order, throwing a NullPointerException with the first missing view's resource name. As a result,
 * clBmsCard and rootView always refer to the same object, so changes made through either one
 * affect the whole card.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentBmsCardBinding implements ViewBinding {
  /**
   * The layout root, handed back by getRoot; bind passes the same object as clBmsCard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout clBmsCard;

  @NonNull
  public final ImageView imageBmsCardDial;

  @NonNull
  public final ImageView imageBmsCurrent;

  @NonNull
  public final ImageView imageBmsPower;

  @NonNull
  public final ImageView imageBmsVoltage;

  @NonNull
  public final TextView textCurrent;

  @NonNull
  public final TextView textCurrentTitle;

  @NonNull
  public final TextView textPower;

  @NonNull
  public final TextView textPowerTitle;

  @NonNull
  public final TextView textSoc;

  @NonNull
  public final TextView textSocTitle;

  @NonNull
  public final TextView textVoltage;

  @NonNull
  public final TextView textVoltageTitle;

  private FragmentBmsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBmsCard, @NonNull ImageView imageBmsCardDial,
      @NonNull ImageView imageBmsCurrent, @NonNull ImageView imageBmsPower,
      @NonNull ImageView imageBmsVoltage, @NonNull TextView textCurrent,
      @NonNull TextView textCurrentTitle, @NonNull TextView textPower,
      @NonNull TextView textPowerTitle, @NonNull TextView textSoc, @NonNull TextView textSocTitle,
      @NonNull TextView textVoltage, @NonNull TextView textVoltageTitle) {
    this.rootView = rootView;
    this.clBmsCard = clBmsCard;
    this.imageBmsCardDial = imageBmsCardDial;
    this.imageBmsCurrent = imageBmsCurrent;
    this.imageBmsPower = imageBmsPower;
    this.imageBmsVoltage = imageBmsVoltage;
    this.textCurrent = textCurrent;
    this.textCurrentTitle = textCurrentTitle;
    this.textPower = textPower;
    this.textPowerTitle = textPowerTitle;
    this.textSoc = textSoc;
    this.textSocTitle = textSocTitle;
    this.textVoltage = textVoltage;
    this.textVoltageTitle = textVoltageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the inflater returns the
    // card's own root. bind depends on that, because it casts this very view to ConstraintLayout
    // for clBmsCard.
    View root = inflater.inflate(R.layout.fragment_bms_card, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmsCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, because ViewBindings.findChildViewById
      // searches only below the root. The cast runs before any child lookup, so a root of another
      // type fails with ClassCastException even when children are also missing.
      ConstraintLayout clBmsCard = (ConstraintLayout) rootView;

      // From here, the order of the eleven lookups decides which id is reported. For example, with
      // image_bms_power and text_soc both absent, the loop breaks at image_bms_power and text_soc
      // is never checked.
      id = R.id.image_bms_card_dial;
      ImageView imageBmsCardDial = ViewBindings.findChildViewById(rootView, id);
      if (imageBmsCardDial == null) {
        break missingId;
      }

      id = R.id.image_bms_current;
      ImageView imageBmsCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imageBmsCurrent == null) {
        break missingId;
      }

      id = R.id.image_bms_power;
      ImageView imageBmsPower = ViewBindings.findChildViewById(rootView, id);
      if (imageBmsPower == null) {
        break missingId;
      }

      id = R.id.image_bms_voltage;
      ImageView imageBmsVoltage = ViewBindings.findChildViewById(rootView, id);
      if (imageBmsVoltage == null) {
        break missingId;
      }

      id = R.id.text_current;
      TextView textCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textCurrent == null) {
        break missingId;
      }

      id = R.id.text_current_title;
      TextView textCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentTitle == null) {
        break missingId;
      }

      id = R.id.text_power;
      TextView textPower = ViewBindings.findChildViewById(rootView, id);
      if (textPower == null) {
        break missingId;
      }

      id = R.id.text_power_title;
      TextView textPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPowerTitle == null) {
        break missingId;
      }

      id = R.id.text_soc;
      TextView textSoc = ViewBindings.findChildViewById(rootView, id);
      if (textSoc == null) {
        break missingId;
      }

      id = R.id.text_soc_title;
      TextView textSocTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSocTitle == null) {
        break missingId;
      }

      id = R.id.text_voltage;
      TextView textVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textVoltage == null) {
        break missingId;
      }

      id = R.id.text_voltage_title;
      TextView textVoltageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVoltageTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. rootView is cast again for the first
      // argument, so that argument and clBmsCard hold the same reference.
      return new FragmentBmsCardBinding((ConstraintLayout) rootView, clBmsCard, imageBmsCardDial,
          imageBmsCurrent, imageBmsPower, imageBmsVoltage, textCurrent, textCurrentTitle,
          textPower, textPowerTitle, textSoc, textSocTitle, textVoltage, textVoltageTitle);
    }
    // Only a break reaches this point, so id names the failed lookup; getResourceName expands it
    // into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
