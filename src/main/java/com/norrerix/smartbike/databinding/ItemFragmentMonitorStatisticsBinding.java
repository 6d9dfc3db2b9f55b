/*
 * Wraps an inflated item_fragment_monitor_statistics layout whose root is a CardView and exposes
 * that card under two names. Callers either inflate the layout through inflate, which hands the
 * new view to bind, or pass an existing view straight to bind; bind looks up no children.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;

public final class ItemFragmentMonitorStatisticsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, because bind passes the one cast root view for both constructor
     * arguments.
     */
    @NonNull
    public final CardView flMonitorStatistics;

    private ItemFragmentMonitorStatisticsBinding(@NonNull CardView rootView, @NonNull CardView flMonitorStatistics) {
        this.rootView = rootView;
        this.flMonitorStatistics = flMonitorStatistics;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentMonitorStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies LayoutParams, then attaches
     * with addView when asked; attachToParent true with a null parent throws NullPointerException.
     */
    @NonNull
    public static ItemFragmentMonitorStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fragment_monitor_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentMonitorStatisticsBinding bind(@NonNull View rootView) {
        // A null root is rejected here, before the cast, with a NullPointerException whose message
        // is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the card; a root of any other type throws ClassCastException here.
        CardView flMonitorStatistics = (CardView) rootView;

        return new ItemFragmentMonitorStatisticsBinding((CardView) rootView, flMonitorStatistics);
    }
}
