/*
 * Turns the fragment_gallery layout into a typed holder of its views. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by resource id
 * and hands them all to the private constructor. The root must be a ScrollView, and it also fills
 * the fragmentGallery field, so that field and getRoot() return the same object. A holder is
 * produced only when every lookup succeeds; the first missing id in lookup order stops bind with a
 * NullPointerException naming that id.
 */
package com.clj.STMTableTop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clj.STMTableTop.R;

/**
 * Every public field is final. The constructor is reachable only through bind, so each field is
 * non-null for the life of the holder, and callers read views straight from the fields instead of
 * searching the tree again.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot(). bind casts it to ScrollView, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnResetCount;

  @NonNull
  public final CardView cvStampStatus;

  @NonNull
  public final EditText etMachineId;

  @NonNull
  public final EditText etTempHighTolerance;

  @NonNull
  public final EditText etTempLowTolerance;

  /**
   * The same instance as rootView, not a separate child: bind fills it by casting the root instead
   * of looking it up.
   */
  @NonNull
  public final ScrollView fragmentGallery;

  @NonNull
  public final ImageView ivMachineId;

  @NonNull
  public final ImageView ivTempHighTolerance;

  @NonNull
  public final ImageView ivTempLowTolerance;

  @NonNull
  public final LinearLayout llTempHighToleranceEdit;

  @NonNull
  public final LinearLayout llTempHighToleranceView;

  @NonNull
  public final LinearLayout llTempLowToleranceEdit;

  @NonNull
  public final LinearLayout llTempLowToleranceView;

  @NonNull
  public final RelativeLayout rlAlarm;

  @NonNull
  public final RelativeLayout rlAlarmActive;

  @NonNull
  public final Switch swCycleSelection;

  @NonNull
  public final Switch swSafeMode;

  @NonNull
  public final TextView tvAlarmActive;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvCycleStatus;

  @NonNull
  public final TextView tvMachine;

  @NonNull
  public final TextView tvMachineId;

  @NonNull
  public final TextView tvMachineStatus;

  @NonNull
  public final TextView tvProduction;

  @NonNull
  public final TextView tvProductionCount;

  @NonNull
  public final TextView tvStamping;

  @NonNull
  public final TextView tvStampingTemp;

  @NonNull
  public final TextView tvTempHighTolerance;

  @NonNull
  public final TextView tvTempLowTolerance;

  /**
   * Only stores references and checks none of them, because bind has already ensured each argument
   * is non-null. Parameters are positional and many share a type, so a new view must be added to
   * the fields, this parameter list and the bind call at matching positions.
   */
  private FragmentGalleryBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnResetCount,
      @NonNull CardView cvStampStatus, @NonNull EditText etMachineId,
      @NonNull EditText etTempHighTolerance, @NonNull EditText etTempLowTolerance,
      @NonNull ScrollView fragmentGallery, @NonNull ImageView ivMachineId,
      @NonNull ImageView ivTempHighTolerance, @NonNull ImageView ivTempLowTolerance,
      @NonNull LinearLayout llTempHighToleranceEdit, @NonNull LinearLayout llTempHighToleranceView,
      @NonNull LinearLayout llTempLowToleranceEdit, @NonNull LinearLayout llTempLowToleranceView,
      @NonNull RelativeLayout rlAlarm, @NonNull RelativeLayout rlAlarmActive,
      @NonNull Switch swCycleSelection, @NonNull Switch swSafeMode,
      @NonNull TextView tvAlarmActive, @NonNull TextView tvCycle, @NonNull TextView tvCycleStatus,
      @NonNull TextView tvMachine, @NonNull TextView tvMachineId,
      @NonNull TextView tvMachineStatus, @NonNull TextView tvProduction,
      @NonNull TextView tvProductionCount, @NonNull TextView tvStamping,
      @NonNull TextView tvStampingTemp, @NonNull TextView tvTempHighTolerance,
      @NonNull TextView tvTempLowTolerance) {
    this.rootView = rootView;
    this.btnResetCount = btnResetCount;
    this.cvStampStatus = cvStampStatus;
    this.etMachineId = etMachineId;
    this.etTempHighTolerance = etTempHighTolerance;
    this.etTempLowTolerance = etTempLowTolerance;
    this.fragmentGallery = fragmentGallery;
    this.ivMachineId = ivMachineId;
    this.ivTempHighTolerance = ivTempHighTolerance;
    this.ivTempLowTolerance = ivTempLowTolerance;
    this.llTempHighToleranceEdit = llTempHighToleranceEdit;
    this.llTempHighToleranceView = llTempHighToleranceView;
    this.llTempLowToleranceEdit = llTempLowToleranceEdit;
    this.llTempLowToleranceView = llTempLowToleranceView;
    this.rlAlarm = rlAlarm;
    this.rlAlarmActive = rlAlarmActive;
    this.swCycleSelection = swCycleSelection;
    this.swSafeMode = swSafeMode;
    this.tvAlarmActive = tvAlarmActive;
    this.tvCycle = tvCycle;
    this.tvCycleStatus = tvCycleStatus;
    this.tvMachine = tvMachine;
    this.tvMachineId = tvMachineId;
    this.tvMachineStatus = tvMachineStatus;
    this.tvProduction = tvProduction;
    this.tvProductionCount = tvProductionCount;
    this.tvStamping = tvStamping;
    this.tvStampingTemp = tvStampingTemp;
    this.tvTempHighTolerance = tvTempHighTolerance;
    this.tvTempLowTolerance = tvTempLowTolerance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container, and the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies LayoutParams for the root, while
    // the call returns the layout's own root rather than the parent. bind needs that root for its
    // ScrollView cast.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root whether or not it was attached, so both inflate paths go
    // through the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on any break out of this labelled block it still holds the
    // id that failed. The block can only end by break or by the return at its end. Lookups run in
    // field order, so if both etMachineId and tvCycle are absent, the error names etMachineId.
    missingId: {
      id = R.id.btnResetCount;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with this id but an unrelated class throws a
      // ClassCastException rather than breaking out.
      AppCompatButton btnResetCount = ViewBindings.findChildViewById(rootView, id);
      if (btnResetCount == null) {
        break missingId;
      }

      id = R.id.cvStampStatus;
      CardView cvStampStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStampStatus == null) {
        break missingId;
      }

      id = R.id.etMachineId;
      EditText etMachineId = ViewBindings.findChildViewById(rootView, id);
      if (etMachineId == null) {
        break missingId;
      }

      id = R.id.etTempHighTolerance;
      EditText etTempHighTolerance = ViewBindings.findChildViewById(rootView, id);
      if (etTempHighTolerance == null) {
        break missingId;
      }

      id = R.id.etTempLowTolerance;
      EditText etTempLowTolerance = ViewBindings.findChildViewById(rootView, id);
      if (etTempLowTolerance == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a child lookup, so it needs no null check and is
      // the same ScrollView as rootView.
      ScrollView fragmentGallery = (ScrollView) rootView;

      id = R.id.ivMachineId;
      ImageView ivMachineId = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineId == null) {
        break missingId;
      }

      id = R.id.ivTempHighTolerance;
      ImageView ivTempHighTolerance = ViewBindings.findChildViewById(rootView, id);
      if (ivTempHighTolerance == null) {
        break missingId;
      }

      id = R.id.ivTempLowTolerance;
      ImageView ivTempLowTolerance = ViewBindings.findChildViewById(rootView, id);
      if (ivTempLowTolerance == null) {
        break missingId;
      }

      id = R.id.llTempHighToleranceEdit;
      LinearLayout llTempHighToleranceEdit = ViewBindings.findChildViewById(rootView, id);
      if (llTempHighToleranceEdit == null) {
        break missingId;
      }

      id = R.id.llTempHighToleranceView;
      LinearLayout llTempHighToleranceView = ViewBindings.findChildViewById(rootView, id);
      if (llTempHighToleranceView == null) {
        break missingId;
      }

      id = R.id.llTempLowToleranceEdit;
      LinearLayout llTempLowToleranceEdit = ViewBindings.findChildViewById(rootView, id);
      if (llTempLowToleranceEdit == null) {
        break missingId;
      }

      id = R.id.llTempLowToleranceView;
      LinearLayout llTempLowToleranceView = ViewBindings.findChildViewById(rootView, id);
      if (llTempLowToleranceView == null) {
        break missingId;
      }

      id = R.id.rlAlarm;
      RelativeLayout rlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarm == null) {
        break missingId;
      }

      id = R.id.rlAlarmActive;
      RelativeLayout rlAlarmActive = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmActive == null) {
        break missingId;
      }

      id = R.id.swCycleSelection;
      Switch swCycleSelection = ViewBindings.findChildViewById(rootView, id);
      if (swCycleSelection == null) {
        break missingId;
      }

      id = R.id.swSafeMode;
      Switch swSafeMode = ViewBindings.findChildViewById(rootView, id);
      if (swSafeMode == null) {
        break missingId;
      }

      id = R.id.tvAlarmActive;
      TextView tvAlarmActive = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmActive == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvCycleStatus;
      TextView tvCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleStatus == null) {
        break missingId;
      }

      id = R.id.tvMachine;
      TextView tvMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine == null) {
        break missingId;
      }

      id = R.id.tvMachineId;
      TextView tvMachineId = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineId == null) {
        break missingId;
      }

      id = R.id.tvMachineStatus;
      TextView tvMachineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineStatus == null) {
        break missingId;
      }

      id = R.id.tvProduction;
      TextView tvProduction = ViewBindings.findChildViewById(rootView, id);
      if (tvProduction == null) {
        break missingId;
      }

      id = R.id.tvProductionCount;
      TextView tvProductionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionCount == null) {
        break missingId;
      }

      id = R.id.tvStamping;
      TextView tvStamping = ViewBindings.findChildViewById(rootView, id);
      if (tvStamping == null) {
        break missingId;
      }

      id = R.id.tvStampingTemp;
      TextView tvStampingTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvStampingTemp == null) {
        break missingId;
      }

      id = R.id.tvTempHighTolerance;
      TextView tvTempHighTolerance = ViewBindings.findChildViewById(rootView, id);
      if (tvTempHighTolerance == null) {
        break missingId;
      }

      id = R.id.tvTempLowTolerance;
      TextView tvTempLowTolerance = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLowTolerance == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The root is cast again for the
      // rootView field, giving the same object as fragmentGallery.
      return new FragmentGalleryBinding((ScrollView) rootView, btnResetCount, cvStampStatus,
          etMachineId, etTempHighTolerance, etTempLowTolerance, fragmentGallery, ivMachineId,
          ivTempHighTolerance, ivTempLowTolerance, llTempHighToleranceEdit,
          llTempHighToleranceView, llTempLowToleranceEdit, llTempLowToleranceView, rlAlarm,
          rlAlarmActive, swCycleSelection, swSafeMode, tvAlarmActive, tvCycle, tvCycleStatus,
          tvMachine, tvMachineId, tvMachineStatus, tvProduction, tvProductionCount, tvStamping,
          tvStampingTemp, tvTempHighTolerance, tvTempLowTolerance);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // of the form package:id/entry. For example, it ends in id/tvCycle when tvCycle is absent, so
    // the message points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind. A layout lacking a
    // required view therefore fails at bind time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
