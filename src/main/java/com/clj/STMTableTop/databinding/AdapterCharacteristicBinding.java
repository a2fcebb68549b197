/*
 * Binds the adapter_characteristic layout, a LinearLayout with three TextViews, to typed final
 * fields. Each inflate call builds a new view tree and passes it to bind, which finds txt_title,
 * txt_type and txt_uuid in that order inside the given root. If one is absent, bind throws with
 * that id's resource name.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

public final class AdapterCharacteristicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUuid;

  private AdapterCharacteristicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTitle, @NonNull TextView txtType, @NonNull TextView txtUuid) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
    this.txtUuid = txtUuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take parent's layout params while still returning
    // the layout's own root for bind.
    View root = inflater.inflate(R.layout.adapter_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCharacteristicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; id then holds the missing view's id for the message after
    // the block.
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_uuid;
      TextView txtUuid = ViewBindings.findChildViewById(rootView, id);
      if (txtUuid == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type throws ClassCastException on this
      // cast.
      return new AdapterCharacteristicBinding((LinearLayout) rootView, txtTitle, txtType, txtUuid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
