/*
 * Holds typed references to the ten named children of the dashboard_activity layout, which sits
 * under a LinearLayout root: a Button, three EditTexts, an ImageView, a nested LinearLayout, a
 * ListView, a platform Switch, an appcompat Toolbar and a TextView. inflate builds the view tree
 * and calls bind. bind resolves each child by id in declaration order and returns a binding only
 * if all ten exist. Otherwise it throws with the name of the first missing id. Fields are public
 * and final, set once by the private constructor.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

public final class DashboardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final EditText etMac;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etUuid;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final ListView listDevice;

  /**
   * Typed as the platform android.widget.Switch, so the layout must declare that class or a
   * subclass of it.
   */
  @NonNull
  public final Switch swAuto;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar; the view with this id must be that
   * class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSetting;

  private DashboardActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnScan,
      @NonNull EditText etMac, @NonNull EditText etName, @NonNull EditText etUuid,
      @NonNull ImageView imgLoading, @NonNull LinearLayout layoutSetting,
      @NonNull ListView listDevice, @NonNull Switch swAuto, @NonNull Toolbar toolbar,
      @NonNull TextView txtSetting) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.etMac = etMac;
    this.etName = etName;
    this.etUuid = etUuid;
    this.imgLoading = imgLoading;
    this.layoutSetting = layoutSetting;
    this.listDevice = listDevice;
    this.swAuto = swAuto;
    this.toolbar = toolbar;
    this.txtSetting = txtSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return value is this layout's root;
    // attaching, if asked for, follows with addView.
    View root = inflater.inflate(R.layout.dashboard_activity, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss; for example, if et_uuid is absent,
    // btn_scan, et_mac and et_name are found, id ends at et_uuid, and the later ids are never
    // searched.
    missingId: {
      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.et_mac;
      EditText etMac = ViewBindings.findChildViewById(rootView, id);
      if (etMac == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_uuid;
      EditText etUuid = ViewBindings.findChildViewById(rootView, id);
      if (etUuid == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.list_device;
      ListView listDevice = ViewBindings.findChildViewById(rootView, id);
      if (listDevice == null) {
        break missingId;
      }

      id = R.id.sw_auto;
      Switch swAuto = ViewBindings.findChildViewById(rootView, id);
      if (swAuto == null) {
        break missingId;
      }

      // The id toolbar is also bound in ActivityOperationBinding; each lookup is limited to its
      // own root, so the two do not collide.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_setting;
      TextView txtSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new DashboardActivityBinding((LinearLayout) rootView, btnScan, etMac, etName, etUuid,
          imgLoading, layoutSetting, listDevice, swAuto, toolbar, txtSetting);
    }
    // The message carries the full package:type/entry resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
