/*
 * Each test opens the connected machine through MachineTest and then acts as the machine. send
 * injects a text line on a service and characteristic index, while writes and lastWrite expose the
 * commands the app sent. The expected strings therefore pin the text protocol in both directions:
 * comma-separated flag and value lines coming in, and name:value commands going out.
 */
package com.clj.STMTableTop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.clj.STMTableTop.ui.factorysettingpassword.FactorySettingPasswordFragment;
import com.clj.STMTableTop.ui.gallery.GalleryFragment;
import com.clj.STMTableTop.ui.slideshow.SlideshowFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** I/O status, the factory-settings password, factory settings and alarms. */
public class FactoryTest extends MachineTest {

    /**
     * Idles right after sending, so the line has reached the views before the test asserts.
     */
    private void send(int service, int characteristic, String line) {
        machine.send(service, characteristic, line);
        idle(0);
    }

    /** Factory settings, opened behind the daily password. */
    private void openGallery() {
        openMachine();
        // commitNow creates the fragment's view at once. Placing the fragment directly skips the
        // password screen.
        main.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment_activity_main, new GalleryFragment()).commitNow();
        idle(1000); // the four subscriptions are staggered up to 1 s
    }

    /** Types a value into an editor and confirms it; returns the writes it caused. */
    private int enter(int editor, String value) {
        // Counts writes before and after, so a refused value returns 0 and an accepted one returns
        // 1.
        int before = machine.writes().size();
        EditText field = (EditText) view(editor);
        field.setText(value);
        // IME_ACTION_DONE plays the keyboard's Done key, which is the action that confirms an
        // edit.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(0);
        return machine.writes().size() - before;
    }

    @Test
    public void ioLineLightsAndClearsLamps() {
        openMachine();
        navigate(R.id.navigation_io_status);
        // Showing I/O status writes "hfch:0", and the test expects it to be the latest write.
        assertEquals("hfch:0", lastWrite());
        // A ten-flag line on service 3, characteristic 0. For this line, every lamp in lit must
        // show and every view in dark must hide.
        send(3, 0, "1,0,1,0,1,0,1,1,0,1");
        int[] lit = {R.id.vEmergencyStopGreen, R.id.vRightStartPBGreen, R.id.vStamHeadDownGreen,
                R.id.vFoilMotorONOrange, R.id.tvStampHeadUp, R.id.vHeaterOrange};
        int[] dark = {R.id.vLeftStartPBGreen, R.id.vStamHeadUpGreen, R.id.vStampCylinderDownOrange, R.id.tvTemperature};
        for (int id : lit) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
        for (int id : dark) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
        // While tvTemperature is hidden, the dash view shows in its place.
        assertEquals(View.VISIBLE, view(R.id.tvTemperatureDash).getVisibility());
        // This line is zero except for the ninth flag. It clears every lamp in lit while
        // tvTemperature and the gray heater show.
        send(3, 0, "0,0,0,0,0,0,0,0,1,0");
        for (int id : lit) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
        assertEquals(View.VISIBLE, view(R.id.tvTemperature).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.vHeaterGray).getVisibility());
    }

    @Test
    public void passwordScreenWritesStartupAndRefusesWrongPassword() {
        openMachine();
        navigate(R.id.navigation_factory_settings);
        // The password screen also writes "hfch:0" when it opens.
        assertEquals("hfch:0", lastWrite());
        ((EditText) view(R.id.etPassword)).setText("wrong");
        view(R.id.btnPassword).performClick();
        idle(0);
        // A wrong password gives this toast and keeps the password screen in place.
        assertEquals("invalid Password", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof FactorySettingPasswordFragment);
    }

    @Test
    public void galleryShowsStatusSettingsAndMachineIdLines() {
        openGallery();
        // Status line on service 2, characteristic 0 with four fields: status code, temperature,
        // cycle flag and count. Status 1 reads Running, 0 Stopped and 7 Fault; cycle 1 reads
        // Continuous and 0 Single.
        send(2, 0, "1,185,1,42");
        assertEquals("Running", text(R.id.tvMachineStatus));
        assertEquals("185", text(R.id.tvStampingTemp));
        assertEquals("Continuous", text(R.id.tvCycleStatus));
        assertEquals("42", text(R.id.tvProductionCount));
        send(2, 0, "0,20,0,43");
        assertEquals("Stopped", text(R.id.tvMachineStatus));
        assertEquals("Single", text(R.id.tvCycleStatus));
        send(2, 0, "7,20,0,43");
        assertEquals("Fault", text(R.id.tvMachineStatus));
        // A two-field line leaves the status at Fault rather than Running, so lines with fewer
        // than four fields are expected to be ignored.
        send(2, 0, "1,185");
        assertEquals("Fault", text(R.id.tvMachineStatus));

        // Settings line on service 3, characteristic 2: cycle flag, safe-mode flag, low tolerance
        // and high tolerance.
        send(3, 2, "1,1,5,7");
        assertEquals("Continuous", text(R.id.swCycleSelection));
        assertEquals("ON", text(R.id.swSafeMode));
        assertEquals("5", text(R.id.tvTempLowTolerance));
        assertEquals("7", text(R.id.tvTempHighTolerance));
        send(3, 2, "0,0,5,7");
        assertEquals("Single", text(R.id.swCycleSelection));
        assertEquals("OFF", text(R.id.swSafeMode));

        // Characteristic 3 of service 3 carries the machine id as plain text.
        send(3, 3, "M-100");
        assertEquals("M-100", text(R.id.tvMachineId));
    }

    @Test
    public void tolerancesFrom0To20AreSentAndShownOthersRefused() {
        openGallery();
        view(R.id.ivTempLowTolerance).performClick();
        assertEquals(View.VISIBLE, view(R.id.llTempLowToleranceEdit).getVisibility());
        // 20 is the inclusive upper bound. It causes one write, tLT:20, and the field returns to
        // its view layout.
        assertEquals(1, enter(R.id.etTempLowTolerance, "20"));
        assertEquals("tLT:20", lastWrite());
        assertEquals("20", text(R.id.tvTempLowTolerance));
        assertEquals(View.VISIBLE, view(R.id.llTempLowToleranceView).getVisibility());

        view(R.id.ivTempHighTolerance).performClick();
        // 20.5 is refused with a toast and no write. An empty field also writes nothing and leaves
        // the editor open.
        assertEquals(0, enter(R.id.etTempHighTolerance, "20.5"));
        assertEquals("Please enter value between 0 to 20", ShadowToast.getTextOfLatestToast());
        assertEquals(0, enter(R.id.etTempHighTolerance, ""));
        assertEquals(View.VISIBLE, view(R.id.llTempHighToleranceEdit).getVisibility());
        assertEquals(1, enter(R.id.etTempHighTolerance, "20"));
        assertEquals("tHT:20", lastWrite());
        assertEquals("20", text(R.id.tvTempHighTolerance));
    }

    @Test
    public void machineIdSwitchesAndConfirmedResetAreSent() {
        openGallery();
        view(R.id.ivMachineId).performClick();
        assertEquals(View.VISIBLE, view(R.id.etMachineId).getVisibility());
        enter(R.id.etMachineId, "M-7");
        // The id is sent as machineid:<text> and shown at once.
        assertEquals("machineid:M-7", lastWrite());
        assertEquals("M-7", text(R.id.tvMachineId));

        // Each click toggles the cycle switch and writes its new state: 1 for Continuous and 0 for
        // Single.
        view(R.id.swCycleSelection).performClick();
        idle(0);
        assertEquals("cycleSelection:1", lastWrite());
        assertEquals("Continuous", text(R.id.swCycleSelection));
        view(R.id.swCycleSelection).performClick();
        idle(0);
        assertEquals("cycleSelection:0", lastWrite());
        assertEquals("Single", text(R.id.swCycleSelection));
        view(R.id.swSafeMode).performClick();
        idle(0);
        assertEquals("safeMode:1", lastWrite());

        // Reset needs confirmation. The negative button sends nothing, and the positive button
        // sends resetcount:1.
        int before = machine.writes().size();
        view(R.id.btnResetCount).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(before, machine.writes().size());
        view(R.id.btnResetCount).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("resetcount:1", lastWrite());
    }

    @Test
    public void alarmLineShowsActivePanelWhichOpensTheAlarms() {
        openGallery();
        // Alarm line on service 2, characteristic 1 with six flags. A 1 in the first flag shows
        // the active panel with its message; all zeros bring back the plain alarm entry.
        send(2, 1, "1,0,0,0,0,0");
        assertEquals(View.VISIBLE, view(R.id.rlAlarmActive).getVisibility());
        assertEquals(View.GONE, view(R.id.rlAlarm).getVisibility());
        assertEquals("Stamp Plate Up Feedback Error!", text(R.id.tvAlarmActive));
        send(2, 1, "0,0,0,0,0,0");
        assertEquals(View.VISIBLE, view(R.id.rlAlarm).getVisibility());

        // The alarm entry opens ActivityAlarm, where flags show labels: 0,1,0,1,0,0 shows
        // tvStampPlateDown and tvAirPressure, and 0,0,0,1,0,0 hides tvStampPlateDown again.
        view(R.id.rlAlarm).performClick();
        idle(0);
        assertTrue(screen() instanceof ActivityAlarm);
        send(2, 1, "0,1,0,1,0,0");
        assertEquals(View.VISIBLE, view(R.id.tvStampPlateDown).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tvAirPressure).getVisibility());
        for (int id : new int[]{R.id.tvStampPlateUp, R.id.tvTemperature, R.id.tvFoilBreak, R.id.tvBatchOver}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
        send(2, 1, "0,0,0,1,0,0");
        assertEquals(View.GONE, view(R.id.tvStampPlateDown).getVisibility());
    }

    @Test
    public void alarmsOpenedBeforeFactorySettingsSubscribe() {
        openMachine();
        main.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment_activity_main, new GalleryFragment()).commitNow();
        // Clicks before any idle, so before the gallery's subscriptions run, and ActivityAlarm
        // must still open.
        view(R.id.rlAlarm).performClick();
        idle(1000);
        assertTrue(screen() instanceof ActivityAlarm);
    }

    @Test
    public void ioStatusOfADeviceWithFewerServicesOpens() {
        // With the machine restricted through serveOnly, the I/O status screen must still open and
        // stay shown.
        machine.serveOnly(3);
        openMachine();
        navigate(R.id.navigation_io_status);
        assertTrue(screen() instanceof SlideshowFragment);
    }
}
