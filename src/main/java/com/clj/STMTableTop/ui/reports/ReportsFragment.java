/*
 * Reads every production record on a background thread and draws them as a bar chart, one bar per
 * record in date order.
 */
package com.clj.STMTableTop.ui.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.clj.STMTableTop.databinding.FragmentReportsBinding;
import com.clj.STMTableTop.db.AppDatabase;
import com.clj.STMTableTop.db.ProductionRecord;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/** The stored production counts, one bar per day. */
public class ReportsFragment extends Fragment {

    private FragmentReportsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportsBinding.inflate(inflater, container, false);
        AppDatabase db = AppDatabase.getInstance(requireContext());
        // Room refuses queries on the main thread, so the read runs on a plain thread.
        new Thread(() -> {
            List<ProductionRecord> records = db.productionDao().getAllRecords();
            // The fragment may have been detached while the query ran, and requireActivity would
            // then throw, so the result is dropped.
            if (isAdded()) {
                requireActivity().runOnUiThread(() -> showRecords(records));
            }
        }).start();
        return binding.getRoot();
    }

    private void showRecords(List<ProductionRecord> records) {
        // The view may be gone before this UI callback runs; onDestroyView nulls binding so this
        // check catches that case.
        if (binding == null) {
            return;
        }
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            // The x value is the record's index, not its date, so missing days leave no gap:
            // records for the 1st and the 5th become bars at x = 0 and x = 1.
            entries.add(new BarEntry(i, records.get(i).count));
        }
        binding.barChart.setData(new BarData(new BarDataSet(entries, "Production per day")));
        binding.barChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
