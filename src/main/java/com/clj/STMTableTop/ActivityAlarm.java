/*
 * Shows or hides six alarm labels according to notifications from a connected BLE device. When the
 * view is built, init binds the labels and calls doGetArdinoData. That method takes the device
 * from the hosting MainActivity, picks the third GATT service and its second characteristic,
 * stores both back on the activity, and subscribes to notifications on that characteristic through
 * BleManager. Each notification is decoded to text on the UI thread and split on commas, and each
 * of the first six fields toggles one label. The code relies on the host being a MainActivity and
 * on getBluetoothGatt returning a GATT with its services listed.
 */
package com.clj.STMTableTop;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.clj.STMTableTop.operation.CharacteristicOperationFragment;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class ActivityAlarm extends Fragment {
    private static final String TAG = "DATA";

    /**
     * Rebuilt on every call to doGetArdinoData; they hold the device's services and the chosen
     * service's characteristics in discovery order.
     */
    ArrayList<Object> serviceList;
    ArrayList<Object> characteristicList;

    /**
     * Text of the six most recent alarm flags, in payload order, overwritten by each notification.
     */
    String alstampPlateUp,alstampPlateDown,altemperature,alairPressure,alfoilBreak,albatchOver;

    ImageView ivBack;
    TextView tvStampPlateUp,tvStampPlateDown,tvTemperature,tvAirPressure,tvFoilBreak,tvBatchOver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The labels must be bound before doGetArdinoData runs, because notifications write to
        // them.
        View v = inflater.inflate(R.layout.activity_alarm, container, false);
        init(v);
        return v;
    }

    private void init(View v) {
        serviceList = new ArrayList<>();
        characteristicList = new ArrayList<>();

        tvStampPlateUp = v.findViewById(R.id.tvStampPlateUp);
        tvStampPlateDown = v.findViewById(R.id.tvStampPlateDown);
        tvTemperature = v.findViewById(R.id.tvTemperature);
        tvAirPressure = v.findViewById(R.id.tvAirPressure);
        tvFoilBreak = v.findViewById(R.id.tvFoilBreak);
        tvBatchOver = v.findViewById(R.id.tvBatchOver);

        doGetArdinoData();
    }

    private void doGetArdinoData() {

        serviceList = new ArrayList<>();
        characteristicList = new ArrayList<>();

        // The cast fails with ClassCastException if the fragment is hosted by any other activity
        // type.
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        bleDevice.getName();
        bleDevice.getMac();
        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);


        for (BluetoothGattService service : gatt.getServices()) {
            serviceList.add(service);
        }
        // Index 2 is read below, so fewer than three services ends setup here with no subscription
        // and all labels left as laid out.
        if (serviceList.size() < 3) {
            return;
        }
        // Every pass stores the same element, so the stored service is always the third one in
        // discovery order.
        for (int i = 0; i < serviceList.size(); i++) {
            ((MainActivity) getActivity()).setBluetoothGattService((BluetoothGattService) serviceList.get(2));
        }

        BluetoothGattService service = ((MainActivity) getActivity()).getBluetoothGattService();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            characteristicList.add(characteristic);
        }
        // As with the service, every pass stores index 1, so the second characteristic is chosen
        // and a list of one entry would throw on get(1).
        for (int i = 0; i < characteristicList.size(); i++) {
            Log.d(TAG, "quinn" + characteristicList.size());
            ((MainActivity) getActivity()).setCharacteristic((BluetoothGattCharacteristic) characteristicList.get(1));
        }

        // Read back from the activity, so it is the characteristic just stored above.
        BluetoothGattCharacteristic characteristic = ((MainActivity) getActivity()).getCharacteristic();

        // The service and characteristic UUIDs are passed as strings, and later payloads arrive in
        // onCharacteristicChanged.
        BleManager.getInstance().notify(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // Callbacks may arrive off the main thread, so even logging is posted
                        // through the guarded runOnUiThread below.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "quinnnotify success");

                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "quinn" + exception.toString());

                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Concatenating the array logs its object identity, not its contents.
                        Log.d(TAG, "quinn" + data);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The payload is comma-separated alarm flags; "1" shows the matching alarm
                                String hex = HexUtil.formatHexString(data);
                                // The bytes go to hex text and back to bytes before UTF-8
                                // decoding.
                                final byte[] decodeData = CharacteristicOperationFragment.hexStringToByteArray(hex);
                                String st = new String(decodeData, StandardCharsets.UTF_8);
                                ArrayList<String> inputArduinoList = new ArrayList<String>(Arrays.asList(st.split(",")));
                                Log.d(TAG, "quinn324234" + inputArduinoList);
                                // A payload with fewer than six fields is dropped and every label
                                // keeps its last state; fields past the sixth are ignored.
                                if (inputArduinoList.size() < 6) {
                                    return;
                                }
                                // Each pass repeats the same six reads and visibility updates, so
                                // the outcome matches a single pass.
                                for (int i = 0; i < inputArduinoList.size(); i++) {
                                    alstampPlateUp = inputArduinoList.get(0);
                                    alstampPlateDown = inputArduinoList.get(1);
                                    altemperature = inputArduinoList.get(2);
                                    alairPressure = inputArduinoList.get(3);
                                    alfoilBreak = inputArduinoList.get(4);
                                    albatchOver = inputArduinoList.get(5);

                                    // Only the exact text "1" shows a label, and any other value
                                    // such as "0" or "1 " hides it; for example "1,0,0,1,0,0"
                                    // shows only the stamp-plate-up and air-pressure labels.
                                    if(alstampPlateUp.equals("1")){
                                        tvStampPlateUp.setVisibility(View.VISIBLE);
                                    } else {
                                        tvStampPlateUp.setVisibility(View.GONE);
                                    }
                                    if(alstampPlateDown.equals("1")){
                                        tvStampPlateDown.setVisibility(View.VISIBLE);
                                    } else {
                                        tvStampPlateDown.setVisibility(View.GONE);
                                    }
                                    if(altemperature.equals("1")){
                                        tvTemperature.setVisibility(View.VISIBLE);
                                    } else {
                                        tvTemperature.setVisibility(View.GONE);
                                    }
                                    if(alairPressure.equals("1")){
                                        tvAirPressure.setVisibility(View.VISIBLE);
                                    } else {
                                        tvAirPressure.setVisibility(View.GONE);
                                    }
                                    if(alfoilBreak.equals("1")){
                                        tvFoilBreak.setVisibility(View.VISIBLE);
                                    } else {
                                        tvFoilBreak.setVisibility(View.GONE);
                                    }
                                    if(albatchOver.equals("1")){
                                        tvBatchOver.setVisibility(View.VISIBLE);
                                    } else {
                                        tvBatchOver.setVisibility(View.GONE);
                                    }

                                }
                            }
                        });
                    }
                });

    }


    /**
     * Runnables posted after the fragment is detached, or while it has no activity, are dropped
     * instead of run.
     */
    private void runOnUiThread(Runnable runnable) {
        if (isAdded() && getActivity() != null)
            getActivity().runOnUiThread(runnable);
    }
}
