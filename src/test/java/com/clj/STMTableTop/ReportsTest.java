/*
 * Seeds AppDatabase with two daily ProductionRecords, opens Reports, and checks that its BarChart
 * holds one bar per record in the expected order.
 */
package com.clj.STMTableTop;

import static org.junit.Assert.assertEquals;

import com.clj.STMTableTop.db.AppDatabase;
import com.clj.STMTableTop.db.ProductionRecord;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

public class ReportsTest extends MachineTest {

    @Test
    public void chartHoldsOneBarPerStoredDay() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The table is cleared first because the database outlives a test, and get() blocks so
        // both rows exist before Reports loads.
        Executors.newSingleThreadExecutor().submit(() -> {
            db.clearAllTables();
            db.productionDao().insert(new ProductionRecord("2026-12-11", 8));
            db.productionDao().insert(new ProductionRecord("2026-12-10", 5));
        }).get();
        openMachine();
        navigate(R.id.navigation_reports);
        BarChart chart = main.get().findViewById(R.id.barChart);
        // Chart data arrives asynchronously, so this runs the looper every 20 ms, up to 250 times;
        // if the data never arrives, getData() stays null and the next line throws.
        for (int i = 0; i < 250 && chart.getData() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        BarDataSet bars = chart.getData().getDataSetByIndex(0);
        assertEquals(2, bars.getEntryCount());
        // The record inserted second (count 5) is expected as the first bar, so the bars are not
        // in insert order.
        assertEquals(5f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(8f, bars.getEntryForIndex(1).getY(), 0f);
    }
}
