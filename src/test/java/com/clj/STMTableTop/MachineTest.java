/*
 * Each test gets a new StampingMachine and a DashboardActivity already set up with the Bluetooth
 * and location permissions granted. Tests that call openMachine also get MainActivity, and the
 * helpers read its views, the machine's writes and the looper clock. After each test, close ends
 * whichever activities were built.
 */
package com.clj.STMTableTop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.clj.STMTableTop.standin.StampingMachine;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Shared start of the machine tests: behind the password (DashboardActivity), the stand-in
 * machine advertises; openMachine() scans, connects it and opens MainActivity on it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MachineTest {

    protected StampingMachine machine;
    protected ActivityController<DashboardActivity> dashboard;
    protected ActivityController<MainActivity> main;

    @Before
    public void startDashboard() {
        machine = new StampingMachine();
        // The permissions are granted before the dashboard is built, so its scan runs with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION);
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
    }

    @After
    public void close() {
        // main stays null in a test that never calls openMachine.
        if (main != null) {
            main.close();
        }
        dashboard.close();
    }

    protected void scan() {
        dashboard.get().findViewById(R.id.btn_scan).performClick();
        idle(0);
    }

    /** The device list's row at position, as the list shows it now. */
    protected View row(int position) {
        ListView list = dashboard.get().findViewById(R.id.list_device);
        // Builds a fresh row view with no view to reuse, so it reflects the row's current state;
        // openMachine calls this again after connect because the row changes.
        return list.getAdapter().getView(position, null, list);
    }

    protected MainActivity openMachine() {
        scan();
        row(0).findViewById(R.id.btn_connect).performClick();
        // The connect callbacks are posted to the main looper, so they must run before the detail
        // button is pressed; its started intent is then captured and used to build MainActivity.
        idle(0);
        row(0).findViewById(R.id.btn_detail).performClick();
        Intent intent = shadowOf(dashboard.get()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(1000); // Home subscribes after 500 ms
        return main.get();
    }

    protected View view(int id) {
        return main.get().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected Fragment screen() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    protected void navigate(int menuId) {
        shadowOf(main.get()).clickMenuItem(menuId);
        idle(1000); // the screens subscribe within 1 s
    }

    protected String lastWrite() {
        // Throws IndexOutOfBoundsException if the machine has recorded no write yet.
        return machine.writes().get(machine.writes().size() - 1);
    }

    protected static void idle(long millis) {
        // Advances the main looper's virtual clock by millis and runs every task due within it;
        // the wall clock does not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
