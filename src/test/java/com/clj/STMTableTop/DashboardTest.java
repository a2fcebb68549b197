/*
 * Drives DashboardActivity against StampingMachine through the MachineTest helpers. A scan lists
 * the machine, and connecting switches its row to the connected layout. Detail opens MainActivity
 * for that device. Permissions are requested before any scan, and the filter fields include or
 * exclude the machine.
 */
package com.clj.STMTableTop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.clj.STMTableTop.standin.StampingMachine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DashboardTest extends MachineTest {

    /**
     * Counts rows through the adapter, not the ListView children that happen to be drawn.
     */
    private int listed() {
        return ((ListView) dashboard.get().findViewById(R.id.list_device)).getAdapter().getCount();
    }

    @Test
    public void scanListsTheMachineAndDetailOpensItConnected() {
        View loading = dashboard.get().findViewById(R.id.img_loading);
        scan();
        // Right after scan() the indicator is still visible; it is expected to be hidden only
        // after idle(10000), when onScanFinished has run.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(1, listed());
        assertEquals(StampingMachine.NAME, ((TextView) row(0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals(StampingMachine.MAC, ((TextView) row(0).findViewById(R.id.txt_mac)).getText().toString());
        // The RSSI is shown as plain text, taken from BleDevice.getRssi.
        assertEquals("-58", ((TextView) row(0).findViewById(R.id.txt_rssi)).getText().toString());
        idle(10000);
        assertEquals(View.INVISIBLE, loading.getVisibility());

        assertEquals(View.GONE, row(0).findViewById(R.id.layout_connected).getVisibility());
        // Connect goes through the adapter's listener to onConnect. On success, addDevice redraws
        // this row with the connected layout.
        row(0).findViewById(R.id.btn_connect).performClick();
        idle(0);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.layout_connected).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.layout_idle).getVisibility());

        MainActivity activity = openMachine();
        assertEquals(StampingMachine.MAC, activity.getBleDevice().getMac());
    }

    @Test
    public void scanAsksForBluetoothPermissionsFirst() {
        String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        scan();
        // With every permission denied, scan() only raises the request, so nothing is listed.
        assertEquals(0, listed());
        // All three permissions are expected in the order checkPermissionsAndScan builds them for
        // SDK level S and above.
        assertArrayEquals(permissions, shadowOf(dashboard.get()).getLastRequestedPermission().requestedPermissions);

        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The result is delivered directly with the activity's own request code; the all-granted
        // array lets startScan run.
        dashboard.get().onRequestPermissionsResult(
                shadowOf(dashboard.get()).getLastRequestedPermission().requestCode, permissions, granted);
        idle(0);
        assertEquals(1, listed());
    }

    @Test
    public void filtersNarrowTheScan() {
        View settings = dashboard.get().findViewById(R.id.layout_setting);
        dashboard.get().findViewById(R.id.txt_setting).performClick();
        assertEquals(View.VISIBLE, settings.getVisibility());
        EditText name = dashboard.get().findViewById(R.id.et_name);
        EditText uuid = dashboard.get().findViewById(R.id.et_uuid);
        EditText mac = dashboard.get().findViewById(R.id.et_mac);

        // No advertised name matches "Other", so no row appears.
        name.setText("Other");
        scan();
        assertEquals(0, listed());

        // Names are split and trimmed, so the second entry matches. The UUID and the lowercase MAC
        // still list the machine.
        name.setText("Other, " + StampingMachine.NAME);
        uuid.setText(StampingMachine.COMMAND_SERVICE.toString());
        mac.setText(StampingMachine.MAC.toLowerCase());
        scan();
        assertEquals(1, listed());

        // A service UUID the machine does not offer excludes it, even though the name and MAC
        // match.
        uuid.setText("0000abcd-0000-1000-8000-00805f9b34fb");
        scan();
        assertEquals(0, listed());

        uuid.setText("");
        // With the UUID filter cleared, a different MAC alone is enough to exclude the machine.
        mac.setText("00:11:22:33:44:66");
        scan();
        assertEquals(0, listed());

        dashboard.get().findViewById(R.id.txt_setting).performClick();
        assertEquals(View.GONE, settings.getVisibility());
    }

    @Test
    public void disconnectShowsConnectAgain() {
        scan();
        row(0).findViewById(R.id.btn_connect).performClick();
        idle(0);
        // Disconnect goes through onDisConnect; the idle layout returns once the onDisConnected
        // callback redraws the list.
        row(0).findViewById(R.id.btn_disconnect).performClick();
        idle(0);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.layout_idle).getVisibility());
    }
}
