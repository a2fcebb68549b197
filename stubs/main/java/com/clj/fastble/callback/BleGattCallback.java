/*
 * Stand-in for FastBle's com.clj.fastble.callback.BleGattCallback (FastBle is not served by any
 * registry here). Called on the main thread.
 */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * Lacks FastBle's onStartConnect callback.
 */
public abstract class BleGattCallback {

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /** Connected and the services are discovered. */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /** isActiveDisConnected: the app asked for the disconnect. */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
