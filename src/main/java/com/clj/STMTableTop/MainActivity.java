/*
 * Hosts the screens for one connected device. It swaps fragments into a single container from the
 * options menu and finishes itself when ObserverManager reports that this device disconnected. The
 * device arrives as an intent extra from DashboardActivity. The GATT service and characteristic
 * fields are plain holders, set and read only through their accessors.
 */
package com.clj.STMTableTop;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.clj.STMTableTop.comm.Observer;
import com.clj.STMTableTop.comm.ObserverManager;
import com.clj.STMTableTop.ui.factorysettingpassword.FactorySettingPasswordFragment;
import com.clj.STMTableTop.ui.home.HomeFragment;
import com.clj.STMTableTop.ui.reports.ReportsFragment;
import com.clj.STMTableTop.ui.settings.SettingsFragment;
import com.clj.STMTableTop.ui.slideshow.SlideshowFragment;
import com.clj.fastble.data.BleDevice;

/** The connected machine's screens; closes when the machine disconnects. */
public class MainActivity extends AppCompatActivity implements Observer {

    /**
     * DashboardActivity writes the BleDevice under this key.
     */
    public static final String KEY_DATA = "key_data";

    private BleDevice bleDevice;
    private BluetoothGattService bluetoothGattService;
    private BluetoothGattCharacteristic characteristic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This is null if the extra is missing, and disConnected checks for that before comparing
        // MACs.
        bleDevice = getIntent().getParcelableExtra(KEY_DATA);
        // The observer is removed in onDestroy; otherwise the static ObserverManager would keep
        // reaching this activity after it is gone.
        ObserverManager.getInstance().addObserver(this);
        // Only on first creation; after recreation the fragment manager restores the shown
        // fragment, which a new Home would replace.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObserverManager.getInstance().deleteObserver(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            show(new HomeFragment());
        } else if (id == R.id.navigation_settings) {
            show(new SettingsFragment());
        } else if (id == R.id.navigation_io_status) {
            show(new SlideshowFragment());
        } else if (id == R.id.navigation_reports) {
            show(new ReportsFragment());
        } else if (id == R.id.navigation_factory_settings) {
            show(new FactorySettingPasswordFragment());
        } else {
            // Unknown ids go to the default handling and leave the title unchanged.
            return super.onOptionsItemSelected(item);
        }
        setTitle(item.getTitle());
        return true;
    }

    private void show(Fragment fragment) {
        // replace is used without addToBackStack, so Back leaves the activity instead of returning
        // to the previous screen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment_activity_main, fragment)
                .commit();
    }

    @Override
    public void disConnected(BleDevice device) {
        // Disconnects of other devices are ignored. Devices are matched by MAC rather than by
        // reference.
        if (device != null && bleDevice != null && device.getMac().equals(bleDevice.getMac())) {
            finish();
        }
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public BluetoothGattService getBluetoothGattService() {
        return bluetoothGattService;
    }

    public void setBluetoothGattService(BluetoothGattService bluetoothGattService) {
        this.bluetoothGattService = bluetoothGattService;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }
}
