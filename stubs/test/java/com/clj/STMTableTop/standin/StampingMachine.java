/*
 * A plain stand-in for the hot-foil stamping machine (a device, which is not rebuilt), on
 * Robolectric's Bluetooth shadows. It advertises, accepts each connection, serves the machine's
 * GATT table in its order, records every write as text and sends the lines that
 * its caller gives. It has no machine logic: it never answers by itself.
 */
package com.clj.STMTableTop.standin;

import static android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ;
import static android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StampingMachine {

    public static final String NAME = "STM-TableTop";
    public static final String MAC = "00:11:22:33:44:55";
    /** The command service (index 4), which the machine advertises. */
    public static final UUID COMMAND_SERVICE = uuid("0000ffe0-0000-1000-8000-00805f9b34fb");

    private static final UUID CLIENT_CONFIG = uuid("00002902-0000-1000-8000-00805f9b34fb");
    private static final int NOTIFY = PROPERTY_NOTIFY;
    private static final int READ = PROPERTY_READ;

    /** Per service: its UUID, then each characteristic's UUID and properties. */
    private static final Object[][] TABLE = {
            {uuid("00001800-0000-1000-8000-00805f9b34fb"), uuid("00002a00-0000-1000-8000-00805f9b34fb"), READ},
            {uuid("00001801-0000-1000-8000-00805f9b34fb"), uuid("00002a05-0000-1000-8000-00805f9b34fb"), PROPERTY_INDICATE},
            {uuid("0000ffa0-0000-1000-8000-00805f9b34fb"),
                    uuid("0000ffa1-0000-1000-8000-00805f9b34fb"), NOTIFY,
                    uuid("0000ffa2-0000-1000-8000-00805f9b34fb"), NOTIFY},
            {uuid("0000ffb0-0000-1000-8000-00805f9b34fb"),
                    uuid("0000ffb1-0000-1000-8000-00805f9b34fb"), NOTIFY,
                    uuid("0000ffb2-0000-1000-8000-00805f9b34fb"), READ,
                    uuid("0000ffb3-0000-1000-8000-00805f9b34fb"), NOTIFY,
                    uuid("0000ffb4-0000-1000-8000-00805f9b34fb"), NOTIFY},
            {COMMAND_SERVICE, uuid("0000ffe1-0000-1000-8000-00805f9b34fb"), PROPERTY_WRITE | NOTIFY},
    };

    private final List<String> writes = new ArrayList<>();
    private int services = TABLE.length;
    private BluetoothGatt gatt;
    private BluetoothGattCallback client;

    /** Switches the phone's Bluetooth on and starts advertising. */
    public StampingMachine() {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(NAME);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -58, System.nanoTime()));
    }

    /** Flags, the command service's UUID and the complete local name, as advertising data. */
    private static byte[] advertisement() {
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(COMMAND_SERVICE.getLeastSignificantBits()).putLong(COMMAND_SERVICE.getMostSignificantBits());
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        data.write(17);
        data.write(0x07);
        data.write(uuid.array(), 0, 16);
        data.write(name.length + 1);
        data.write(0x09);
        data.write(name, 0, name.length);
        return data.toByteArray();
    }

    /** A new connection: serve the table, record the writes, and report the link up. */
    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        for (int s = 0; s < services; s++) {
            BluetoothGattService service = new TableService((UUID) TABLE[s][0], s);
            for (int c = 1; c < TABLE[s].length; c += 2) {
                int properties = (Integer) TABLE[s][c + 1];
                BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                        (UUID) TABLE[s][c], properties, PERMISSION_READ | PERMISSION_WRITE);
                if ((properties & (NOTIFY | PROPERTY_INDICATE)) != 0) {
                    characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, PERMISSION_READ | PERMISSION_WRITE));
                    shadow.allowCharacteristicNotification(characteristic);
                }
                service.addCharacteristic(characteristic);
            }
            shadow.addDiscoverableService(service);
        }
        client = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                client.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                client.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                client.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                writes.add(new String(characteristic.getValue(), StandardCharsets.UTF_8));
                client.onCharacteristicWrite(g, characteristic, status);
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(MAC));
    }

    /** Notifies a line on the table's characteristic, as Android delivers it. */
    public void send(int service, int characteristic, String line) {
        BluetoothGattCharacteristic target = gatt.getServices().get(service).getCharacteristics().get(characteristic);
        byte[] value = line.getBytes(StandardCharsets.UTF_8);
        target.setValue(value);
        client.onCharacteristicChanged(gatt, target, value);
    }

    /** From the next connection on, serves only the table's first services, as another device would. */
    public void serveOnly(int count) {
        services = count;
    }

    /** The machine drops the link. */
    public void disconnect() {
        shadowOf(gatt).notifyDisconnection(MAC);
    }

    /** Every write received, as text, oldest first. */
    public List<String> writes() {
        return writes;
    }

    private static UUID uuid(String text) {
        return UUID.fromString(text);
    }

    /**
     * Robolectric keeps discoverable services in a HashSet; a hash equal to the table index keeps
     * the discovered list in the table's order, as a real GATT server's handle order does.
     */
    private static final class TableService extends BluetoothGattService {
        private final int index;

        TableService(UUID uuid, int index) {
            super(uuid, SERVICE_TYPE_PRIMARY);
            this.index = index;
        }

        @Override
        public int hashCode() {
            return index;
        }
    }
}
