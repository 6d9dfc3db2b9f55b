/*
 * Holds typed references to the fragment_service_outlet_list layout: a LinearLayout root
 * containing a search EditText, a LinearLayout named llPhoneNumber and a RecyclerView. inflate
 * inflates the layout and passes the root to bind, which looks up the three IDs in order and
 * either builds the binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

public final class FragmentServiceOutletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearchName;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final RecyclerView rcvServiceOutlet;

  /**
   * Called only from bind, after all three views have been found.
   */
  private FragmentServiceOutletListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearchName, @NonNull LinearLayout llPhoneNumber,
      @NonNull RecyclerView rcvServiceOutlet) {
    this.rootView = rootView;
    this.editSearchName = editSearchName;
    this.llPhoneNumber = llPhoneNumber;
    this.rcvServiceOutlet = rcvServiceOutlet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceOutletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceOutletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service_outlet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceOutletListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the ID being searched for.
    missingId: {
      id = R.id.edit_search_name;
      EditText editSearchName = ViewBindings.findChildViewById(rootView, id);
      if (editSearchName == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rcv_service_outlet;
      RecyclerView rcvServiceOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rcvServiceOutlet == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // have all passed.
      return new FragmentServiceOutletListBinding((LinearLayout) rootView, editSearchName,
          llPhoneNumber, rcvServiceOutlet);
    }
    // Example: a layout without rcv_service_outlet passes the first two checks, breaks on the
    // third, and the message ends with a name of the form package:id/rcv_service_outlet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
