/*
 * Turns the item_cell_voltage layout into an object with typed view references: inflate builds the
 * view tree, adds it to a parent if asked, and passes the root to bind. bind looks up two
 * ImageViews and two TextViews under that root and stores them with it. Callers then read the
 * public final fields instead of searching the tree again, and place getRoot's ConstraintLayout on
 * screen.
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

public final class ItemCellVoltageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCell;

  @NonNull
  public final ImageView imageCellNumberBg;

  @NonNull
  public final TextView textCellNumber;

  @NonNull
  public final TextView textCellVoltage;

  /**
   * Private, so an instance exists only after bind has found every child, which is why each field
   * can be marked non-null.
   */
  private ItemCellVoltageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCell,
      @NonNull ImageView imageCellNumberBg, @NonNull TextView textCellNumber,
      @NonNull TextView textCellVoltage) {
    this.rootView = rootView;
    this.imageCell = imageCell;
    this.imageCellNumberBg = imageCellNumberBg;
    this.textCellNumber = textCellNumber;
    this.textCellVoltage = textCellVoltage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only supplies layout
    // params, and adding is done below so that the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_cell_voltage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellVoltageBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_cell;
      ImageView imageCell = ViewBindings.findChildViewById(rootView, id);
      if (imageCell == null) {
        break missingId;
      }

      id = R.id.image_cell_number_bg;
      ImageView imageCellNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCellNumberBg == null) {
        break missingId;
      }

      id = R.id.text_cell_number;
      TextView textCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCellNumber == null) {
        break missingId;
      }

      id = R.id.text_cell_voltage;
      TextView textCellVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textCellVoltage == null) {
        break missingId;
      }

      // The cast holds only if the layout's top element is a ConstraintLayout.
      return new ItemCellVoltageBinding((ConstraintLayout) rootView, imageCell, imageCellNumberBg,
          textCellNumber, textCellVoltage);
    }
    // Reached only through a break, with id left at the view that failed: if the first two lookups
    // succeed but text_cell_number is not found, the message names text_cell_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
