/*
 * Stand-in for FastBle's com.clj.fastble.exception.BleException (FastBle is not served by any
 * registry here): why a Bluetooth operation failed.
 */
package com.clj.fastble.exception;

/**
 * Lacks FastBle's getCode and getDescription.
 */
public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "' }";
    }
}
