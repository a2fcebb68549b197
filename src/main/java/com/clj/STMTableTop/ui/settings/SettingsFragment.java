/*
 * Shows five editable settings and a heater switch, all backed by a HomeViewModel obtained from
 * the hosting activity, so fragments of the same activity share that instance. onCreateView
 * inflates the layout, binds the views, subscribes to the view model's values and then wires
 * listeners, in that order, because the later steps use the views found first. Each setting has a
 * read-only row and an edit row, and its icon swaps between them. Leaving edit mode passes the
 * typed text to the matching view-model setter. Every incoming value is written to both the
 * read-only TextView and the EditText.
 */
package com.clj.STMTableTop.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.clj.STMTableTop.R;
import com.clj.STMTableTop.ui.home.HomeViewModel;

import java.util.function.Consumer;

public class SettingsFragment extends Fragment {

    private HomeViewModel viewModel;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        initViews(root);
        observeViewModel();
        setupListeners();
        return root;
    }
    /**
     * Five parallel groups, one per setting; the nth name in each declaration belongs to the same
     * setting, and initViews assigns all of them before any other method reads them.
     */
    private TextView tvSetTemperature, tvStampTime, tvFallPullDelay, tvFallPullOnTime, tvPauseTime;
    private EditText etSetTemperature, etStampTime, etFallPullDelay, etFallPullOnTime, etPauseTime;
    private LinearLayout llSetTemperatureEdit, llSetTemperatureView,
            llStampTimeEdit, llStampTimeView,
            llFallPullDelayEdit, llFallPullDelayView,
            llFallPullOnTimeEdit, llFallPullOnTimeView,
            llPauseTimeEdit, llPauseTimeView;
    private ImageView ivSetTemperature, ivStampTime, ivFallPullDelay, ivFallPullOnTime, ivPauseTime;
    private Switch swHeater;

    /**
     * Every view is looked up by id here, so this must run before observeViewModel and
     * setupListeners, which use these fields.
     */
    private void initViews(View root) {
        // Set Temperature
        tvSetTemperature = root.findViewById(R.id.tvSetTemperature);
        etSetTemperature = root.findViewById(R.id.etSetTemperature);
        llSetTemperatureEdit = root.findViewById(R.id.llSetTemperatureEdit);
        llSetTemperatureView = root.findViewById(R.id.llSetTemperatureView);
        ivSetTemperature = root.findViewById(R.id.ivSetTemperature);

        // Stamp Time
        tvStampTime = root.findViewById(R.id.tvStampTime);
        etStampTime = root.findViewById(R.id.etStampTime);
        llStampTimeEdit = root.findViewById(R.id.llStampTimeEdit);
        llStampTimeView = root.findViewById(R.id.llStampTimeView);
        ivStampTime = root.findViewById(R.id.ivStampTime);

        // Fall Pull Delay
        tvFallPullDelay = root.findViewById(R.id.tvFallPullDelay);
        etFallPullDelay = root.findViewById(R.id.etFallPullDelay);
        llFallPullDelayEdit = root.findViewById(R.id.llFallPullDelayEdit);
        llFallPullDelayView = root.findViewById(R.id.llFallPullDelayView);
        ivFallPullDelay = root.findViewById(R.id.ivFallPullDelay);

        // Fall Pull On Time
        tvFallPullOnTime = root.findViewById(R.id.tvFallPullOnTime);
        etFallPullOnTime = root.findViewById(R.id.etFallPullOnTime);
        llFallPullOnTimeEdit = root.findViewById(R.id.llFallPullOnTimeEdit);
        llFallPullOnTimeView = root.findViewById(R.id.llFallPullOnTimeView);
        ivFallPullOnTime = root.findViewById(R.id.ivFallPullOnTime);

        // Pause Time
        tvPauseTime = root.findViewById(R.id.tvPauseTime);
        etPauseTime = root.findViewById(R.id.etPauseTime);
        llPauseTimeEdit = root.findViewById(R.id.llPauseTimeEdit);
        llPauseTimeView = root.findViewById(R.id.llPauseTimeView);
        ivPauseTime = root.findViewById(R.id.ivPauseTime);

        // Heater
        swHeater = root.findViewById(R.id.swHeater);
    }

    private void observeViewModel() {
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and a rebuilt view does not collect duplicate observers; LiveData replays its
        // latest value, so both widgets start from the stored setting.
        viewModel.getSetTemperature().observe(getViewLifecycleOwner(), input -> {
            tvSetTemperature.setText(input);
            etSetTemperature.setText(input);
        });

        viewModel.getStampTime().observe(getViewLifecycleOwner(), input -> {
            tvStampTime.setText(input);
            etStampTime.setText(input);
        });

        viewModel.getFallPullDelay().observe(getViewLifecycleOwner(), input -> {
            tvFallPullDelay.setText(input);
            etFallPullDelay.setText(input);
        });

        viewModel.getFallPullOnTime().observe(getViewLifecycleOwner(), input -> {
            tvFallPullOnTime.setText(input);
            etFallPullOnTime.setText(input);
        });

        viewModel.getPauseTime().observe(getViewLifecycleOwner(), input -> {
            tvPauseTime.setText(input);
            etPauseTime.setText(input);
        });

        // When the checked state actually changes, setChecked also fires the checked-change
        // listener set in setupListeners, which passes the same value back to setHeaterOn.
        viewModel.getHeaterOn().observe(getViewLifecycleOwner(), isOn -> {
            swHeater.setChecked(isOn);
            swHeater.setText(isOn ? "ON" : "OFF");
        });
    }

    private void setupListeners() {
        // Each icon passes its own rows, EditText and setter to toggleEdit, so one click opens
        // editing and the next click saves that setting.
        ivSetTemperature.setOnClickListener(v -> toggleEdit(llSetTemperatureEdit, llSetTemperatureView, etSetTemperature, viewModel::setSetTemperature));
        ivStampTime.setOnClickListener(v -> toggleEdit(llStampTimeEdit, llStampTimeView, etStampTime, viewModel::setStampTime));
        ivFallPullDelay.setOnClickListener(v -> toggleEdit(llFallPullDelayEdit, llFallPullDelayView, etFallPullDelay, viewModel::setFallPullDelay));
        ivFallPullOnTime.setOnClickListener(v -> toggleEdit(llFallPullOnTimeEdit, llFallPullOnTimeView, etFallPullOnTime, viewModel::setFallPullOnTime));
        ivPauseTime.setOnClickListener(v -> toggleEdit(llPauseTimeEdit, llPauseTimeView, etPauseTime, viewModel::setPauseTime));

        // The label is updated here as well, so it follows a user toggle at once without waiting
        // for the view model to report back.
        swHeater.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setHeaterOn(isChecked);
            swHeater.setText(isChecked ? "ON" : "OFF");
        });
    }

    /**
     * The branch depends on the edit row's visibility: GONE opens edit mode and focuses the
     * EditText; VISIBLE or INVISIBLE closes it and hands the text to saver as is, possibly empty,
     * with no parsing or range check.
     */
    private void toggleEdit(View edit, View view, EditText et, Consumer<String> saver) {
        if (edit.getVisibility() == View.GONE) {
            edit.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            et.requestFocus();
        } else {
            edit.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            saver.accept(et.getText().toString());
        }
    }
}
