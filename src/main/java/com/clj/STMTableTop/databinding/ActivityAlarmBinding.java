/*
 * Holds typed references to the views of the activity_alarm layout: a RelativeLayout root, a
 * RelativeLayout group and six TextViews. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and either builds the binding or throws naming the first id it
 * could not find. All fields are final and set only by the private constructor, so a binding can
 * only come out of bind, with every reference non-null.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

public final class ActivityAlarmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower RelativeLayout type
   * instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAlarmStatus;

  @NonNull
  public final TextView tvAirPressure;

  @NonNull
  public final TextView tvBatchOver;

  @NonNull
  public final TextView tvFoilBreak;

  @NonNull
  public final TextView tvStampPlateDown;

  @NonNull
  public final TextView tvStampPlateUp;

  @NonNull
  public final TextView tvTemperature;

  private ActivityAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAlarmStatus, @NonNull TextView tvAirPressure,
      @NonNull TextView tvBatchOver, @NonNull TextView tvFoilBreak,
      @NonNull TextView tvStampPlateDown, @NonNull TextView tvStampPlateUp,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.rlAlarmStatus = rlAlarmStatus;
    this.tvAirPressure = tvAirPressure;
    this.tvBatchOver = tvBatchOver;
    this.tvFoilBreak = tvFoilBreak;
    this.tvStampPlateDown = tvStampPlateDown;
    this.tvStampPlateUp = tvStampPlateUp;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which bind needs; parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    // Attaching is done by hand after inflation; a true flag requires a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id, skipping
    // the constructor; for example, if tvFoilBreak is absent, lookups stop after tvBatchOver and
    // the message names tvFoilBreak.
    missingId: {
      id = R.id.rlAlarmStatus;
      RelativeLayout rlAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmStatus == null) {
        break missingId;
      }

      id = R.id.tvAirPressure;
      TextView tvAirPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvAirPressure == null) {
        break missingId;
      }

      id = R.id.tvBatchOver;
      TextView tvBatchOver = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchOver == null) {
        break missingId;
      }

      id = R.id.tvFoilBreak;
      TextView tvFoilBreak = ViewBindings.findChildViewById(rootView, id);
      if (tvFoilBreak == null) {
        break missingId;
      }

      id = R.id.tvStampPlateDown;
      TextView tvStampPlateDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStampPlateDown == null) {
        break missingId;
      }

      id = R.id.tvStampPlateUp;
      TextView tvStampPlateUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStampPlateUp == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActivityAlarmBinding((RelativeLayout) rootView, rlAlarmStatus, tvAirPressure,
          tvBatchOver, tvFoilBreak, tvStampPlateDown, tvStampPlateUp, tvTemperature);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
