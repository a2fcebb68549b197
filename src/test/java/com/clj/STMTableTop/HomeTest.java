/*
 * Drives MainActivity's Home and Settings screens against the machine that openMachine connects.
 * Status lines go in through machine.send and idle, and clicks go through click or press. Results
 * are read back from view texts, visibilities, the writes the machine recorded, and today's
 * ProductionRecord in AppDatabase. Every test calls openMachine before any view or status helper.
 * Looper time moves only through idle, while press waits on the real clock.
 */
package com.clj.STMTableTop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.lifecycle.ViewModelProvider;

import com.clj.STMTableTop.db.AppDatabase;
import com.clj.STMTableTop.db.ProductionRecord;
import com.clj.STMTableTop.ui.home.HomeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeTest extends MachineTest {

    private static final int COMMAND = 4;

    /**
     * idle(0) runs the main-looper tasks the click posted that are due now, without moving the
     * clock, so the assertions that follow see their effect.
     */
    private void click(int id) {
        view(id).performClick();
        idle(0);
    }

    /** Clicks a Home button after its 500 ms debounce (on the wall clock) has passed. */
    private void press(int id) throws InterruptedException {
        // idle only advances the looper's virtual clock, so the debounce needs a real sleep; 510
        // ms leaves a 10 ms margin over 500.
        Thread.sleep(510);
        click(id);
    }

    private void status(String machineStatus, String up, String down) {
        // Builds an eight-field line with the machine status first, up fifth, down sixth and every
        // other field 0; for example, status("1", "1", "0") sends "1,0,0,0,1,0,0,0".
        machine.send(COMMAND, 0, machineStatus + ",0,0,0," + up + "," + down + ",0,0");
        idle(0);
    }

    /** One full stroke: up, between, down, between, up again. */
    private void stroke() {
        status("0", "1", "0");
        status("0", "0", "0");
        status("0", "0", "1");
        status("0", "0", "0");
        status("0", "1", "0");
    }

    /** Waits for the background save, then checks today's stored count. */
    private void assertStoredToday(int count) throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        ExecutorService io = Executors.newSingleThreadExecutor();
        ProductionRecord record = null;
        // Polls up to 250 times at 20 ms (about 5 s) until a record with the expected count
        // appears; if no record was ever stored, record.count throws NullPointerException and the
        // test fails there.
        for (int i = 0; i < 250 && (record == null || record.count != count); i++) {
            Thread.sleep(20);
            record = io.submit(() -> db.productionDao().getRecordByDate(today)).get();
        }
        io.shutdown();
        assertEquals(count, record.count);
    }

    /** The database outlives a test: each starts with no stored count. */
    @Before
    public void clearProduction() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
    }

    private int hfchWrites() {
        // The first test shows that the down button writes hfch:0, so this counts down commands,
        // including those that Auto sends.
        return Collections.frequency(machine.writes(), "hfch:0");
    }

    @Test
    public void manualButtonsWriteTheirCommands() throws Exception {
        openMachine();
        // performClick without idle leaves the interim EXECUTING... label readable; idle(1500)
        // then lets it change back to DOWN ▼.
        view(R.id.btnStampPlate).performClick();
        assertEquals("hfch:0", lastWrite());
        assertEquals("EXECUTING...", text(R.id.btnStampPlate));
        idle(1500);
        assertEquals("DOWN ▼", text(R.id.btnStampPlate));
        press(R.id.btnStampPlateUp);
        assertEquals("hfch:1", lastWrite());
        press(R.id.btnFoilMotorOn);
        assertEquals("foil:1", lastWrite());
        press(R.id.btnFoilMotorOff);
        assertEquals("foil:0", lastWrite());
        press(R.id.btnResetCount);
        assertEquals("reset:1", lastWrite());
        assertEquals("0", text(R.id.tvRemainingCount));
    }

    @Test
    public void statusLinesDriveLampsInterlockAndCountOneStroke() throws Exception {
        openMachine();
        status("1", "1", "0");
        assertEquals("RUNNING", text(R.id.tvMachineStatus));
        assertEquals(View.VISIBLE, view(R.id.vUpFeedbackGreen).getVisibility());
        assertEquals(View.GONE, view(R.id.vUpFeedbackGray).getVisibility());
        assertFalse(view(R.id.btnStampPlateUp).isEnabled());
        assertTrue(view(R.id.btnStampPlate).isEnabled());
        // Status 2, with down (sixth field) and the seventh field at 1, is expected to give FAULT,
        // green down and stamp-cylinder lamps, and the reverse interlock.
        machine.send(COMMAND, 0, "2,0,0,0,0,1,1,0");
        idle(0);
        assertEquals("FAULT", text(R.id.tvMachineStatus));
        assertEquals(View.VISIBLE, view(R.id.vDownFeedbackGreen).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.vStampCylinderGreen).getVisibility());
        assertFalse(view(R.id.btnStampPlate).isEnabled());
        assertTrue(view(R.id.btnStampPlateUp).isEnabled());

        // A count needs up, down, then up again: it stays 0 through down and the gap, becomes 1
        // when up returns, and a repeated up with no down in between adds nothing.
        status("0", "1", "0");
        assertEquals("READY", text(R.id.tvMachineStatus));
        status("0", "0", "0");
        status("0", "0", "1");
        status("0", "0", "0");
        assertEquals("0", text(R.id.tvRemainingCount));
        status("0", "1", "0");
        assertEquals("1", text(R.id.tvRemainingCount));
        status("0", "1", "0");
        assertEquals("1", text(R.id.tvRemainingCount));
        assertStoredToday(1);
    }

    @Test
    public void reopenedHomeCountsOnFromTodaysStoredTotal() throws Exception {
        openMachine();
        stroke();
        assertStoredToday(1);
        navigate(R.id.navigation_settings);
        navigate(R.id.navigation_home);
        // Home reloads today's stored total in the background after the return, so this loop runs
        // the looper for up to about 5 s until the total shows.
        for (int i = 0; i < 250 && !text(R.id.tvRemainingCount).equals("1"); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals("1", text(R.id.tvRemainingCount));
        stroke();
        assertEquals("2", text(R.id.tvRemainingCount));
        assertStoredToday(2);
    }

    @Test
    public void leavingHomeStopsItsTimersAndAutoResumesOnReturn() {
        openMachine();
        click(R.id.btnAuto);
        navigate(R.id.navigation_settings);
        int writes = hfchWrites();
        // Ten seconds of looper time away from Home must bring no new down write; back on Home,
        // exactly one arrives within 4 s.
        idle(10000);
        assertEquals(writes, hfchWrites());
        navigate(R.id.navigation_home);
        idle(4000);
        assertEquals(writes + 1, hfchWrites());
        // Reselects Home and leaves 100 ms later, inside the 500 ms before Home subscribes; the
        // test only needs this not to throw.
        shadowOf(main.get()).clickMenuItem(R.id.navigation_home); // left before it subscribes
        idle(100);
        navigate(R.id.navigation_settings);
    }

    @Test
    public void autoRepeatsDownEveryStampAndPauseTimePlusTwoSecondsUntilManual() {
        openMachine();
        click(R.id.btnAuto);
        // Auto writes one down at once; with stamp and pause at 1 s, the next comes at 1000 + 1000
        // + 2000 = 4000 ms, so 3999 ms still shows one write and 1 ms more shows two.
        assertEquals(1, hfchWrites());
        assertFalse(view(R.id.btnStampPlate).isEnabled());
        idle(1000 + 1000 + 2000 - 1);
        assertEquals(1, hfchWrites());
        idle(1);
        assertEquals(2, hfchWrites());
        // Manual stops the repeats: 10 s later the count is still 2 and the down button is enabled
        // again.
        click(R.id.btnManual);
        idle(10000);
        assertEquals(2, hfchWrites());
        assertTrue(view(R.id.btnStampPlate).isEnabled());
    }

    @Test
    public void settingsEditValuesAndSetAutoPeriod() {
        openMachine();
        navigate(R.id.navigation_settings);
        // The provider is scoped to MainActivity, so the Settings edits below are read from the
        // activity's view model.
        HomeViewModel viewModel = new ViewModelProvider(main.get()).get(HomeViewModel.class);
        assertEquals(View.GONE, view(R.id.llStampTimeEdit).getVisibility());
        // The icon toggles between the view row and the edit row, and the second click commits the
        // typed value.
        click(R.id.ivStampTime);
        assertEquals(View.VISIBLE, view(R.id.llStampTimeEdit).getVisibility());
        assertEquals(View.GONE, view(R.id.llStampTimeView).getVisibility());
        ((EditText) view(R.id.etStampTime)).setText("3");
        click(R.id.ivStampTime);
        assertEquals(View.VISIBLE, view(R.id.llStampTimeView).getVisibility());
        assertEquals("3", text(R.id.tvStampTime));
        assertEquals("3", viewModel.getStampTime().getValue());
        click(R.id.ivPauseTime);
        ((EditText) view(R.id.etPauseTime)).setText("2");
        click(R.id.ivPauseTime);
        click(R.id.ivSetTemperature);
        ((EditText) view(R.id.etSetTemperature)).setText("180");
        click(R.id.ivSetTemperature);
        assertEquals("180", viewModel.getSetTemperature().getValue());

        Switch heater = (Switch) view(R.id.swHeater);
        heater.performClick();
        assertEquals("ON", heater.getText().toString());
        assertTrue(viewModel.getHeaterOn().getValue());
        heater.performClick();
        assertEquals("OFF", heater.getText().toString());

        navigate(R.id.navigation_home);
        click(R.id.btnAuto);
        assertEquals(1, hfchWrites());
        // Stamp 3 and pause 2 give 3000 + 2000 + 2000 = 7000 ms between writes.
        idle(3000 + 2000 + 2000 - 1);
        assertEquals(1, hfchWrites());
        idle(1);
        assertEquals(2, hfchWrites());

        click(R.id.btnManual);
        navigate(R.id.navigation_settings);
        click(R.id.ivStampTime);
        ((EditText) view(R.id.etStampTime)).setText("");
        click(R.id.ivStampTime);
        navigate(R.id.navigation_home);
        click(R.id.btnAuto);
        // After Manual (2 writes), Auto writes a third at once; the wait of 1000 + 2000 + 2000 ms
        // for the fourth assumes an empty stamp time counts as 1 s.
        idle(1000 + 2000 + 2000);
        assertEquals(4, hfchWrites());
    }
}
