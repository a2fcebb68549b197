/*
 * Stand-in for FastBle's com.clj.fastble.callback.BleScanCallback (FastBle is not served by any
 * registry here). Called on the main thread.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Lacks FastBle's onScanStarted callback.
 */
public abstract class BleScanCallback {

    /** A device that passes the scan rule, once per device. */
    public abstract void onScanning(BleDevice bleDevice);

    /** The scan timed out (or could not start): every device that was found. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
