/*
 * Stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig (FastBle is not served by any
 * registry here): which devices a scan reports, how long it runs, and whether connections are made
 * with Android's autoConnect (connect as soon as the device is in range).
 */
package com.clj.fastble.scan;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BleScanRuleConfig {

    private UUID[] serviceUuids;
    private String[] deviceNames;
    private String deviceMac;
    private boolean autoConnect;
    /**
     * Fixed here, while FastBle's builder can set it with setScanTimeOut.
     */
    private long scanTimeOut = 10000;

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /** A device passes when it has one of the names, the mac, and advertises one of the services (each rule that is set). */
    public boolean matches(ScanResult result) {
        if (deviceMac != null && !deviceMac.equalsIgnoreCase(result.getDevice().getAddress())) {
            return false;
        }
        if (deviceNames != null && !Arrays.asList(deviceNames).contains(result.getDevice().getName())) {
            return false;
        }
        if (serviceUuids == null) {
            return true;
        }
        ScanRecord record = result.getScanRecord();
        List<ParcelUuid> advertised = record == null ? null : record.getServiceUuids();
        for (UUID uuid : serviceUuids) {
            if (advertised != null && advertised.contains(new ParcelUuid(uuid))) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        /**
         * FastBle's takes a fuzzy flag first, but here names always match exactly.
         */
        public Builder setDeviceName(String... names) {
            config.deviceNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            config.deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.autoConnect = autoConnect;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
