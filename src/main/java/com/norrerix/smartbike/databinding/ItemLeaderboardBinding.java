/*
 * Binds an item_leaderboard row: a LinearLayout root holding a circular profile image and three
 * text views. inflate creates the row from the layout and passes it to bind, which resolves the
 * four children by id in a fixed order. The result is one object with final references to all of
 * them; if any child is missing, bind throws naming the first missing id instead.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLeaderboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as the library's CircleImageView; findChildViewById takes its generic type from
     * this variable, so a view of another class under image_profile_photo fails with
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView imageProfilePhoto;

    @NonNull
    public final TextView textNickname;

    @NonNull
    public final TextView textNo;

    @NonNull
    public final TextView textRideMileage;

    private ItemLeaderboardBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imageProfilePhoto, @NonNull TextView textNickname,
            @NonNull TextView textNo, @NonNull TextView textRideMileage) {
        this.rootView = rootView;
        this.imageProfilePhoto = imageProfilePhoto;
        this.textNickname = textNickname;
        this.textNo = textNo;
        this.textRideMileage = textRideMileage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies LayoutParams during inflation; attaching is done
     * separately through addView and then requires a non-null parent.
     */
    @NonNull
    public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block to the throw; reaching the return means all
        // four views exist.
        missingId: {
            id = R.id.image_profile_photo;
            CircleImageView imageProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageProfilePhoto == null) {
                break missingId;
            }

            id = R.id.text_nickname;
            TextView textNickname = ViewBindings.findChildViewById(rootView, id);
            if (textNickname == null) {
                break missingId;
            }

            id = R.id.text_no;
            TextView textNo = ViewBindings.findChildViewById(rootView, id);
            if (textNo == null) {
                break missingId;
            }

            id = R.id.text_ride_mileage;
            TextView textRideMileage = ViewBindings.findChildViewById(rootView, id);
            if (textRideMileage == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemLeaderboardBinding((LinearLayout) rootView, imageProfilePhoto,
                    textNickname, textNo, textRideMileage);
        }
        // id still holds the failed lookup, for example R.id.text_no when that view is missing,
        // and is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
