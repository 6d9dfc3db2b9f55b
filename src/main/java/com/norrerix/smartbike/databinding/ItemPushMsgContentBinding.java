/*
 * Binds an item_push_msg_content row, a LinearLayout root holding one text view. inflate creates
 * the row and delegates to bind, which finds text_content and wraps it with the root, or throws
 * with that id's resource name.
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

public final class ItemPushMsgContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Sole child view held; it is set once in the constructor and stays final afterwards.
     */
    @NonNull
    public final TextView textContent;

    private ItemPushMsgContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textContent) {
        this.rootView = rootView;
        this.textContent = textContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPushMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the parent only shapes LayoutParams; the view is added through
     * addView only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ItemPushMsgContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_push_msg_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushMsgContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; another root type throws ClassCastException.
            return new ItemPushMsgContentBinding((LinearLayout) rootView, textContent);
        }
        // Reached only when text_content is missing, since it is the one id looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
