/*
 * Gives direct access to the thirteen child views of the layout_history_detail layout, whose root
 * is a CardView. inflate builds the tree and passes the root to bind. bind looks up each id in
 * field order and either returns a binding with every field set or throws naming the first id it
 * could not find. Callers then fill the text and image views through the public fields.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class LayoutHistoryDetailBinding implements ViewBinding {
  /**
   * The root is typed as CardView, so bind's cast fails for a layout whose top element is anything
   * else.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public view field here, this is set once in the constructor and is never null,
   * since bind constructs the binding only after all lookups succeed.
   */
  @NonNull
  public final ImageView imageDistance;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imageSpeed;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textEndAddress;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textStartAddress;

  @NonNull
  public final TextView textStartEndTime;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewDivider;

  private LayoutHistoryDetailBinding(@NonNull CardView rootView,
      @NonNull ImageView imageDistance, @NonNull ImageView imageEnd, @NonNull ImageView imageSpeed,
      @NonNull ImageView imageStart, @NonNull ImageView imageTime, @NonNull TextView textDate,
      @NonNull TextView textDistance, @NonNull TextView textEndAddress, @NonNull TextView textSpeed,
      @NonNull TextView textStartAddress, @NonNull TextView textStartEndTime,
      @NonNull TextView textTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageDistance = imageDistance;
    this.imageEnd = imageEnd;
    this.imageSpeed = imageSpeed;
    this.imageStart = imageStart;
    this.imageTime = imageTime;
    this.textDate = textDate;
    this.textDistance = textDistance;
    this.textEndAddress = textEndAddress;
    this.textSpeed = textSpeed;
    this.textStartAddress = textStartAddress;
    this.textStartEndTime = textStartEndTime;
    this.textTime = textTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the card itself; attaching, when
    // requested, is done by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryDetailBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which is the missing one whenever control leaves the block by
    // break.
    int id;
    // Any null lookup breaks out of this block to the throw below, and the success path returns
    // from inside it.
    missingId: {
      id = R.id.image_distance;
      ImageView imageDistance = ViewBindings.findChildViewById(rootView, id);
      if (imageDistance == null) {
        break missingId;
      }

      id = R.id.image_end;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.image_speed;
      ImageView imageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageSpeed == null) {
        break missingId;
      }

      id = R.id.image_start;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.image_time;
      ImageView imageTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_end_address;
      TextView textEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (textEndAddress == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_start_address;
      TextView textStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (textStartAddress == null) {
        break missingId;
      }

      id = R.id.text_start_end_time;
      TextView textStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartEndTime == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters, since several neighbours share a
      // type and a swap would still compile.
      return new LayoutHistoryDetailBinding((CardView) rootView, imageDistance, imageEnd,
          imageSpeed, imageStart, imageTime, textDate, textDistance, textEndAddress, textSpeed,
          textStartAddress, textStartEndTime, textTime, viewDivider);
    }
    // getResourceName converts the id to its resource name, so the message reads as a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
