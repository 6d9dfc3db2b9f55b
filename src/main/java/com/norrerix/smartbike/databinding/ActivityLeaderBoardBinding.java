/*
 * Binds the leaderboard layout into one object. It holds the clTop3 ConstraintLayout, a cup image,
 * the my-rank image and text, and per-rank image, profile photo, name and ride mileage views for
 * ranks one to three. It also holds a nested toolbar binding, a NestedScrollView, the
 * ll_other_leader_board LinearLayout and a RecyclerView. Callers get it from inflate or bind. bind
 * resolves all twenty children in a fixed order and either builds the instance through the private
 * constructor or throws, naming the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop3;

  @NonNull
  public final ImageView imageCup;

  @NonNull
  public final ImageView imageMyRank;

  /**
   * Ranks one to three each use four fields with matching numbers: an ImageView, a CircleImageView
   * profile photo, a name TextView and a ride mileage TextView. All of them are found by searching
   * under the root, not through clTop3.
   */
  @NonNull
  public final ImageView imageNo1;

  @NonNull
  public final CircleImageView imageNo1ProfilePhoto;

  @NonNull
  public final ImageView imageNo2;

  @NonNull
  public final CircleImageView imageNo2ProfilePhoto;

  @NonNull
  public final ImageView imageNo3;

  @NonNull
  public final CircleImageView imageNo3ProfilePhoto;

  /**
   * Nested binding for the included toolbar; its views are reached through this object rather than
   * as fields of this class.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llOtherLeaderBoard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The RecyclerView is exposed as found, so the caller must give it an adapter and layout manager
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rcvLeaderBoard;

  @NonNull
  public final TextView textMyRank;

  @NonNull
  public final TextView textNo1Name;

  @NonNull
  public final TextView textNo1RideMileage;

  @NonNull
  public final TextView textNo2Name;

  @NonNull
  public final TextView textNo2RideMileage;

  @NonNull
  public final TextView textNo3Name;

  @NonNull
  public final TextView textNo3RideMileage;

  /**
   * The arguments follow the field order, and bind must pass them in exactly that order. Many of
   * them share the type TextView or ImageView, so swapping two of those would still compile.
   */
  private ActivityLeaderBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop3, @NonNull ImageView imageCup, @NonNull ImageView imageMyRank,
      @NonNull ImageView imageNo1, @NonNull CircleImageView imageNo1ProfilePhoto,
      @NonNull ImageView imageNo2, @NonNull CircleImageView imageNo2ProfilePhoto,
      @NonNull ImageView imageNo3, @NonNull CircleImageView imageNo3ProfilePhoto,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout llOtherLeaderBoard,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rcvLeaderBoard,
      @NonNull TextView textMyRank, @NonNull TextView textNo1Name,
      @NonNull TextView textNo1RideMileage, @NonNull TextView textNo2Name,
      @NonNull TextView textNo2RideMileage, @NonNull TextView textNo3Name,
      @NonNull TextView textNo3RideMileage) {
    this.rootView = rootView;
    this.clTop3 = clTop3;
    this.imageCup = imageCup;
    this.imageMyRank = imageMyRank;
    this.imageNo1 = imageNo1;
    this.imageNo1ProfilePhoto = imageNo1ProfilePhoto;
    this.imageNo2 = imageNo2;
    this.imageNo2ProfilePhoto = imageNo2ProfilePhoto;
    this.imageNo3 = imageNo3;
    this.imageNo3ProfilePhoto = imageNo3ProfilePhoto;
    this.layoutToolbar = layoutToolbar;
    this.llOtherLeaderBoard = llOtherLeaderBoard;
    this.nestedScrollView = nestedScrollView;
    this.rcvLeaderBoard = rcvLeaderBoard;
    this.textMyRank = textMyRank;
    this.textNo1Name = textNo1Name;
    this.textNo1RideMileage = textNo1RideMileage;
    this.textNo2Name = textNo2Name;
    this.textNo2RideMileage = textNo2RideMileage;
    this.textNo3Name = textNo3Name;
    this.textNo3RideMileage = textNo3RideMileage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but attachToRoot false; only a true attachToParent adds
   * the root, and that case needs a non-null parent. Routing through bind keeps a single set of
   * lookup checks.
   */
  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path can name it after a break.
    int id;
    // Lookups run in the order the fields are declared, and each null result breaks out at once. A
    // layout that lacks several ids therefore reports only the earliest of them in this sequence.
    missingId: {
      id = R.id.cl_top3;
      ConstraintLayout clTop3 = ViewBindings.findChildViewById(rootView, id);
      if (clTop3 == null) {
        break missingId;
      }

      id = R.id.image_cup;
      ImageView imageCup = ViewBindings.findChildViewById(rootView, id);
      if (imageCup == null) {
        break missingId;
      }

      id = R.id.image_my_rank;
      ImageView imageMyRank = ViewBindings.findChildViewById(rootView, id);
      if (imageMyRank == null) {
        break missingId;
      }

      id = R.id.image_no1;
      ImageView imageNo1 = ViewBindings.findChildViewById(rootView, id);
      if (imageNo1 == null) {
        break missingId;
      }

      // Profile photos are read as CircleImageView, so a view of another class at this id throws
      // ClassCastException at the assignment instead of breaking out.
      id = R.id.image_no1_profile_photo;
      CircleImageView imageNo1ProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageNo1ProfilePhoto == null) {
        break missingId;
      }

      id = R.id.image_no2;
      ImageView imageNo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNo2 == null) {
        break missingId;
      }

      id = R.id.image_no2_profile_photo;
      CircleImageView imageNo2ProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageNo2ProfilePhoto == null) {
        break missingId;
      }

      id = R.id.image_no3;
      ImageView imageNo3 = ViewBindings.findChildViewById(rootView, id);
      if (imageNo3 == null) {
        break missingId;
      }

      id = R.id.image_no3_profile_photo;
      CircleImageView imageNo3ProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageNo3ProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view exists, before the remaining ten lookups
      // run.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_other_leader_board;
      LinearLayout llOtherLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLeaderBoard == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcv_leader_board;
      RecyclerView rcvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rcvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.text_my_rank;
      TextView textMyRank = ViewBindings.findChildViewById(rootView, id);
      if (textMyRank == null) {
        break missingId;
      }

      id = R.id.text_no1_name;
      TextView textNo1Name = ViewBindings.findChildViewById(rootView, id);
      if (textNo1Name == null) {
        break missingId;
      }

      id = R.id.text_no1_ride_mileage;
      TextView textNo1RideMileage = ViewBindings.findChildViewById(rootView, id);
      if (textNo1RideMileage == null) {
        break missingId;
      }

      id = R.id.text_no2_name;
      TextView textNo2Name = ViewBindings.findChildViewById(rootView, id);
      if (textNo2Name == null) {
        break missingId;
      }

      id = R.id.text_no2_ride_mileage;
      TextView textNo2RideMileage = ViewBindings.findChildViewById(rootView, id);
      if (textNo2RideMileage == null) {
        break missingId;
      }

      id = R.id.text_no3_name;
      TextView textNo3Name = ViewBindings.findChildViewById(rootView, id);
      if (textNo3Name == null) {
        break missingId;
      }

      id = R.id.text_no3_ride_mileage;
      TextView textNo3RideMileage = ViewBindings.findChildViewById(rootView, id);
      if (textNo3RideMileage == null) {
        break missingId;
      }

      // Reaching this line means all twenty lookups returned a view. The root is cast to
      // ConstraintLayout, so another root type throws ClassCastException.
      return new ActivityLeaderBoardBinding((ConstraintLayout) rootView, clTop3, imageCup,
          imageMyRank, imageNo1, imageNo1ProfilePhoto, imageNo2, imageNo2ProfilePhoto, imageNo3,
          imageNo3ProfilePhoto, binding_layoutToolbar, llOtherLeaderBoard, nestedScrollView,
          rcvLeaderBoard, textMyRank, textNo1Name, textNo1RideMileage, textNo2Name,
          textNo2RideMileage, textNo3Name, textNo3RideMileage);
    }
    // For example, with text_no3_ride_mileage absent, all nineteen earlier lookups succeed, id is
    // left at R.id.text_no3_ride_mileage, and the message ends in id/text_no3_ride_mileage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
