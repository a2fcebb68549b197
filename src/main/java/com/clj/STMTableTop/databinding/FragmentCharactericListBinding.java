/*
 * Binds the fragment_characteric_list layout, a LinearLayout root holding a single ListView
 * exposed as listService. inflate builds the view tree and passes it to bind, which finds the
 * ListView by id and throws with the id's name if it is absent.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

public final class FragmentCharactericListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listService;

  private FragmentCharactericListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listService) {
    this.rootView = rootView;
    this.listService = listService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharactericListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharactericListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return this layout's root, which bind needs instead of
    // parent.
    View root = inflater.inflate(R.layout.fragment_characteric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharactericListBinding bind(@NonNull View rootView) {
    // With only one required view there is a single check and no labeled block; a miss throws
    // straight away.
    int id = R.id.list_service;
    ListView listService = ViewBindings.findChildViewById(rootView, id);
    if (listService == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
    return new FragmentCharactericListBinding((LinearLayout) rootView, listService);
  }
}
