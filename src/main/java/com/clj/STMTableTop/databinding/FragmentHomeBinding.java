/*
 * Wraps the fragment_home layout, whose root is a NestedScrollView, in a holder of typed
 * references. inflate builds the tree and passes its root to bind, which fetches buttons, radio
 * controls, text views and plain View markers by id and passes them to the private constructor.
 * Unlike the gallery holder, no field aliases the root, so getRoot() is the only way to reach it.
 * Construction either yields every view or stops with a NullPointerException naming the first id
 * not found.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

/**
 * Holds references only and adds no listeners or state, so all behaviour on these views is set up
 * by the code that calls inflate or bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnAuto and btnManual are RadioButtons and rgMode is a RadioGroup. bind finds all three
   * independently by id, so it does not check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton btnAuto;

  @NonNull
  public final AppCompatButton btnFoilMotorOff;

  @NonNull
  public final AppCompatButton btnFoilMotorOn;

  @NonNull
  public final RadioButton btnManual;

  @NonNull
  public final AppCompatButton btnResetCount;

  @NonNull
  public final AppCompatButton btnStampPlate;

  @NonNull
  public final AppCompatButton btnStampPlateUp;

  @NonNull
  public final ImageView ivBatchCountEdit;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tvBatchCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMachineStatus;

  @NonNull
  public final TextView tvRemainingCount;

  /**
   * The six trailing fields are typed as plain View. bind accepts any view class under these ids,
   * and callers get only View methods on them unless they cast.
   */
  @NonNull
  public final View vDownFeedbackGray;

  @NonNull
  public final View vDownFeedbackGreen;

  @NonNull
  public final View vStampCylinderGray;

  @NonNull
  public final View vStampCylinderGreen;

  @NonNull
  public final View vUpFeedbackGray;

  @NonNull
  public final View vUpFeedbackGreen;

  /**
   * The argument order in bind must match this parameter order. Several parameters share a type,
   * so swapping two TextViews would still compile while storing each view in the other's field.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull RadioButton btnAuto,
      @NonNull AppCompatButton btnFoilMotorOff, @NonNull AppCompatButton btnFoilMotorOn,
      @NonNull RadioButton btnManual, @NonNull AppCompatButton btnResetCount,
      @NonNull AppCompatButton btnStampPlate, @NonNull AppCompatButton btnStampPlateUp,
      @NonNull ImageView ivBatchCountEdit, @NonNull RadioGroup rgMode,
      @NonNull TextView tvBatchCount, @NonNull TextView tvDate,
      @NonNull TextView tvMachineStatus, @NonNull TextView tvRemainingCount,
      @NonNull View vDownFeedbackGray, @NonNull View vDownFeedbackGreen,
      @NonNull View vStampCylinderGray, @NonNull View vStampCylinderGreen,
      @NonNull View vUpFeedbackGray, @NonNull View vUpFeedbackGreen) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnFoilMotorOff = btnFoilMotorOff;
    this.btnFoilMotorOn = btnFoilMotorOn;
    this.btnManual = btnManual;
    this.btnResetCount = btnResetCount;
    this.btnStampPlate = btnStampPlate;
    this.btnStampPlateUp = btnStampPlateUp;
    this.ivBatchCountEdit = ivBatchCountEdit;
    this.rgMode = rgMode;
    this.tvBatchCount = tvBatchCount;
    this.tvDate = tvDate;
    this.tvMachineStatus = tvMachineStatus;
    this.tvRemainingCount = tvRemainingCount;
    this.vDownFeedbackGray = vDownFeedbackGray;
    this.vDownFeedbackGreen = vDownFeedbackGreen;
    this.vStampCylinderGray = vStampCylinderGray;
    this.vStampCylinderGreen = vStampCylinderGreen;
    this.vUpFeedbackGray = vUpFeedbackGray;
    this.vUpFeedbackGreen = vUpFeedbackGreen;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no parent-derived
    // LayoutParams and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so inflate returns the
    // NestedScrollView root rather than the parent. bind needs that root for its cast, and the
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the view that was
    // not found. The fetch order here therefore decides which view an error reports when several
    // are missing.
    missingId: {
      id = R.id.btnAuto;
      RadioButton btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btnFoilMotorOff;
      AppCompatButton btnFoilMotorOff = ViewBindings.findChildViewById(rootView, id);
      if (btnFoilMotorOff == null) {
        break missingId;
      }

      id = R.id.btnFoilMotorOn;
      AppCompatButton btnFoilMotorOn = ViewBindings.findChildViewById(rootView, id);
      if (btnFoilMotorOn == null) {
        break missingId;
      }

      id = R.id.btnManual;
      RadioButton btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btnResetCount;
      AppCompatButton btnResetCount = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCount == null) {
        break missingId;
      }

      id = R.id.btnStampPlate;
      AppCompatButton btnStampPlate = ViewBindings.findChildViewById(rootView, id);
      if (btnStampPlate == null) {
        break missingId;
      }

      id = R.id.btnStampPlateUp;
      AppCompatButton btnStampPlateUp = ViewBindings.findChildViewById(rootView, id);
      if (btnStampPlateUp == null) {
        break missingId;
      }

      id = R.id.ivBatchCountEdit;
      ImageView ivBatchCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchCountEdit == null) {
        break missingId;
      }

      id = R.id.rgMode;
      // rgMode must be a RadioGroup or a subclass. Any other view with this id throws a
      // ClassCastException at this assignment instead of breaking out.
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tvBatchCount;
      TextView tvBatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMachineStatus;
      TextView tvMachineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineStatus == null) {
        break missingId;
      }

      id = R.id.tvRemainingCount;
      TextView tvRemainingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingCount == null) {
        break missingId;
      }

      id = R.id.vDownFeedbackGray;
      View vDownFeedbackGray = ViewBindings.findChildViewById(rootView, id);
      if (vDownFeedbackGray == null) {
        break missingId;
      }

      id = R.id.vDownFeedbackGreen;
      View vDownFeedbackGreen = ViewBindings.findChildViewById(rootView, id);
      if (vDownFeedbackGreen == null) {
        break missingId;
      }

      id = R.id.vStampCylinderGray;
      View vStampCylinderGray = ViewBindings.findChildViewById(rootView, id);
      if (vStampCylinderGray == null) {
        break missingId;
      }

      id = R.id.vStampCylinderGreen;
      View vStampCylinderGreen = ViewBindings.findChildViewById(rootView, id);
      if (vStampCylinderGreen == null) {
        break missingId;
      }

      id = R.id.vUpFeedbackGray;
      View vUpFeedbackGray = ViewBindings.findChildViewById(rootView, id);
      if (vUpFeedbackGray == null) {
        break missingId;
      }

      id = R.id.vUpFeedbackGreen;
      View vUpFeedbackGreen = ViewBindings.findChildViewById(rootView, id);
      if (vUpFeedbackGreen == null) {
        break missingId;
      }

      // Only reached once all nineteen lookups succeed. The root cast throws a ClassCastException
      // if the layout's root is not a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, btnAuto, btnFoilMotorOff,
          btnFoilMotorOn, btnManual, btnResetCount, btnStampPlate, btnStampPlateUp,
          ivBatchCountEdit, rgMode, tvBatchCount, tvDate, tvMachineStatus, tvRemainingCount,
          vDownFeedbackGray, vDownFeedbackGreen, vStampCylinderGray, vStampCylinderGreen,
          vUpFeedbackGray, vUpFeedbackGreen);
    }
    // The id left by the failed lookup becomes its resource name, so the exception message names
    // the absent view; it would end in id/rgMode if that view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
