/*
 * Stand-in for FastBle's com.clj.fastble.BleManager (FastBle is not served by any registry here):
 * a small working replacement on android.bluetooth with only the members this app calls. It scans
 * with BluetoothLeScanner, connects with connectGatt and discoverServices, subscribes with
 * setCharacteristicNotification and the client configuration descriptor, and writes with
 * writeCharacteristic. Every callback reaches the app on the main thread.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    /** Scans for the scan rule's time, reporting each matching device once. */
    public void scan(final BleScanCallback callback) {
        final BleScanRuleConfig rule = scanRule;
        final List<BleDevice> found = new ArrayList<>();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        final BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // Without a scanner, this stub posts onScanFinished with an empty list, whereas FastBle
        // calls onScanStarted(false); this stub never calls onScanStarted, even when a scan does
        // start.
        if (scanner == null) { // no Bluetooth, or it is off
            post(() -> callback.onScanFinished(found));
            return;
        }
        final ScanCallback scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (!rule.matches(result)) {
                    return;
                }
                for (BleDevice device : found) {
                    if (device.getMac().equals(result.getDevice().getAddress())) {
                        return;
                    }
                }
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                found.add(device);
                post(() -> callback.onScanning(device));
            }
        };
        scanner.startScan(scanCallback);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            scanner.stopScan(scanCallback);
            callback.onScanFinished(found);
        }, rule.getScanTimeOut());
    }

    /**
     * FastBle's connect calls onStartConnect and returns the BluetoothGatt; this stub returns
     * nothing and never calls onStartConnect.
     */
    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        connection.gatt = bleDevice.getDevice().connectGatt(context, scanRule.isAutoConnect(), connection);
    }

    public void disconnect(BleDevice bleDevice) {
        Connection connection = connections.remove(bleDevice.getMac());
        if (connection != null) {
            connection.activeDisconnect = true;
            connection.gatt.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(connections.values())) {
            disconnect(connection.bleDevice);
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getMac());
        return connection != null && connection.connected;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getMac());
        return connection == null ? null : connection.gatt;
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.find(uuidService, uuidNotify);
        if (characteristic == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            post(() -> callback.onNotifyFailure(new BleException(BluetoothGatt.GATT_FAILURE, "this characteristic does not notify")));
            return;
        }
        connection.notifyCallbacks.put(characteristic, callback);
        BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (config == null) {
            post(callback::onNotifySuccess);
            return;
        }
        // onDescriptorWrite reports the outcome
        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!connection.gatt.writeDescriptor(config)) {
            connection.notifyCallbacks.remove(characteristic);
            post(() -> callback.onNotifyFailure(new BleException(BluetoothGatt.GATT_FAILURE, "descriptor write was refused")));
        }
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        Connection connection = connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.find(uuidService, uuidWrite);
        if (characteristic == null) {
            post(() -> callback.onWriteFailure(new BleException(BluetoothGatt.GATT_FAILURE, "no such characteristic")));
            return;
        }
        // onCharacteristicWrite reports the outcome
        connection.writeCallbacks.put(characteristic, callback);
        // FastBle splits data longer than 20 bytes into packets by default and reports each
        // through onWriteSuccess(current, total, packet); this stub writes the whole array at
        // once, so onWriteSuccess always receives 1 of 1.
        characteristic.setValue(data);
        if (!connection.gatt.writeCharacteristic(characteristic)) {
            connection.writeCallbacks.remove(characteristic);
            post(() -> callback.onWriteFailure(new BleException(BluetoothGatt.GATT_FAILURE, "write was refused")));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** One device's GATT connection and the callbacks registered on it. */
    private final class Connection extends BluetoothGattCallback {

        final BleDevice bleDevice;
        final BleGattCallback callback;
        final Map<BluetoothGattCharacteristic, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<BluetoothGattCharacteristic, BleWriteCallback> writeCallbacks = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        BluetoothGattCharacteristic find(String uuidService, String uuidCharacteristic) {
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        }

        /** Ends this connection: a drop once connected, else a failed connect. */
        void end(BluetoothGatt gatt, int status) {
            if (connections.get(bleDevice.getMac()) == this) {
                connections.remove(bleDevice.getMac());
            }
            gatt.close();
            if (connected) {
                connected = false;
                callback.onDisConnected(activeDisconnect, bleDevice, gatt, status);
            } else {
                callback.onConnectFail(bleDevice, new BleException(status, "connection failed"));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!gatt.discoverServices()) {
                        end(gatt, BluetoothGatt.GATT_FAILURE);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    end(gatt, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnectSuccess(bleDevice, gatt, status);
                } else {
                    end(gatt, status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BleNotifyCallback notifyCallback = notifyCallbacks.get(characteristic);
            byte[] value = characteristic.getValue();
            if (notifyCallback != null) {
                post(() -> notifyCallback.onCharacteristicChanged(value));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleWriteCallback writeCallback = writeCallbacks.remove(characteristic);
            byte[] value = characteristic.getValue();
            if (writeCallback == null) {
                return;
            }
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    writeCallback.onWriteSuccess(1, 1, value);
                } else {
                    writeCallback.onWriteFailure(new BleException(status, "write failed"));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BleNotifyCallback notifyCallback = notifyCallbacks.get(descriptor.getCharacteristic());
            if (notifyCallback == null) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                notifyCallbacks.remove(descriptor.getCharacteristic());
            }
            post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    notifyCallback.onNotifySuccess();
                } else {
                    notifyCallback.onNotifyFailure(new BleException(status, "subscription failed"));
                }
            });
        }
    }
}
