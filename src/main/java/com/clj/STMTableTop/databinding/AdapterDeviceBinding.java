/*
 * Binds the adapter_device layout, a LinearLayout root with three Buttons, an ImageView, two
 * nested LinearLayouts and three TextViews. inflate creates the view tree and calls bind, which
 * resolves all nine children by id in a fixed order. bind returns a binding only when every lookup
 * succeeds, and otherwise throws naming the first id that failed. Callers then reach each view
 * through a public final field.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

public final class AdapterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final ImageView imgBlue;

  @NonNull
  public final LinearLayout layoutConnected;

  @NonNull
  public final LinearLayout layoutIdle;

  @NonNull
  public final TextView txtMac;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRssi;

  /**
   * Private, so instances only come from bind, which passes views it has already found under
   * rootView.
   */
  private AdapterDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnDetail, @NonNull Button btnDisconnect, @NonNull ImageView imgBlue,
      @NonNull LinearLayout layoutConnected, @NonNull LinearLayout layoutIdle,
      @NonNull TextView txtMac, @NonNull TextView txtName, @NonNull TextView txtRssi) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnDetail = btnDetail;
    this.btnDisconnect = btnDisconnect;
    this.imgBlue = imgBlue;
    this.layoutConnected = layoutConnected;
    this.layoutIdle = layoutIdle;
    this.txtMac = txtMac;
    this.txtName = txtName;
    this.txtRssi = txtRssi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root itself; with true it
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.adapter_device, parent, false);
    // Requires a non-null parent when true; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left at the failing view; for example, if img_blue is
    // missing, the buttons are found, the search stops there, and layout_connected and later ids
    // are never looked up.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.img_blue;
      ImageView imgBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgBlue == null) {
        break missingId;
      }

      id = R.id.layout_connected;
      LinearLayout layoutConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnected == null) {
        break missingId;
      }

      id = R.id.layout_idle;
      LinearLayout layoutIdle = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdle == null) {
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

      id = R.id.txt_rssi;
      TextView txtRssi = ViewBindings.findChildViewById(rootView, id);
      if (txtRssi == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new AdapterDeviceBinding((LinearLayout) rootView, btnConnect, btnDetail,
          btnDisconnect, imgBlue, layoutConnected, layoutIdle, txtMac, txtName, txtRssi);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // identifies it without an int lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
