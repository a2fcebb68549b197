/*
 * Shows live machine status from a Bluetooth Low Energy device held by MainActivity, using the
 * FastBle library. When the view is created, init binds the indicator views, subscribes to
 * notifications on the first characteristic of the device's fourth GATT service, and then writes
 * one fixed command string. Each notification is decoded as comma-separated UTF-8 text, and its
 * first ten fields switch pairs of views between an active look (green, orange or a text view) and
 * an inactive one (gray or a dash). The service and characteristic stored in MainActivity are
 * shared state: both BLE paths set them and read them back before use.
 */
package com.clj.STMTableTop.ui.slideshow;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.clj.STMTableTop.MainActivity;
import com.clj.STMTableTop.R;
import com.clj.STMTableTop.databinding.FragmentSlideshowBinding;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class SlideshowFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag for every message below; the messages are prefixed with "devlog" or "devlogwrite".
     */
    private static final String TAG = "DATA";
    private FragmentSlideshowBinding binding;
    private SlideshowViewModel slideshowViewModel;
    /**
     * doGetArdinoData fills these with the device's GATT services and the chosen service's
     * characteristics; only service index 3 and characteristic index 0 are read back.
     */
    ArrayList<Object> serviceList;
    ArrayList<Object> characteristicList;
    /**
     * Each status is shown by a pair of views, and after a notification is handled exactly one
     * view of each pair is visible.
     */
    View vEmergencyStopGreen, vEmergencyStopGray, vLeftStartPBGreen, vLeftStartPBGray, vRightStartPBGreen, vRightStartPBGray,
            vStamHeadUpGreen, vStamHeadUpGray, vStamHeadDownGreen, vStamHeadDownGray, vStampCylinderDownOrange, vStampCylinderDownGray,
            vFoilMotorONOrange, vFoilMotorONGray, vHeaterGray, vHeaterOrange;
    /**
     * Latest fields parsed from a notification, kept as raw strings and compared with "1".
     */
    String emergencystop, leftstartpb, rightstartpb, stamheadup, stamheaddown, stampcylinder,
            foilmotoron, stampHeadUp, temperature, heater , cycleStatus,productionCount, stampingTemp;
    TextView tvStampHeadUp, tvTemperature, tvStampHeadUpDash, tvTemperatureDash;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The fragment, not the activity, is the owner here, so this view model is scoped to this
        // fragment alone.
        slideshowViewModel = new ViewModelProvider(this).get(SlideshowViewModel.class);

        // View binding inflates the layout, but init still looks up the views by id.
        binding = FragmentSlideshowBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        init(root);

        return root;
    }


    /**
     * Order matters: doGetArdinoData stores service 3 and its first characteristic in MainActivity
     * and subscribes, then writeCommand replaces that stored selection before writing; every
     * getActivity() cast here expects the host to be MainActivity with a device set.
     */
    private void init(View v) {
        serviceList = new ArrayList<>();
        characteristicList = new ArrayList<>();

        vEmergencyStopGreen = v.findViewById(R.id.vEmergencyStopGreen);
        vEmergencyStopGray = v.findViewById(R.id.vEmergencyStopGray);
        vLeftStartPBGreen = v.findViewById(R.id.vLeftStartPBGreen);
        vLeftStartPBGray = v.findViewById(R.id.vLeftStartPBGray);
        vRightStartPBGreen = v.findViewById(R.id.vRightStartPBGreen);
        vRightStartPBGray = v.findViewById(R.id.vRightStartPBGray);
        vStamHeadUpGreen = v.findViewById(R.id.vStamHeadUpGreen);
        vStamHeadUpGray = v.findViewById(R.id.vStamHeadUpGray);
        vStamHeadDownGreen = v.findViewById(R.id.vStamHeadDownGreen);
        vStamHeadDownGray = v.findViewById(R.id.vStamHeadDownGray);
        vStampCylinderDownOrange = v.findViewById(R.id.vStampCylinderDownOrange);
        vStampCylinderDownGray = v.findViewById(R.id.vStampCylinderDownGray);
        vFoilMotorONOrange = v.findViewById(R.id.vFoilMotorONOrange);
        vFoilMotorONGray = v.findViewById(R.id.vFoilMotorONGray);
        tvStampHeadUp = v.findViewById(R.id.tvStampHeadUp);
        tvTemperature = v.findViewById(R.id.tvTemperature);
        tvStampHeadUpDash = v.findViewById(R.id.tvStampHeadUpDash);
        tvTemperatureDash = v.findViewById(R.id.tvTemperatureDash);
        vHeaterOrange = v.findViewById(R.id.vHeaterOrange);
        vHeaterGray = v.findViewById(R.id.vHeaterGray);
        doGetArdinoData();

        // command must be assigned before writeCommand, which sends its bytes without change.
        command = "hfch:0";
        writeCommand();
    }

    private void doGetArdinoData() {
        // The lists are rebuilt on every call so services from an earlier call do not accumulate.
        serviceList = new ArrayList<>();
        characteristicList = new ArrayList<>();
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        bleDevice.getName();
        bleDevice.getMac();

        // If service discovery has not filled this connection's list, the size check below ends
        // the method with no subscription.
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);

        for (BluetoothGattService service : gatt.getServices()) {
            serviceList.add(service);
        }
        // Index 3 is read next, so a device with fewer than four services, for example two,
        // returns here without subscribing.
        if (serviceList.size() < 4) {
            return;
        }
        // Every pass stores the same element, service index 3, so that service becomes the shared
        // selection in MainActivity.
        for (int i = 0; i < serviceList.size(); i++) {
            ((MainActivity) getActivity()).setBluetoothGattService((BluetoothGattService) serviceList.get(3));
        }

        BluetoothGattService service = ((MainActivity) getActivity()).getBluetoothGattService();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            characteristicList.add(characteristic);
        }
        // Stores the service's first characteristic as the shared selection and logs the
        // characteristic count on each pass; an empty list stores nothing here.
        for (int i = 0; i < characteristicList.size(); i++) {
            Log.d(TAG, "devlog" + characteristicList.size());
            ((MainActivity) getActivity()).setCharacteristic((BluetoothGattCharacteristic) characteristicList.get(0));
        }

        BluetoothGattCharacteristic characteristic = ((MainActivity) getActivity()).getCharacteristic();
        // Notifications are enabled on the stored characteristic, addressed by its service's UUID
        // string and its own UUID string.
        BleManager.getInstance().notify(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {

                    // Each callback body is posted through this fragment's runOnUiThread, so it
                    // runs on the main thread or is dropped once the fragment is detached.
                    @Override
                    public void onNotifySuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "devlog" + "notify success");
                            }

                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "devlog" + exception.toString());
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "devlog" + HexUtil.formatHexString(data));
                                // The bytes are rendered as hex text and then parsed back by
                                // hexStringToByteArray, two hex digits per byte, before being read
                                // as UTF-8.
                                String hex = HexUtil.formatHexString(data);
                                byte[] decodeData = hexStringToByteArray(hex);
                                String st = new String(decodeData, StandardCharsets.UTF_8);
                                // Splitting on commas does no trimming; for example
                                // "1,0,1,0,0,1,0,1,0,1" gives ten strings at indexes 0 to 9.
                                ArrayList<String> inputArduinoList = new ArrayList<String>(Arrays.asList(st.split(",")));
                                Log.d(TAG, "devlog" + inputArduinoList);
                                // A packet with fewer than ten fields leaves every view as it was;
                                // fields after index 9 are ignored.
                                if (inputArduinoList.size() < 10) {
                                    return;
                                }
                                // Each pass assigns the same ten fields by fixed index, so
                                // afterwards the variables hold fields 0 to 9 of this packet.
                                for (int i = 0; i < inputArduinoList.size(); i++) {
                                    emergencystop = inputArduinoList.get(0);
                                    leftstartpb = inputArduinoList.get(1);
                                    rightstartpb = inputArduinoList.get(2);
                                    stamheadup = inputArduinoList.get(3);
                                    stamheaddown = inputArduinoList.get(4);
                                    stampcylinder = inputArduinoList.get(5);
                                    foilmotoron = inputArduinoList.get(6);
                                    stampHeadUp = inputArduinoList.get(7);
                                    temperature = inputArduinoList.get(8);
                                    heater = inputArduinoList.get(9);
                                }

                                // Only the exact string "1" counts as active; "0", an empty field
                                // or one with trailing whitespace such as "1\r" shows gray. In the
                                // sample above, field 0 is "1", so emergency stop shows green.
                                if (emergencystop.equals("1")) {
                                    vEmergencyStopGray.setVisibility(View.GONE);
                                    vEmergencyStopGreen.setVisibility(View.VISIBLE);
                                } else {
                                    vEmergencyStopGray.setVisibility(View.VISIBLE);
                                    vEmergencyStopGreen.setVisibility(View.GONE);
                                }
                                if (leftstartpb.equals("1")) {
                                    vLeftStartPBGray.setVisibility(View.GONE);
                                    vLeftStartPBGreen.setVisibility(View.VISIBLE);
                                } else {
                                    vLeftStartPBGray.setVisibility(View.VISIBLE);
                                    vLeftStartPBGreen.setVisibility(View.GONE);
                                }
                                if (rightstartpb.equals("1")) {
                                    vRightStartPBGray.setVisibility(View.GONE);
                                    vRightStartPBGreen.setVisibility(View.VISIBLE);
                                } else {
                                    vRightStartPBGray.setVisibility(View.VISIBLE);
                                    vRightStartPBGreen.setVisibility(View.GONE);
                                }
                                if (stamheadup.equals("1")) {
                                    vStamHeadUpGray.setVisibility(View.GONE);
                                    vStamHeadUpGreen.setVisibility(View.VISIBLE);
                                } else {
                                    vStamHeadUpGray.setVisibility(View.VISIBLE);
                                    vStamHeadUpGreen.setVisibility(View.GONE);
                                }
                                if (stamheaddown.equals("1")) {
                                    vStamHeadDownGray.setVisibility(View.GONE);
                                    vStamHeadDownGreen.setVisibility(View.VISIBLE);
                                } else {
                                    vStamHeadDownGray.setVisibility(View.VISIBLE);
                                    vStamHeadDownGreen.setVisibility(View.GONE);
                                }
                                // Stamp cylinder, foil motor and heater use an orange view rather
                                // than green for their active state.
                                if (stampcylinder.equals("1")) {
                                    vStampCylinderDownGray.setVisibility(View.GONE);
                                    vStampCylinderDownOrange.setVisibility(View.VISIBLE);
                                } else {
                                    vStampCylinderDownGray.setVisibility(View.VISIBLE);
                                    vStampCylinderDownOrange.setVisibility(View.GONE);
                                }
                                if (foilmotoron.equals("1")) {
                                    vFoilMotorONGray.setVisibility(View.GONE);
                                    vFoilMotorONOrange.setVisibility(View.VISIBLE);
                                } else {
                                    vFoilMotorONGray.setVisibility(View.VISIBLE);
                                    vFoilMotorONOrange.setVisibility(View.GONE);
                                }
                                if (heater.equals("1")) {
                                    vHeaterGray.setVisibility(View.GONE);
                                    vHeaterOrange.setVisibility(View.VISIBLE);
                                } else {
                                    vHeaterGray.setVisibility(View.VISIBLE);
                                    vHeaterOrange.setVisibility(View.GONE);
                                }
                                // Fields 7 and 8 only choose between a text view and its dash
                                // placeholder, and the field value is never written into either;
                                // in the sample, field 7 "1" shows tvStampHeadUp and field 8 "0"
                                // shows the temperature dash.
                                if (stampHeadUp.equals("1")) {
                                    tvStampHeadUpDash.setVisibility(View.GONE);
                                    tvStampHeadUp.setVisibility(View.VISIBLE);
                                } else {
                                    tvStampHeadUpDash.setVisibility(View.VISIBLE);
                                    tvStampHeadUp.setVisibility(View.GONE);
                                }
                                if (temperature.equals("1")) {
                                    tvTemperatureDash.setVisibility(View.GONE);
                                    tvTemperature.setVisibility(View.VISIBLE);
                                } else {
                                    tvTemperatureDash.setVisibility(View.VISIBLE);
                                    tvTemperature.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding once the view is destroyed stops the fragment from holding the old
        // view tree.
        binding = null;
    }

    /**
     * Posts to the activity's main thread only while the fragment is added and has an activity;
     * otherwise the runnable is dropped, so BLE callbacks that arrive after detach do nothing.
     */
    private void runOnUiThread(Runnable runnable) {
        if (isAdded() && getActivity() != null)
            getActivity().runOnUiThread(runnable);
    }

    /**
     * Each pair of characters becomes one byte, the high digit shifted left 4 plus the low digit,
     * so "4a" gives 4*16+10 = 74. The output holds len / 2 bytes; an odd length makes charAt(i +
     * 1) throw on the last pair, and a non-hex character adds Character.digit's -1.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Bytes sent by the next writeCommand call; init sets it just before calling it.
     */
    String command;

    @Override
    public void onClick(View view) {
    }

    /**
     * Picks its target differently from doGetArdinoData: each loop stores every item in turn, so
     * the last service and then its last characteristic stay stored in MainActivity. With services
     * A, B, C, where C has characteristics x and y, the write goes to y.
     */
    private void writeCommand() {
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        bleDevice.getName();
        bleDevice.getMac();
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);

        for (BluetoothGattService service : gatt.getServices()) {
            ((MainActivity) getActivity()).setBluetoothGattService(service);
            Log.d(TAG, "devlogwrite" + service);
        }
        BluetoothGattService service = ((MainActivity) getActivity()).getBluetoothGattService();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            ((MainActivity) getActivity()).setCharacteristic(characteristic);
            Log.d(TAG, "devlogwrite" + characteristic);
        }
        BluetoothGattCharacteristic characteristic = ((MainActivity) getActivity()).getCharacteristic();
        // command.getBytes() encodes with the platform default charset; both callbacks post empty
        // bodies, so success and failure show nothing.
        BleManager.getInstance().write(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                command.getBytes(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });
    }

    /**
     * Appends one line and, once the text is taller than the view, scrolls so the newest line sits
     * at the bottom: 12 lines of 40 px give an offset of 480, so a 400 px view scrolls to y = 80.
     */
    private void addText(TextView textView, String content) {
        textView.append(content);
        textView.append("\n");
        int offset = textView.getLineCount() * textView.getLineHeight();
        if (offset > textView.getHeight()) {
            textView.scrollTo(0, offset - textView.getHeight());
        }
    }

}
