/*
 * Stand-in for FastBle's com.clj.fastble.utils.HexUtil (FastBle is not served by any registry here).
 */
package com.clj.fastble.utils;

public class HexUtil {

    /** Lower-case hex, two digits a byte. */
    public static String formatHexString(byte[] data) {
        // Null throws and empty data gives an empty string, while FastBle's returns null for both.
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
