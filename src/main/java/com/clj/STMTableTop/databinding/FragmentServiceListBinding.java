/*
 * Builds and holds typed references to the views of the fragment_service_list layout, whose root
 * is a LinearLayout. The inflate overloads create the view tree and hand its root to bind, which
 * finds a ListView and two TextViews by ID. bind either returns a complete binding or throws
 * naming the first ID it could not find, so callers never see a binding with a missing field.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

public final class FragmentServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listService;

  @NonNull
  public final TextView txtMac;

  @NonNull
  public final TextView txtName;

  private FragmentServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listService, @NonNull TextView txtMac, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.listService = listService;
    this.txtMac = txtMac;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build layout parameters
    // without attaching, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_service_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so any break leaves id naming the view
    // that was missing; the return inside the block is reached only when all three were found.
    missingId: {
      id = R.id.list_service;
      ListView listService = ViewBindings.findChildViewById(rootView, id);
      if (listService == null) {
        break missingId;
      }

      id = R.id.txt_mac;
      TextView txtMac = ViewBindings.findChildViewById(rootView, id);
      if (txtMac == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new FragmentServiceListBinding((LinearLayout) rootView, listService, txtMac, txtName);
    }
    // For example, if txt_mac is absent, id still holds R.id.txt_mac and the message ends with its
    // full resource name, such as one ending in id/txt_mac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
