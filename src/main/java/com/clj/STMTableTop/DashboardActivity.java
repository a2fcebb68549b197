/*
 * Lets the user scan for BLE devices, list them, connect or disconnect each one, and open a
 * connected one in MainActivity. A scan first passes a permission check, either in
 * checkPermissionsAndScan or in onRequestPermissionsResult once the user answers. startScan then
 * builds a BleScanRuleConfig from the settings fields and feeds each found device into the
 * DeviceAdapter. The adapter's row buttons call back into onConnect, onDisConnect and onDetail.
 * Connection callbacks redraw the list, and a disconnect is broadcast through ObserverManager so
 * that an open MainActivity can close.
 */
package com.clj.STMTableTop;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.clj.STMTableTop.adapter.DeviceAdapter;
import com.clj.STMTableTop.comm.ObserverManager;
import com.clj.STMTableTop.databinding.DashboardActivityBinding;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Scans for the machine (filtered by name, mac and service UUID), connects and opens it. */
public class DashboardActivity extends AppCompatActivity implements DeviceAdapter.OnDeviceClickListener {

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult; results of any
     * other request are ignored.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 2;

    private DashboardActivityBinding binding;
    private DeviceAdapter deviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DashboardActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        // BleManager must be initialised before any scan or connect reaches it, and it is given
        // the Application context rather than this activity.
        BleManager.getInstance().init(getApplication());

        // The activity is both the adapter's context and its click listener, so every row button
        // lands in onConnect, onDisConnect or onDetail below.
        deviceAdapter = new DeviceAdapter(this, this);
        binding.listDevice.setAdapter(deviceAdapter);
        // The settings label toggles the filter panel between VISIBLE and GONE; the filter fields
        // are read only when a scan starts.
        binding.txtSetting.setOnClickListener(v -> binding.layoutSetting.setVisibility(
                binding.layoutSetting.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.btnScan.setOnClickListener(v -> checkPermissionsAndScan());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleManager.getInstance().disconnectAllDevice();
    }

    private void checkPermissionsAndScan() {
        // aapt here cannot mark BLUETOOTH_SCAN neverForLocation, so scans need the location permission too
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // Only permissions not yet granted are requested. If none are missing, the scan starts at
        // once.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            startScan();
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is skipped, since Android can deliver one when the request is
        // interrupted.
        if (requestCode != REQUEST_CODE_PERMISSIONS || grantResults.length == 0) {
            return;
        }
        // A single denial aborts with a toast, so the scan runs only when every requested
        // permission was granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Bluetooth permission is needed to scan", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        startScan();
    }

    private void startScan() {
        // Null means no service filter; an empty UUID field keeps it null because split returns
        // null.
        UUID[] serviceUuids = null;
        String[] uuids = split(binding.etUuid);
        if (uuids != null) {
            serviceUuids = new UUID[uuids.length];
            // Any malformed entry aborts before the list is cleared. For example, "1234" is not in
            // the 8-4-4-4-12 form UUID.fromString expects, so no rule is set and the earlier
            // results stay listed.
            try {
                for (int i = 0; i < uuids.length; i++) {
                    serviceUuids[i] = UUID.fromString(uuids[i]);
                }
            } catch (IllegalArgumentException e) {
                Toast.makeText(this, "Invalid service UUID", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // An empty MAC field becomes null, which means no MAC filter.
        String mac = binding.etMac.getText().toString().trim();
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)
                .setDeviceName(split(binding.etName))
                .setDeviceMac(mac.isEmpty() ? null : mac)
                .setAutoConnect(binding.swAuto.isChecked())
                .build());

        // Only unconnected devices are dropped, so a connected device stays listed across rescans.
        deviceAdapter.clearScanDevice();
        binding.imgLoading.setVisibility(View.VISIBLE);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice bleDevice) {
                // Each result is added, or replaced by MAC, as it arrives, so the list fills
                // during the scan.
                deviceAdapter.addDevice(bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                binding.imgLoading.setVisibility(View.INVISIBLE);
            }
        });
    }

    /** The field's comma-separated entries, or null when it is empty. */
    private static String[] split(EditText field) {
        String text = field.getText().toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        // Splits on commas and trims each piece, so "A, B" gives {"A", "B"}. Empty inner pieces,
        // as in "a,,b", stay as empty strings.
        String[] parts = text.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    @Override
    public void onConnect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                // The redraw reads BleManager.isConnected again, so the row shows its Connect
                // button.
                deviceAdapter.notifyDataSetChanged();
                Toast.makeText(DashboardActivity.this, "Connection failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // addDevice replaces the entry with the same MAC, and its redraw switches the row
                // to Disconnect and Detail.
                deviceAdapter.addDevice(device);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // The row returns to its idle layout. The broadcast lets a MainActivity showing
                // this device finish.
                deviceAdapter.notifyDataSetChanged();
                ObserverManager.getInstance().notifyObserver(device);
            }
        });
    }

    @Override
    public void onDisConnect(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    @Override
    public void onDetail(BleDevice bleDevice) {
        // MainActivity reads the device back with getParcelableExtra under the same key, so
        // BleDevice has to travel as a Parcelable.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.KEY_DATA, bleDevice);
        startActivity(intent);
    }
}
