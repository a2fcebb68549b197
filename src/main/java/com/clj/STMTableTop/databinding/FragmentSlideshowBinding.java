/*
 * Builds and holds typed references to the views of the fragment_slideshow layout, whose root is a
 * LinearLayout. It exposes four TextViews and sixteen plain Views, the latter in eight pairs whose
 * names share a stem and end in Gray and either Green or Orange. inflate creates the tree and
 * passes its root to bind; bind looks up all twenty views in a fixed order and either returns a
 * full binding or throws naming the first missing ID.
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

public final class FragmentSlideshowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so a layout with another root
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four TextViews in two name pairs, each base name matched by a Dash variant, as with
   * tvStampHeadUp and tvStampHeadUpDash.
   */
  @NonNull
  public final TextView tvStampHeadUp;

  @NonNull
  public final TextView tvStampHeadUpDash;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureDash;

  /**
   * The sixteen View fields come in Gray plus Green or Orange pairs: EmergencyStop, LeftStartPB,
   * RightStartPB, StamHeadDown and StamHeadUp end in Green, while FoilMotorON, Heater and
   * StampCylinderDown end in Orange.
   */
  @NonNull
  public final View vEmergencyStopGray;

  @NonNull
  public final View vEmergencyStopGreen;

  @NonNull
  public final View vFoilMotorONGray;

  @NonNull
  public final View vFoilMotorONOrange;

  @NonNull
  public final View vHeaterGray;

  @NonNull
  public final View vHeaterOrange;

  @NonNull
  public final View vLeftStartPBGray;

  @NonNull
  public final View vLeftStartPBGreen;

  @NonNull
  public final View vRightStartPBGray;

  @NonNull
  public final View vRightStartPBGreen;

  @NonNull
  public final View vStamHeadDownGray;

  @NonNull
  public final View vStamHeadDownGreen;

  @NonNull
  public final View vStamHeadUpGray;

  @NonNull
  public final View vStamHeadUpGreen;

  @NonNull
  public final View vStampCylinderDownGray;

  @NonNull
  public final View vStampCylinderDownOrange;

  /**
   * Sixteen parameters share the View type, so swapping any two still compiles yet binds a field
   * to the wrong view; bind passes them in exactly this order.
   */
  private FragmentSlideshowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStampHeadUp, @NonNull TextView tvStampHeadUpDash,
      @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureDash,
      @NonNull View vEmergencyStopGray, @NonNull View vEmergencyStopGreen,
      @NonNull View vFoilMotorONGray, @NonNull View vFoilMotorONOrange, @NonNull View vHeaterGray,
      @NonNull View vHeaterOrange, @NonNull View vLeftStartPBGray, @NonNull View vLeftStartPBGreen,
      @NonNull View vRightStartPBGray, @NonNull View vRightStartPBGreen,
      @NonNull View vStamHeadDownGray, @NonNull View vStamHeadDownGreen,
      @NonNull View vStamHeadUpGray, @NonNull View vStamHeadUpGreen,
      @NonNull View vStampCylinderDownGray, @NonNull View vStampCylinderDownOrange) {
    this.rootView = rootView;
    this.tvStampHeadUp = tvStampHeadUp;
    this.tvStampHeadUpDash = tvStampHeadUpDash;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureDash = tvTemperatureDash;
    this.vEmergencyStopGray = vEmergencyStopGray;
    this.vEmergencyStopGreen = vEmergencyStopGreen;
    this.vFoilMotorONGray = vFoilMotorONGray;
    this.vFoilMotorONOrange = vFoilMotorONOrange;
    this.vHeaterGray = vHeaterGray;
    this.vHeaterOrange = vHeaterOrange;
    this.vLeftStartPBGray = vLeftStartPBGray;
    this.vLeftStartPBGreen = vLeftStartPBGreen;
    this.vRightStartPBGray = vRightStartPBGray;
    this.vRightStartPBGreen = vRightStartPBGreen;
    this.vStamHeadDownGray = vStamHeadDownGray;
    this.vStamHeadDownGreen = vStamHeadDownGreen;
    this.vStamHeadUpGray = vStamHeadUpGray;
    this.vStamHeadUpGreen = vStamHeadUpGreen;
    this.vStampCylinderDownGray = vStampCylinderDownGray;
    this.vStampCylinderDownOrange = vStampCylinderDownOrange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, giving a detached root with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the next step, so
    // the root is added once at most.
    View root = inflater.inflate(R.layout.fragment_slideshow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideshowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first sets id, so a break leaves id naming the first absent view; lookups after
    // it are skipped.
    missingId: {
      id = R.id.tvStampHeadUp;
      TextView tvStampHeadUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStampHeadUp == null) {
        break missingId;
      }

      id = R.id.tvStampHeadUpDash;
      TextView tvStampHeadUpDash = ViewBindings.findChildViewById(rootView, id);
      if (tvStampHeadUpDash == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTemperatureDash;
      TextView tvTemperatureDash = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureDash == null) {
        break missingId;
      }

      // Because these variables are typed View, any widget with the matching ID is accepted and
      // only a missing ID can fail.
      id = R.id.vEmergencyStopGray;
      View vEmergencyStopGray = ViewBindings.findChildViewById(rootView, id);
      if (vEmergencyStopGray == null) {
        break missingId;
      }

      id = R.id.vEmergencyStopGreen;
      View vEmergencyStopGreen = ViewBindings.findChildViewById(rootView, id);
      if (vEmergencyStopGreen == null) {
        break missingId;
      }

      id = R.id.vFoilMotorONGray;
      View vFoilMotorONGray = ViewBindings.findChildViewById(rootView, id);
      if (vFoilMotorONGray == null) {
        break missingId;
      }

      id = R.id.vFoilMotorONOrange;
      View vFoilMotorONOrange = ViewBindings.findChildViewById(rootView, id);
      if (vFoilMotorONOrange == null) {
        break missingId;
      }

      id = R.id.vHeaterGray;
      View vHeaterGray = ViewBindings.findChildViewById(rootView, id);
      if (vHeaterGray == null) {
        break missingId;
      }

      id = R.id.vHeaterOrange;
      View vHeaterOrange = ViewBindings.findChildViewById(rootView, id);
      if (vHeaterOrange == null) {
        break missingId;
      }

      id = R.id.vLeftStartPBGray;
      View vLeftStartPBGray = ViewBindings.findChildViewById(rootView, id);
      if (vLeftStartPBGray == null) {
        break missingId;
      }

      id = R.id.vLeftStartPBGreen;
      View vLeftStartPBGreen = ViewBindings.findChildViewById(rootView, id);
      if (vLeftStartPBGreen == null) {
        break missingId;
      }

      id = R.id.vRightStartPBGray;
      View vRightStartPBGray = ViewBindings.findChildViewById(rootView, id);
      if (vRightStartPBGray == null) {
        break missingId;
      }

      id = R.id.vRightStartPBGreen;
      View vRightStartPBGreen = ViewBindings.findChildViewById(rootView, id);
      if (vRightStartPBGreen == null) {
        break missingId;
      }

      id = R.id.vStamHeadDownGray;
      View vStamHeadDownGray = ViewBindings.findChildViewById(rootView, id);
      if (vStamHeadDownGray == null) {
        break missingId;
      }

      id = R.id.vStamHeadDownGreen;
      View vStamHeadDownGreen = ViewBindings.findChildViewById(rootView, id);
      if (vStamHeadDownGreen == null) {
        break missingId;
      }

      id = R.id.vStamHeadUpGray;
      View vStamHeadUpGray = ViewBindings.findChildViewById(rootView, id);
      if (vStamHeadUpGray == null) {
        break missingId;
      }

      id = R.id.vStamHeadUpGreen;
      View vStamHeadUpGreen = ViewBindings.findChildViewById(rootView, id);
      if (vStamHeadUpGreen == null) {
        break missingId;
      }

      id = R.id.vStampCylinderDownGray;
      View vStampCylinderDownGray = ViewBindings.findChildViewById(rootView, id);
      if (vStampCylinderDownGray == null) {
        break missingId;
      }

      // Last of the twenty lookups; reaching the return below means every field has a non-null
      // view.
      id = R.id.vStampCylinderDownOrange;
      View vStampCylinderDownOrange = ViewBindings.findChildViewById(rootView, id);
      if (vStampCylinderDownOrange == null) {
        break missingId;
      }

      // The root is not looked up by ID; this cast throws if the layout root is not a
      // LinearLayout.
      return new FragmentSlideshowBinding((LinearLayout) rootView, tvStampHeadUp, tvStampHeadUpDash,
          tvTemperature, tvTemperatureDash, vEmergencyStopGray, vEmergencyStopGreen,
          vFoilMotorONGray, vFoilMotorONOrange, vHeaterGray, vHeaterOrange, vLeftStartPBGray,
          vLeftStartPBGreen, vRightStartPBGray, vRightStartPBGreen, vStamHeadDownGray,
          vStamHeadDownGreen, vStamHeadUpGray, vStamHeadUpGreen, vStampCylinderDownGray,
          vStampCylinderDownOrange);
    }
    // For example, with vHeaterGray absent, id still holds R.id.vHeaterGray and the message ends
    // with its resource name, one ending in id/vHeaterGray.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
