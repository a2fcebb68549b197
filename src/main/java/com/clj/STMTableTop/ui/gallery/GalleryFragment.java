/*
 * Shows and edits the state of a stamping machine over Bluetooth Low Energy through the FastBle
 * library, using the device and GATT objects held by the hosting MainActivity. When the view is
 * built, init binds the widgets, sends an opening command, then posts four delayed subscriptions.
 * Two read the third GATT service and two the fourth; each picks a characteristic by position and
 * splits comma-separated UTF-8 text into labels, alarm panels, switches and tolerance fields.
 * Every user edit, switch change and count reset goes out through writeCommand, which sends
 * whatever the shared command field holds. The activity's stored service and characteristic act as
 * one shared slot that every subscription and every write overwrites and then reads back.
 */
package com.clj.STMTableTop.ui.gallery;

import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.clj.STMTableTop.ActivityAlarm;
import com.clj.STMTableTop.MainActivity;
import com.clj.STMTableTop.R;
import com.clj.STMTableTop.databinding.FragmentGalleryBinding;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as its own click listener, so a single onClick switch routes the three edit icons, the
 * reset button and both alarm panels.
 */
public class GalleryFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "DATA";
    /**
     * Assigned in onCreateView and cleared in onDestroyView; the widgets below are looked up with
     * findViewById on its root rather than through the binding's fields.
     */
    private FragmentGalleryBinding binding;
    TextView tvMachineStatus,tvStampingTemp,tvProductionCount,tvCycleStatus;
    EditText etTempLowTolerance,etTempHighTolerance,etMachineId;
    Switch swSafeMode,swCycleSelection;
    Button btnResetCount;
    RelativeLayout rlAlarm,rlAlarmActive;
    TextView tvAlarmActive,tvTempHighTolerance,tvTempLowTolerance,tvMachineId;
    LinearLayout llTempLowToleranceEdit,llTempLowToleranceView,llTempHighToleranceEdit,llTempHighToleranceView;
    /**
     * Last values parsed from the status and alarm streams, plus command, the single outgoing text
     * that writeCommand encodes; each sender overwrites command just before it calls writeCommand.
     */
    String machineStatus,cycleStatus,command,alstampPlateUp,alstampPlateDown,altemperature,alairPressure,alfoilBreak,albatchOver;

    /**
     * Both lists are rebuilt by every subscription method before it picks a service and a
     * characteristic by index; they hold the GATT objects as Object, so every read casts back.
     */
    ArrayList<Object> serviceList;
    ArrayList<Object> characteristicList;
    ImageView ivTempLowTolerance,ivTempHighTolerance,ivMachineId;
    private GalleryViewModel galleryViewModel;
    /**
     * Holds the four staggered subscription posts made in init; onDestroyView clears any that have
     * not run yet.
     */
    private final Handler handler = new Handler();
    // set while a settings line is applied, so that the switches do not send it back
    private boolean applyingSettings;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);

        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // init needs the hosting MainActivity and its connected device right away, because it
        // sends a command before returning.
        init(root);

        return root;
    }

    private void init(View v) {
        serviceList=new ArrayList<>();
        characteristicList=new ArrayList<>();
        rlAlarm=v.findViewById(R.id.rlAlarm);
        rlAlarmActive=v.findViewById(R.id.rlAlarmActive);
        tvMachineStatus=v.findViewById(R.id.tvMachineStatus);
        tvStampingTemp=v.findViewById(R.id.tvStampingTemp);
        tvCycleStatus=v.findViewById(R.id.tvCycleStatus);
        tvProductionCount=v.findViewById(R.id.tvProductionCount);
        etTempLowTolerance=v.findViewById(R.id.etTempLowTolerance);
        etTempHighTolerance=v.findViewById(R.id.etTempHighTolerance);
        swCycleSelection=v.findViewById(R.id.swCycleSelection);
        swSafeMode=v.findViewById(R.id.swSafeMode);
        btnResetCount=v.findViewById(R.id.btnResetCount);
        etMachineId=v.findViewById(R.id.etMachineId);
        tvAlarmActive=v.findViewById(R.id.tvAlarmActive);
        llTempLowToleranceEdit    =   v.findViewById(R.id.llTempLowToleranceEdit);
        llTempLowToleranceView  =   v.findViewById(R.id.llTempLowToleranceView);
        llTempHighToleranceEdit   =   v.findViewById(R.id.llTempHighToleranceEdit);
        llTempHighToleranceView =   v.findViewById(R.id.llTempHighToleranceView);
        tvTempHighTolerance=v.findViewById(R.id.tvTempHighTolerance);
        tvTempLowTolerance=v.findViewById(R.id.tvTempLowTolerance);
        tvMachineId=v.findViewById(R.id.tvMachineId);
        ivTempLowTolerance=v.findViewById(R.id.ivTempLowTolerance);
        ivTempHighTolerance=v.findViewById(R.id.ivTempHighTolerance);
        ivMachineId=v.findViewById(R.id.ivMachineId);

        ivTempLowTolerance.setOnClickListener(this);
        ivTempHighTolerance.setOnClickListener(this);
        ivMachineId.setOnClickListener(this);
        btnResetCount.setOnClickListener(this);
        rlAlarm.setOnClickListener(this);
        rlAlarmActive.setOnClickListener(this);



        // The opening command is sent before any subscription is posted; as with every write,
        // command is assigned first and writeCommand then encodes it.
        command="hfch:0";
        writeCommand();

        // The subscriptions are staggered at 100, 300, 500 and 1000 ms so that each GATT notify
        // setup starts after the previous one. They run on the main looper and are removed with
        // the view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doGetArdinoData();
            }
        }, 100);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doGetArdinoDataAlarm();
            }
        }, 300);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doGetReadData();
            }
        }, 500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doGetReadMachineId();
            }
        }, 1000);



        // Fires for any editor action id and ignores the key event, so both the action button and
        // the Enter key reach this handler.
        etMachineId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The typed text is sent without any check, so an empty field sends machineid:
                // with nothing after the colon; the label then takes the same text and the field
                // is hidden.
                command="machineid:"+etMachineId.getText().toString();
                writeCommand();
                tvMachineId.setText(etMachineId.getText().toString());
                tvMachineId.setVisibility(View.VISIBLE);
                etMachineId.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etMachineId.getWindowToken(), 0);
                return true;
            }
        });

        etTempLowTolerance.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The command is assigned before validation, so a rejected value stays in the field
                // until the next assignment, and any later writeCommand call would send it.
                command="tLT:"+etTempLowTolerance.getText().toString();
                float data;
                try {
                    // Float.parseFloat trims surrounding whitespace and accepts NaN, so " 5"
                    // passes as 5 while the raw text, space included, is sent as "tLT: 5"; NaN
                    // fails both comparisons below and is rejected.
                    data=Float.parseFloat(etTempLowTolerance.getText().toString());
                } catch (NumberFormatException e) {
                    // non-numeric input is treated as out of range
                    data=-1;
                }
                // The range is 0 to 20 inclusive: 20 is sent as tLT:20, while 20.5 and -1 are
                // rejected with a toast and the edit row stays open for another try.
                if(data>=0 && data<=20) {
                    writeCommand();
                    tvTempLowTolerance.setText(etTempLowTolerance.getText().toString());
                    llTempLowToleranceView.setVisibility(View.VISIBLE);
                    llTempLowToleranceEdit.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etTempLowTolerance.getWindowToken(), 0);
                }
                else {
                    Toast.makeText(getActivity(),"Please enter value between 0 to 20",Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        etTempHighTolerance.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Mirrors the low tolerance handler with the tHT prefix; each value is checked
                // only against 0 to 20, not against the other tolerance.
                command="tHT:"+etTempHighTolerance.getText().toString();
                float data;
                try {
                    data=Float.parseFloat(etTempHighTolerance.getText().toString());
                } catch (NumberFormatException e) {
                    // non-numeric input is treated as out of range
                    data=-1;
                }
                // For example 12.5 passes, is sent as tHT:12.5 and is copied as typed into the
                // high tolerance label.
                if(data>=0 && data<=20) {
                    writeCommand();
                    tvTempHighTolerance.setText(etTempHighTolerance.getText().toString());
                    llTempHighToleranceView.setVisibility(View.VISIBLE);
                    llTempHighToleranceEdit.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etTempHighTolerance.getWindowToken(), 0);
                }
                else{
                    Toast.makeText(getActivity(),"Please enter value between 0 to 20",Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        swCycleSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While applyingSettings is true the switch still changes its check state but
                // skips both the label and the write; doGetReadData sets the label itself.
                if (applyingSettings) return;
                // A checked switch sends 1 and is labelled Continuous. An unchecked switch sends 0
                // and is labelled Single, as the status and settings lines read them.
                if(isChecked) {
                    command="cycleSelection:1";
                    swCycleSelection.setText("Continuous");
                    writeCommand();
                }
                else{
                    command="cycleSelection:0";
                    swCycleSelection.setText("Single");
                    writeCommand();
                }
            }
        });

        swSafeMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applyingSettings) return;
                // Checked sends safeMode:1 and shows ON, unchecked sends safeMode:0 and shows OFF,
                // matching how the settings stream reads its second field.
                if(isChecked) {
                    command="safeMode:1";
                    swSafeMode.setText("ON");
                    writeCommand();
                }
                else{
                    command="safeMode:0";
                    swSafeMode.setText("OFF");
                    writeCommand();
                }
            }
        });
    }

    /**
     * Subscribes to the machine status stream on the first characteristic of the third GATT
     * service. It lists the services of the device's current GATT connection, stores the chosen
     * service and characteristic on MainActivity, reads them back, and hands their UUIDs to
     * BleManager.notify. Each notification is decoded to text on the main thread and split into
     * the status labels.
     */
    private void doGetArdinoData() {
        serviceList=new ArrayList<>();
        characteristicList=new ArrayList<>();
        // Requires the host to be MainActivity and the device to have an open GATT connection,
        // since the result of getBluetoothGatt is used at once.
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        bleDevice.getName();
        bleDevice.getMac();
        BluetoothGatt bleGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        for (BluetoothGattService service : bleGatt.getServices()) {
            serviceList.add(service);
        }
        // Every pass selects the same service, the third one at index 2. A device with fewer
        // services is not subscribed.
        if (serviceList.size() < 3) {
            return;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            ((MainActivity) getActivity()).setBluetoothGattService((BluetoothGattService) serviceList.get(2));
        }
        BluetoothGattService service = ((MainActivity) getActivity()).getBluetoothGattService();
        for (BluetoothGattCharacteristic cha : service.getCharacteristics()) {
            characteristicList.add(cha);
        }
        // Index 0 is written once per characteristic. With no characteristics the loop does not
        // run and getCharacteristic returns whatever the activity last held, which writeCommand or
        // another subscription may have set.
        for (int j = 0; j < characteristicList.size(); j++) {
            Log.d(TAG, "morgan" + characteristicList.size());
            ((MainActivity) getActivity()).setCharacteristic((BluetoothGattCharacteristic) characteristicList.get(0));
        }
        BluetoothGattCharacteristic characteristic = ((MainActivity) getActivity()).getCharacteristic();
        // The service UUID is taken from the characteristic itself, so the pair always names the
        // characteristic picked above.
        BleManager.getInstance().notify(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.d(TAG, "morgannotify success");

                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "morgan" + exception.toString());
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Concatenating the array logs its reference, not its contents.
                        Log.d(TAG, "morgan"+data);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The notified bytes are turned into hex text by HexUtil and
                                // parsed back into bytes by hexStringToByteArray before the UTF-8
                                // decode.
                                String hex=HexUtil.formatHexString(data);
                                byte[] decodeData = hexStringToByteArray(hex);
                                String st=new String(decodeData, StandardCharsets.UTF_8);
                                // The status line is comma-separated: machine status, stamping
                                // temperature, cycle status, production count. A line with fewer
                                // than four fields is dropped.
                                ArrayList<String> inputArduinoList = new ArrayList<String>(Arrays.asList(st.split(",")));
                                Log.d(TAG, "morgan" + inputArduinoList);
                                // split drops trailing empty fields, so a line such as 1,185,,
                                // counts as two fields and is dropped here.
                                if (inputArduinoList.size() < 4) {
                                    return;
                                }
                                // The loop assigns the same four values on each pass, so its
                                // result equals a single pass; fields past the fourth are ignored.
                                for(int i=0;i<inputArduinoList.size();i++){

                                    machineStatus=inputArduinoList.get(0);
                                    tvStampingTemp.setText(inputArduinoList.get(1));
                                    cycleStatus=inputArduinoList.get(2);
                                    tvProductionCount.setText(inputArduinoList.get(3));
                                }
                                if(machineStatus.equals("1")){
                                    tvMachineStatus.setText("Running");
                                }
                                else if(machineStatus.equals("0")){
                                    tvMachineStatus.setText("Stopped");
                                }
                                else{
                                    tvMachineStatus.setText("Fault");
                                }
                                // Only the exact text 1 reads as Continuous; any other cycle value
                                // shows Single.
                                if(cycleStatus.equals("1")){
                                    tvCycleStatus.setText("Continuous");
                                }
                                else {
                                    tvCycleStatus.setText("Single");
                                }


                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Removes the staggered subscription posts that have not fired yet, so none runs after the
        // view is gone; notify callbacks already registered with BleManager are not removed here
        // and rely on the check in runOnUiThread.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the main thread.
     */
    private void runOnUiThread(Runnable runnable) {
        // When the fragment is not added or has no activity the runnable is dropped silently, so
        // late BLE callbacks change nothing.
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    /**
     * Parses two hex digits per byte: "4a" gives (4 << 4) + 10 = 74. An empty string gives an
     * empty array, an odd length makes charAt(i+1) throw StringIndexOutOfBoundsException, and a
     * non-hex digit counts as -1, so "zz" gives (-1 << 4) - 1 = -17.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Sends command to the last characteristic of the last service in the current GATT service
     * list. It finds that target by storing each service, then each characteristic, on
     * MainActivity, so the final one wins. Both write callbacks post runnables that do nothing, so
     * success and failure leave the screen unchanged.
     */
    private void writeCommand() {
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        bleDevice.getName();
        bleDevice.getMac();
        BluetoothGatt bleGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        // A device with no services leaves the activity's stored service as an earlier
        // subscription or write set it.
        for (BluetoothGattService service : bleGatt.getServices()) {
            ((MainActivity) getActivity()).setBluetoothGattService(service);
            Log.d(TAG,"morganwrite"+service);
        }
        BluetoothGattService service = ((MainActivity) getActivity()).getBluetoothGattService();
        for (BluetoothGattCharacteristic cha : service.getCharacteristics()) {
            ((MainActivity) getActivity()).setCharacteristic(cha);
            Log.d(TAG,"morganwrite"+cha);
        }
        // This also replaces the characteristic the subscriptions stored, so whichever method runs
        // next overwrites the slot again before reading it.
        BluetoothGattCharacteristic characteristic = ((MainActivity) getActivity()).getCharacteristic();
        // The payload is the current command text encoded with the platform default charset, so
        // every caller must assign command immediately before calling this method; the field is
        // shared by all senders.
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
     * Subscribes to the alarm stream on the second characteristic of the third service, with the
     * same selection steps as the status subscription, and drives the alarm text and the choice
     * between the two alarm panels.
     */
    private void doGetArdinoDataAlarm() {
        serviceList=new ArrayList<>();
        characteristicList=new ArrayList<>();
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        bleDevice.getName();
        bleDevice.getMac();
        BluetoothGatt bleGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        for (BluetoothGattService service : bleGatt.getServices()) {
            serviceList.add(service);
        }
        if (serviceList.size() < 3) {
            return;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            ((MainActivity) getActivity()).setBluetoothGattService((BluetoothGattService) serviceList.get(2));
        }
        BluetoothGattService service = ((MainActivity) getActivity()).getBluetoothGattService();
        for (BluetoothGattCharacteristic cha : service.getCharacteristics()) {
            characteristicList.add(cha);
        }
        // Requires at least two characteristics in that service: with only one, the get(1) call
        // inside the loop throws IndexOutOfBoundsException.
        for (int j = 0; j < characteristicList.size(); j++) {
            Log.d(TAG, "morgan" + characteristicList.size());
            ((MainActivity) getActivity()).setCharacteristic((BluetoothGattCharacteristic) characteristicList.get(1));
        }
        BluetoothGattCharacteristic characteristic = ((MainActivity) getActivity()).getCharacteristic();
        BleManager.getInstance().notify(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.d(TAG, "morgannotify success");

                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "morgan" + exception.toString());
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.d(TAG, "morgan"+data);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String hex=HexUtil.formatHexString(data);
                                byte[] decodeData = hexStringToByteArray(hex);
                                String st=new String(decodeData, StandardCharsets.UTF_8);
                                ArrayList<String> inputArduinoList = new ArrayList<String>(Arrays.asList(st.split(",")));
                                // The six flags come in this order: plate up, plate down,
                                // temperature, air pressure, foil break, batch over.
                                if (inputArduinoList.size() < 6) {
                                    return;
                                }

                                // The loop repeats the same assignments and checks once per field,
                                // so its result equals one pass.
                                for(int i=0;i<inputArduinoList.size();i++){

                                    alstampPlateUp=inputArduinoList.get(0);
                                    alstampPlateDown=inputArduinoList.get(1);
                                    altemperature=inputArduinoList.get(2);
                                    alairPressure=inputArduinoList.get(3);
                                    alfoilBreak=inputArduinoList.get(4);
                                    albatchOver=inputArduinoList.get(5);
                                    // The first raised flag in field order sets the message, so
                                    // 0,1,0,1,0,0 shows the plate down error and not the air
                                    // pressure one. With no flag raised the text keeps its old
                                    // value behind the idle panel.
                                    if(alstampPlateUp.equals("1")){
                                        tvAlarmActive.setText("Stamp Plate Up Feedback Error!");
                                    }
                                    else if(alstampPlateDown.equals("1")){
                                        tvAlarmActive.setText("Stamp Plate Down Feedback Error!");
                                    }
                                    else if(altemperature.equals("1")){
                                        tvAlarmActive.setText("Temperature not in range.");
                                    }
                                    else if(alairPressure.equals("1")){
                                        tvAlarmActive.setText("Air Pressure Low.");
                                    }
                                    else if(alfoilBreak.equals("1")){
                                        tvAlarmActive.setText("Foil Break!");
                                    }
                                    else if(albatchOver.equals("1")){
                                        tvAlarmActive.setText("Batch Over");
                                    }

                                    // The active panel shows while any flag is raised.
                                    if(inputArduinoList.contains("1")){
                                        // contains compares whole fields, so a seventh field equal
                                        // to 1 also shows the active panel even though no message
                                        // is set for it.
                                        rlAlarmActive.setVisibility(View.VISIBLE);
                                        rlAlarm.setVisibility(View.GONE);
                                    }
                                    else{
                                        rlAlarm.setVisibility(View.VISIBLE);
                                        rlAlarmActive.setVisibility(View.GONE);
                                    }

                                }

                            }
                        });
                    }
                });
    }

    /**
     * Subscribes to the settings stream on the third characteristic of the fourth service and
     * copies each line into the two switches and the two tolerance labels, whose text the edit
     * icons later load into their fields.
     */
    private void doGetReadData() {
        serviceList=new ArrayList<>();
        characteristicList=new ArrayList<>();
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        bleDevice.getName();
        bleDevice.getMac();
        BluetoothGatt bleGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        for (BluetoothGattService service : bleGatt.getServices()) {
            serviceList.add(service);
        }
        // The settings stream is read from the fourth service, index 3; a device with fewer
        // services is not subscribed.
        if (serviceList.size() < 4) {
            return;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            ((MainActivity) getActivity()).setBluetoothGattService((BluetoothGattService) serviceList.get(3));
        }
        BluetoothGattService service = ((MainActivity) getActivity()).getBluetoothGattService();
        for (BluetoothGattCharacteristic cha : service.getCharacteristics()) {
            characteristicList.add(cha);
        }
        // Requires at least three characteristics in the fourth service for get(2); with none, the
        // previously stored characteristic is used.
        for (int j = 0; j < characteristicList.size(); j++) {
            Log.d(TAG, "morgan" + characteristicList.size());
            ((MainActivity) getActivity()).setCharacteristic((BluetoothGattCharacteristic) characteristicList.get(2));
        }
        BluetoothGattCharacteristic characteristic = ((MainActivity) getActivity()).getCharacteristic();
        BleManager.getInstance().notify(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.d(TAG, "morgannotify success");

                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "morgansdfsd" + exception.toString());
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.d(TAG, "morgan"+data);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String hex=HexUtil.formatHexString(data);


                                byte[] decodeData = hexStringToByteArray(hex);
                                String st=new String(decodeData, StandardCharsets.UTF_8);
                                ArrayList<String> inputArduinoList = new ArrayList<String>(Arrays.asList(st.split(",")));
                                if (inputArduinoList.size() < 4) {
                                    return;
                                }
                                // Set before the first setChecked and cleared after the last, all
                                // on the main thread, so both switch listeners return early for
                                // every change this line makes.
                                applyingSettings = true;
                                for(int i=0;i<inputArduinoList.size();i++){

                                    // In this stream "1" checks the cycle switch and labels it
                                    // Continuous, as the user listener does. The listener does not
                                    // write the device's own value back.
                                    if(inputArduinoList.get(0).equals("1")){
                                        swCycleSelection.setChecked(true);
                                        swCycleSelection.setText("Continuous");
                                    }
                                    else{
                                        swCycleSelection.setChecked(false);
                                        swCycleSelection.setText("Single");
                                    }

                                    // The second field works the same way: 1 checks safe mode and
                                    // shows ON, anything else OFF. Example: 0,1,5,10 gives Single,
                                    // ON, a low tolerance of 5 and a high of 10.
                                    if(inputArduinoList.get(1).equals("1")){
                                        swSafeMode.setChecked(true);
                                        swSafeMode.setText("ON");
                                    }
                                    else{
                                        swSafeMode.setChecked(false);
                                        swSafeMode.setText("OFF");
                                    }

                                    // The tolerance labels take the raw text without the 0 to 20
                                    // check that user edits must pass.
                                    tvTempLowTolerance.setText(inputArduinoList.get(2));
                                    tvTempHighTolerance.setText(inputArduinoList.get(3));

                                }
                                applyingSettings = false;


                            }
                        });
                    }
                });
    }

    /**
     * Subscribes to the machine id stream on the fourth characteristic of the fourth service and
     * shows the first comma-separated field as the id.
     */
    private void doGetReadMachineId() {
        serviceList=new ArrayList<>();
        characteristicList=new ArrayList<>();
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        bleDevice.getName();
        bleDevice.getMac();
        BluetoothGatt bleGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        for (BluetoothGattService service : bleGatt.getServices()) {
            serviceList.add(service);
        }
        if (serviceList.size() < 4) {
            return;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            ((MainActivity) getActivity()).setBluetoothGattService((BluetoothGattService) serviceList.get(3));
        }
        BluetoothGattService service = ((MainActivity) getActivity()).getBluetoothGattService();
        for (BluetoothGattCharacteristic cha : service.getCharacteristics()) {
            characteristicList.add(cha);
        }
        // Requires at least four characteristics in the fourth service for get(3).
        for (int j = 0; j < characteristicList.size(); j++) {
            Log.d(TAG, "morgan" + characteristicList.size());
            ((MainActivity) getActivity()).setCharacteristic((BluetoothGattCharacteristic) characteristicList.get(3));
        }
        BluetoothGattCharacteristic characteristic = ((MainActivity) getActivity()).getCharacteristic();
        BleManager.getInstance().notify(
                bleDevice,
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.d(TAG, "morgannotify success");

                            }
                        });
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "morgansdfsd" + exception.toString());
                            }
                        });
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.d(TAG, "morgan"+data);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String hex=HexUtil.formatHexString(data);


                                byte[] decodeData = hexStringToByteArray(hex);
                                String st=new String(decodeData, StandardCharsets.UTF_8);
                                ArrayList<String> inputArduinoList = new ArrayList<String>(Arrays.asList(st.split(",")));

                                // The loop also acts as the guard: a line of only commas splits
                                // into no fields, so the label is left unchanged; otherwise the
                                // first field is shown, so 7,x shows 7. An empty line splits into
                                // one empty field and clears the label.
                                for(int i=0;i<inputArduinoList.size();i++){

                                    tvMachineId.setText(inputArduinoList.get(0));


                                }


                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Both alarm panels open the same alarm screen, whichever one is showing.
        switch (v.getId()){
            case R.id.ivTempLowTolerance:
                doTempLowTolerance();
                break;
            case R.id.ivTempHighTolerance:
                doTempHighTolerance();
                break;
            case R.id.ivMachineId:
                doMachineId();
                break;
            case R.id.btnResetCount:
                doResetCount();
                break;
            case R.id.rlAlarm:
                doAlarm();
                break;
            case R.id.rlAlarmActive:
                doAlarm();
                break;
        }
    }

    /**
     * Swaps the view row for the edit row and loads the field with the label's current text, which
     * the settings stream or an earlier edit wrote; the keyboard is requested with SHOW_IMPLICIT.
     */
    private void doTempLowTolerance() {
        llTempLowToleranceView.setVisibility(View.GONE);
        llTempLowToleranceEdit.setVisibility(View.VISIBLE);
        etTempLowTolerance.setText(tvTempLowTolerance.getText().toString());
        etTempLowTolerance.requestFocus();
        etTempLowTolerance.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etTempLowTolerance,  InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Same steps as the low tolerance edit, on the high tolerance row and field.
     */
    private void doTempHighTolerance() {
        llTempHighToleranceView.setVisibility(View.GONE);
        llTempHighToleranceEdit.setVisibility(View.VISIBLE);
        etTempHighTolerance.setText(tvTempHighTolerance.getText().toString());
        etTempHighTolerance.requestFocus();
        etTempHighTolerance.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etTempHighTolerance,  InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Unlike the tolerance edits, this hides and shows the label and the field themselves rather
     * than their rows, and the id editor listener reverses exactly these two.
     */
    private void doMachineId() {
        tvMachineId.setVisibility(View.GONE);
        etMachineId.setVisibility(View.VISIBLE);
        etMachineId.setText(tvMachineId.getText().toString());
        etMachineId.requestFocus();
        etMachineId.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etMachineId,  InputMethodManager.SHOW_IMPLICIT);
    }

    private void doAlarm() {
        // Replaces whatever the main navigation host shows with ActivityAlarm; the transaction is
        // not added to the back stack.
        Fragment fragment = new ActivityAlarm();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment_activity_main, fragment)
                .commit();
    }

    /**
     * Sends resetcount:1 only after Yes; No, or cancelling with back since the dialog is
     * cancelable, just closes it.
     */
    private void doResetCount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to reset count?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // command is assigned inside the click, so the text sent is this one even
                        // if another sender changed the field while the dialog was open.
                        command="resetcount:1";
                        writeCommand();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
