/*
 * Builds and holds typed references to the views of the fragment_settings layout, whose root is a
 * NestedScrollView. Five settings named FallPullDelay, FallPullOnTime, PauseTime, SetTemperature
 * and StampTime each contribute an EditText, an ImageView, a TextView and an Edit and View
 * LinearLayout, and one Switch stands apart, for 26 child views in all. Callers use inflate to
 * create the tree or bind to wrap an existing one; both end in bind, which returns a binding only
 * when every view is present.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to NestedScrollView, so a layout with another
   * root type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The five et fields line up one to one with the iv, tv and ll groups below by the shared
   * setting name, which is how a caller pairs an input with its other views.
   */
  @NonNull
  public final EditText etFallPullDelay;

  @NonNull
  public final EditText etFallPullOnTime;

  @NonNull
  public final EditText etPauseTime;

  @NonNull
  public final EditText etSetTemperature;

  @NonNull
  public final EditText etStampTime;

  @NonNull
  public final ImageView ivFallPullDelay;

  @NonNull
  public final ImageView ivFallPullOnTime;

  @NonNull
  public final ImageView ivPauseTime;

  @NonNull
  public final ImageView ivSetTemperature;

  @NonNull
  public final ImageView ivStampTime;

  /**
   * Each setting has both an Edit and a View LinearLayout, so the two can be switched between per
   * setting while the other settings stay untouched.
   */
  @NonNull
  public final LinearLayout llFallPullDelayEdit;

  @NonNull
  public final LinearLayout llFallPullDelayView;

  @NonNull
  public final LinearLayout llFallPullOnTimeEdit;

  @NonNull
  public final LinearLayout llFallPullOnTimeView;

  @NonNull
  public final LinearLayout llPauseTimeEdit;

  @NonNull
  public final LinearLayout llPauseTimeView;

  @NonNull
  public final LinearLayout llSetTemperatureEdit;

  @NonNull
  public final LinearLayout llSetTemperatureView;

  @NonNull
  public final LinearLayout llStampTimeEdit;

  @NonNull
  public final LinearLayout llStampTimeView;

  /**
   * The only Switch in the binding and the only view that belongs to none of the five setting
   * groups.
   */
  @NonNull
  public final Switch swHeater;

  /**
   * The last group, one TextView per setting, in the same order as the other groups.
   */
  @NonNull
  public final TextView tvFallPullDelay;

  @NonNull
  public final TextView tvFallPullOnTime;

  @NonNull
  public final TextView tvPauseTime;

  @NonNull
  public final TextView tvSetTemperature;

  @NonNull
  public final TextView tvStampTime;

  /**
   * Arguments are positional and many share a type, so swapping two EditText or LinearLayout
   * arguments still compiles but binds a field to the wrong view; bind passes them in the order
   * declared here.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etFallPullDelay, @NonNull EditText etFallPullOnTime,
      @NonNull EditText etPauseTime, @NonNull EditText etSetTemperature,
      @NonNull EditText etStampTime, @NonNull ImageView ivFallPullDelay,
      @NonNull ImageView ivFallPullOnTime, @NonNull ImageView ivPauseTime,
      @NonNull ImageView ivSetTemperature, @NonNull ImageView ivStampTime,
      @NonNull LinearLayout llFallPullDelayEdit, @NonNull LinearLayout llFallPullDelayView,
      @NonNull LinearLayout llFallPullOnTimeEdit, @NonNull LinearLayout llFallPullOnTimeView,
      @NonNull LinearLayout llPauseTimeEdit, @NonNull LinearLayout llPauseTimeView,
      @NonNull LinearLayout llSetTemperatureEdit, @NonNull LinearLayout llSetTemperatureView,
      @NonNull LinearLayout llStampTimeEdit, @NonNull LinearLayout llStampTimeView,
      @NonNull Switch swHeater, @NonNull TextView tvFallPullDelay,
      @NonNull TextView tvFallPullOnTime, @NonNull TextView tvPauseTime,
      @NonNull TextView tvSetTemperature, @NonNull TextView tvStampTime) {
    this.rootView = rootView;
    this.etFallPullDelay = etFallPullDelay;
    this.etFallPullOnTime = etFallPullOnTime;
    this.etPauseTime = etPauseTime;
    this.etSetTemperature = etSetTemperature;
    this.etStampTime = etStampTime;
    this.ivFallPullDelay = ivFallPullDelay;
    this.ivFallPullOnTime = ivFallPullOnTime;
    this.ivPauseTime = ivPauseTime;
    this.ivSetTemperature = ivSetTemperature;
    this.ivStampTime = ivStampTime;
    this.llFallPullDelayEdit = llFallPullDelayEdit;
    this.llFallPullDelayView = llFallPullDelayView;
    this.llFallPullOnTimeEdit = llFallPullOnTimeEdit;
    this.llFallPullOnTimeView = llFallPullOnTimeView;
    this.llPauseTimeEdit = llPauseTimeEdit;
    this.llPauseTimeView = llPauseTimeView;
    this.llSetTemperatureEdit = llSetTemperatureEdit;
    this.llSetTemperatureView = llSetTemperatureView;
    this.llStampTimeEdit = llStampTimeEdit;
    this.llStampTimeView = llStampTimeView;
    this.swHeater = swHeater;
    this.tvFallPullDelay = tvFallPullDelay;
    this.tvFallPullOnTime = tvFallPullOnTime;
    this.tvPauseTime = tvPauseTime;
    this.tvSetTemperature = tvSetTemperature;
    this.tvStampTime = tvStampTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the result is detached and its layout parameters do not
   * come from any parent.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attaching is deferred to the next step, so the
    // view is added once at most.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so breaking out of this block leaves id set to the
    // first missing view; later views are not searched once one fails.
    missingId: {
      // Lookups run in the same order as the constructor parameters, which makes the failing ID
      // predictable: if etPauseTime is absent, only the two before it have been found.
      id = R.id.etFallPullDelay;
      EditText etFallPullDelay = ViewBindings.findChildViewById(rootView, id);
      if (etFallPullDelay == null) {
        break missingId;
      }

      id = R.id.etFallPullOnTime;
      EditText etFallPullOnTime = ViewBindings.findChildViewById(rootView, id);
      if (etFallPullOnTime == null) {
        break missingId;
      }

      id = R.id.etPauseTime;
      EditText etPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (etPauseTime == null) {
        break missingId;
      }

      id = R.id.etSetTemperature;
      EditText etSetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etSetTemperature == null) {
        break missingId;
      }

      id = R.id.etStampTime;
      EditText etStampTime = ViewBindings.findChildViewById(rootView, id);
      if (etStampTime == null) {
        break missingId;
      }

      id = R.id.ivFallPullDelay;
      ImageView ivFallPullDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivFallPullDelay == null) {
        break missingId;
      }

      id = R.id.ivFallPullOnTime;
      ImageView ivFallPullOnTime = ViewBindings.findChildViewById(rootView, id);
      if (ivFallPullOnTime == null) {
        break missingId;
      }

      id = R.id.ivPauseTime;
      ImageView ivPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseTime == null) {
        break missingId;
      }

      id = R.id.ivSetTemperature;
      ImageView ivSetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivSetTemperature == null) {
        break missingId;
      }

      id = R.id.ivStampTime;
      ImageView ivStampTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStampTime == null) {
        break missingId;
      }

      id = R.id.llFallPullDelayEdit;
      LinearLayout llFallPullDelayEdit = ViewBindings.findChildViewById(rootView, id);
      if (llFallPullDelayEdit == null) {
        break missingId;
      }

      id = R.id.llFallPullDelayView;
      LinearLayout llFallPullDelayView = ViewBindings.findChildViewById(rootView, id);
      if (llFallPullDelayView == null) {
        break missingId;
      }

      id = R.id.llFallPullOnTimeEdit;
      LinearLayout llFallPullOnTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (llFallPullOnTimeEdit == null) {
        break missingId;
      }

      id = R.id.llFallPullOnTimeView;
      LinearLayout llFallPullOnTimeView = ViewBindings.findChildViewById(rootView, id);
      if (llFallPullOnTimeView == null) {
        break missingId;
      }

      id = R.id.llPauseTimeEdit;
      LinearLayout llPauseTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (llPauseTimeEdit == null) {
        break missingId;
      }

      id = R.id.llPauseTimeView;
      LinearLayout llPauseTimeView = ViewBindings.findChildViewById(rootView, id);
      if (llPauseTimeView == null) {
        break missingId;
      }

      id = R.id.llSetTemperatureEdit;
      LinearLayout llSetTemperatureEdit = ViewBindings.findChildViewById(rootView, id);
      if (llSetTemperatureEdit == null) {
        break missingId;
      }

      id = R.id.llSetTemperatureView;
      LinearLayout llSetTemperatureView = ViewBindings.findChildViewById(rootView, id);
      if (llSetTemperatureView == null) {
        break missingId;
      }

      id = R.id.llStampTimeEdit;
      LinearLayout llStampTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (llStampTimeEdit == null) {
        break missingId;
      }

      id = R.id.llStampTimeView;
      LinearLayout llStampTimeView = ViewBindings.findChildViewById(rootView, id);
      if (llStampTimeView == null) {
        break missingId;
      }

      // The found view is assigned to a Switch variable, so a view with this ID of another type
      // throws a ClassCastException here instead of reaching the missing-ID path.
      id = R.id.swHeater;
      Switch swHeater = ViewBindings.findChildViewById(rootView, id);
      if (swHeater == null) {
        break missingId;
      }

      id = R.id.tvFallPullDelay;
      TextView tvFallPullDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvFallPullDelay == null) {
        break missingId;
      }

      id = R.id.tvFallPullOnTime;
      TextView tvFallPullOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFallPullOnTime == null) {
        break missingId;
      }

      id = R.id.tvPauseTime;
      TextView tvPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseTime == null) {
        break missingId;
      }

      id = R.id.tvSetTemperature;
      TextView tvSetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTemperature == null) {
        break missingId;
      }

      // Last of the 26 lookups; passing it means every required view exists and the constructor
      // can run.
      id = R.id.tvStampTime;
      TextView tvStampTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStampTime == null) {
        break missingId;
      }

      // The root itself is not looked up by ID; its type is trusted by this cast, which throws if
      // the layout root is not a NestedScrollView.
      return new FragmentSettingsBinding((NestedScrollView) rootView, etFallPullDelay,
          etFallPullOnTime, etPauseTime, etSetTemperature, etStampTime, ivFallPullDelay,
          ivFallPullOnTime, ivPauseTime, ivSetTemperature, ivStampTime, llFallPullDelayEdit,
          llFallPullDelayView, llFallPullOnTimeEdit, llFallPullOnTimeView, llPauseTimeEdit,
          llPauseTimeView, llSetTemperatureEdit, llSetTemperatureView, llStampTimeEdit,
          llStampTimeView, swHeater, tvFallPullDelay, tvFallPullOnTime, tvPauseTime,
          tvSetTemperature, tvStampTime);
    }
    // Turns the numeric ID into its resource name so the message is readable, for example one
    // ending in id/swHeater when the Switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
