/*
 * Stand-in for FastBle's com.clj.fastble.callback.BleWriteCallback (FastBle is not served by any
 * registry here). Called on the main thread; a write goes in one packet, so current = total = 1.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
