/*
 * Callback that an observer implements to receive a disconnected BleDevice.
 */
package com.clj.STMTableTop.comm;

import com.clj.fastble.data.BleDevice;

public interface Observer {

    void disConnected(BleDevice bleDevice);

}
