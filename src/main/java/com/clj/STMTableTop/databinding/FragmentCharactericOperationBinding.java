/*
 * Binds the fragment_characteric_operation layout, a LinearLayout root with one nested
 * LinearLayout exposed as layoutContainer. inflate creates the view tree and hands it to bind.
 * bind finds the nested layout by id and builds the binding, or throws with the id's resource name
 * if it is missing.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

public final class FragmentCharactericOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  private FragmentCharactericOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharactericOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharactericOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching is left to addView so the layout's own root
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_characteric_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharactericOperationBinding bind(@NonNull View rootView) {
    // A single required view means one check; if it is missing, bind throws at once with the id's
    // full resource name.
    int id = R.id.layout_container;
    LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
    if (layoutContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Both the root and layoutContainer are LinearLayouts, but only the root is cast; a root of
    // another type throws ClassCastException.
    return new FragmentCharactericOperationBinding((LinearLayout) rootView, layoutContainer);
  }
}
