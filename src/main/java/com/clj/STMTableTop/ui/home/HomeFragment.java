/*
 * Drives the machine's control screen over BLE. It sends text commands to a writable
 * characteristic and reads comma-separated status lines from a notifying characteristic, found by
 * scanning the GATT a short time after the view is created. Each status line updates the indicator
 * views and feeds a four-state cycle counter. The counter's total is saved per day through
 * AppDatabase and loaded back on start. The mode lives in an activity-scoped HomeViewModel. Its
 * observer starts or stops a repeating Handler task in auto mode, timed from the ViewModel's stamp
 * and pause times.
 */
package com.clj.STMTableTop.ui.home;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.clj.STMTableTop.MainActivity;
import com.clj.STMTableTop.R;
import com.clj.STMTableTop.db.AppDatabase;
import com.clj.STMTableTop.db.ProductionRecord;
import com.clj.STMTableTop.operation.CharacteristicOperationFragment;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "HomeFragment";
    private HomeViewModel viewModel;

    /**
     * The first two buttons send the down ("hfch:0") and up ("hfch:1") commands. Both are disabled
     * in auto mode, and in manual mode when their limit feedback is active.
     */
    private Button btnStampPlate, btnStampPlateUp, btnFoilMotorOn, btnFoilMotorOff, btnResetCount;
    private RadioGroup rgMode;
    private RadioButton btnAuto, btnManual;
    private TextView tvMachineStatus, tvBatchCount, tvRemainingCount;
    /**
     * Each indicator is a green/gray pair, and updateStatusUI always shows exactly one view of
     * each pair.
     */
    private View vUpFeedbackGreen, vUpFeedbackGray, vDownFeedbackGreen, vDownFeedbackGray, vStampCylinderGray, vStampCylinderGreen;

    /**
     * Mirrors the ViewModel mode ("auto" or "manual"). The auto runnable and the manual interlock
     * read it to decide whether to act.
     */
    private String currentMode = "manual";
    /**
     * Created on the main thread, so posted runnables run on the UI thread; it carries only the
     * auto-mode repeat.
     */
    private Handler autoModeHandler = new Handler();
    private Runnable autoModeRunnable;

    // BLE
    private String notifyServiceUuid, notifyCharUuid, writeServiceUuid, writeCharUuid;

    // Logical counter for Stamp Plate cycles
    private int cycleState = 0;     // 0:At top, 1:Left top, 2:Down reached, 3:Left bottom
    /**
     * This is the count shown in tvRemainingCount. It is seeded from today's stored record,
     * incremented by the cycle counter, and cleared by the reset button.
     */
    private int localProductionCount = 0;
    /**
     * Remembers whether the previous status had Up at "1", so that only the rising edge is
     * counted.
     */
    private boolean isUpFeedbackActive = false;
    /**
     * Shared by all the buttons handled in onClick, so the debounce applies across buttons, not
     * per button.
     */
    private long lastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so mode and batch count survive this view being recreated and
        // are shared with other fragments that ask the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(root);
        setupObservers();
        loadProductionFromDb();

        // Start BLE setup after a small delay
        new Handler().postDelayed(this::discoverAndSetupBle, 500);
        return root;
    }

    private void initViews(View v) {
        btnStampPlate = v.findViewById(R.id.btnStampPlate);
        btnStampPlateUp = v.findViewById(R.id.btnStampPlateUp);
        btnFoilMotorOn = v.findViewById(R.id.btnFoilMotorOn);
        btnFoilMotorOff = v.findViewById(R.id.btnFoilMotorOff);
        btnResetCount = v.findViewById(R.id.btnResetCount);
        rgMode = v.findViewById(R.id.rgMode);
        btnAuto = v.findViewById(R.id.btnAuto);
        btnManual = v.findViewById(R.id.btnManual);
        tvMachineStatus = v.findViewById(R.id.tvMachineStatus);
        tvBatchCount = v.findViewById(R.id.tvBatchCount);
        tvRemainingCount = v.findViewById(R.id.tvRemainingCount);
        tvDate = v.findViewById(R.id.tvDate);
        ivBatchCountEdit = v.findViewById(R.id.ivBatchCountEdit);

        // Feedback views mapping
        vUpFeedbackGreen = v.findViewById(R.id.vUpFeedbackGreen);
        vUpFeedbackGray = v.findViewById(R.id.vUpFeedbackGray);
        vDownFeedbackGreen = v.findViewById(R.id.vDownFeedbackGreen);
        vDownFeedbackGray = v.findViewById(R.id.vDownFeedbackGray);
        vStampCylinderGray = v.findViewById(R.id.vStampCylinderGray);
        vStampCylinderGreen = v.findViewById(R.id.vStampCylinderGreen);

        btnStampPlate.setOnClickListener(this);
        btnStampPlateUp.setOnClickListener(this);
        btnFoilMotorOn.setOnClickListener(this);
        btnFoilMotorOff.setOnClickListener(this);
        btnResetCount.setOnClickListener(this);

        // Set Current Date
        if (tvDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            tvDate.setText(sdf.format(new Date()));
        }

        if (ivBatchCountEdit != null) {
            ivBatchCountEdit.setOnClickListener(this);
        }

        rgMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btnAuto) switchMode("auto");
            else switchMode("manual");
        });
    }

    private void setupObservers() {
        // Tied to the view lifecycle, so the observers stop at onDestroyView and are attached
        // again when a new view is created.
        viewModel.getBatchCount().observe(getViewLifecycleOwner(), s -> tvBatchCount.setText(s));
        // This observer is the only place that starts or stops auto mode. The radio group just
        // forwards the choice to the ViewModel, and the change comes back here.
        viewModel.getCurrentMode().observe(getViewLifecycleOwner(), mode -> {
            currentMode = mode;
            if ("auto".equals(mode)) {
                btnAuto.setChecked(true);
                startAutoMode();
            } else {
                btnManual.setChecked(true);
                stopAutoMode();
            }
        });
    }

    private void discoverAndSetupBle() {
        if (!isAdded()) return; // the screen was left before the delay ran out
        // Leaving early keeps the UUID fields null, so sendBleCommand will log and skip every
        // write until discovery succeeds.
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        if (bleDevice == null) return;

        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        if (gatt == null) return;

        // The fields are overwritten on every match, so if several characteristics qualify, the
        // last one in service and characteristic order wins for notify and again for write.
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int charaProp = characteristic.getProperties();

                // Find characteristic with NOTIFY capability for feedback
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    notifyServiceUuid = service.getUuid().toString();
                    notifyCharUuid = characteristic.getUuid().toString();
                }

                // Find characteristic with WRITE capability for control
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 ||
                        (charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                    writeServiceUuid = service.getUuid().toString();
                    writeCharUuid = characteristic.getUuid().toString();
                }
            }
        }

        // Only the notify side is subscribed here; the write UUIDs are just kept for
        // sendBleCommand.
        if (notifyCharUuid != null) {
            setupBleNotify(bleDevice, notifyServiceUuid, notifyCharUuid);
        }
    }

    private void setupBleNotify(BleDevice bleDevice, String sUuid, String cUuid) {
        BleManager.getInstance().notify(bleDevice, sUuid, cUuid, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.d(TAG, "Notify Success on " + cUuid);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e(TAG, "Notify Failure: " + exception.toString());
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Data arrives off the UI thread; it is moved onto it because parsing touches
                // views, and it is dropped once the fragment is detached.
                if (isAdded()) {
                    getActivity().runOnUiThread(() -> parseArduinoData(data));
                }
            }
        });
    }

    private void parseArduinoData(byte[] data) {
        try {

            // The bytes are rendered as hex and turned back into bytes with the operation
            // fragment's helper, then decoded as UTF-8 text.
            String dataStr = HexUtil.formatHexString(data);
            byte[] decodedBytes = CharacteristicOperationFragment.hexStringToByteArray(dataStr);
            String st = new String(decodedBytes, StandardCharsets.UTF_8);

            if (st.contains(",")) {
                String[] parts = st.split(",");
                // Example: "1,0,0,0,1,0,1" splits into 7 parts, giving status "1", up "1", down
                // "0" and cylinder "1". Foil falls back to "0" because there is no eighth field,
                // and fields 1 to 3 are not used.
                if (parts.length >= 7) {
                    // parts[0]: Machine Status, parts[4]: Up, parts[5]: Down, parts[6]: Cylinder, parts[7]: Foil
                    updateStatusUI(parts[0], parts.length > 4 ? parts[4] : "0", parts.length > 5 ? parts[5] : "0",
                            parts.length > 6 ? parts[6] : "0", parts.length > 7 ? parts[7] : "0");
                }
            }
        } catch (Exception e) {
            // Any failure, such as malformed text, only logs; that status line is skipped and the
            // UI keeps its previous state.
            Log.e(TAG, "Parse error: " + e.getMessage());
        }
    }

    private void updateStatusUI(String mStatus, String up, String down, String cyl, String foil) {
        // Status "1" shows RUNNING and "2" shows FAULT; any other value, empty text included,
        // shows READY, each with its own ARGB colour constant.
        tvMachineStatus.setText(mStatus.equals("1") ? "RUNNING" : (mStatus.equals("2") ? "FAULT" : "READY"));
        tvMachineStatus.setTextColor(mStatus.equals("1") ? 0xFF059669 : (mStatus.equals("2") ? 0xFFDC2626 : 0xFF374151));

        // Feedback Visual Mapping
        vUpFeedbackGreen.setVisibility(up.equals("1") ? View.VISIBLE : View.GONE);
        vUpFeedbackGray.setVisibility(up.equals("1") ? View.GONE : View.VISIBLE);

        vDownFeedbackGreen.setVisibility(down.equals("1") ? View.VISIBLE : View.GONE);
        vDownFeedbackGray.setVisibility(down.equals("1") ? View.GONE : View.VISIBLE);

        vStampCylinderGreen.setVisibility(cyl.equals("1") ? View.VISIBLE : View.GONE);
        vStampCylinderGray.setVisibility(cyl.equals("1") ? View.GONE : View.VISIBLE);

        /* Production counting:
         * 1. Count +1 only on Up feedback (Start of Rising motion) when previous cycle was fully completed.
         * 2. Prevent duplicate counting during long Up hold time.
         */

        // 1. Start of a new cycle (Rising Edge of Up Feedback)
        if (up.equals("1")) {
            // While Up keeps reporting "1", later messages skip this block, so a long hold at the
            // top counts at most once.
            if (!isUpFeedbackActive) {
                isUpFeedbackActive = true;

                // Count only if a full down stroke was seen (State 3)
                if (cycleState == 3) {
                    // Trace: from state 0, a message with both at "0" moves to 1; Down "1" moves
                    // to 2; both "0" again moves to 3; the next rising Up then counts and returns
                    // to 0.
                    localProductionCount++;
                    tvRemainingCount.setText(String.valueOf(localProductionCount));
                    saveProductionToDb(localProductionCount);
                }
                // This is reset even when nothing was counted, so a rise without a full down
                // stroke starts the sequence again.
                cycleState = 0; // Ready for next cycle
            }
        } else {
            // Any value other than exactly "1" clears the edge flag, so the next "1" counts as a
            // new rise.
            isUpFeedbackActive = false;
        }

        // 2. State Machine for Down motion
        if (down.equals("1") && cycleState == 1) {
            // Down is taken only from state 1, so a Down reading before the plate has left the top
            // does not advance the cycle.
            cycleState = 2;
        }

        // 3. Between positions: advance to state 1 or state 3 (Ready for Count)
        if (up.equals("0") && down.equals("0")) {
            // Both readings must be exactly "0"; state 1 and state 3 are left unchanged here.
            if (cycleState == 0) cycleState = 1;
            else if (cycleState == 2) cycleState = 3; // Left bottom position, arm for next count
        }

        // Manual Mode Interlock
        if ("manual".equals(currentMode)) {
            // The interlock applies only in manual mode; in auto mode startAutoMode has already
            // disabled both buttons, and this block leaves them alone.
            boolean canUp = up.equals("0");
            boolean canDown = down.equals("0");
            btnStampPlateUp.setEnabled(canUp);
            btnStampPlate.setEnabled(canDown);
            btnStampPlateUp.setAlpha(canUp ? 1.0f : 0.5f);
            btnStampPlate.setAlpha(canDown ? 1.0f : 0.5f);
        }
    }

    /** Counting goes on from the total already stored for today. */
    private void loadProductionFromDb() {
        // Records are keyed by the date as yyyy-MM-dd. On a day with no record the count stays at
        // its initial 0.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        AppDatabase db = AppDatabase.getInstance(requireContext());
        new Thread(() -> {
            try {
                ProductionRecord record = db.productionDao().getRecordByDate(today);
                if (record != null) {
                    // The query runs on a worker thread; the field and the view are updated
                    // through post so both are written on the UI thread.
                    tvRemainingCount.post(() -> {
                        localProductionCount = record.count;
                        tvRemainingCount.setText(String.valueOf(record.count));
                    });
                }
            } catch (Exception e) {
                Log.e(TAG, "DB error: " + e.getMessage());
            }
        }).start();
    }

    private void saveProductionToDb(int count) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        new Thread(() -> {
            try {
                // If the fragment is no longer attached, requireContext throws; the catch logs it
                // and that save is lost.
                AppDatabase db = AppDatabase.getInstance(requireContext());
                ProductionRecord record = db.productionDao().getRecordByDate(today);
                // Each save writes the absolute count, creating today's row the first time and
                // overwriting it afterwards.
                if (record == null) {
                    db.productionDao().insert(new ProductionRecord(today, count));
                } else {
                    record.count = count;
                    db.productionDao().update(record);
                }
            } catch (Exception e) {
                Log.e(TAG, "DB error: " + e.getMessage());
            }
        }).start();
    }

    /**
     * These are set in initViews and may be null if the layout lacks them, which is why their uses
     * are null-checked.
     */
    private TextView tvDate;
    private ImageView ivBatchCountEdit;

    @Override
    public void onClick(View v) {
        // Click Debounce
        long currentTime = System.currentTimeMillis();
        // Example: a click accepted at 1000 ms blocks any click before 1500 ms; only accepted
        // clicks move lastClickTime.
        if (currentTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = currentTime;

        if (v.getId() == R.id.btnStampPlate) {
            executeManualOperation("hfch:0", btnStampPlate, "DOWN ▼");

        } else if (v.getId() == R.id.btnStampPlateUp) {
            executeManualOperation("hfch:1", btnStampPlateUp, "UP ▲");

        } else if (v.getId() == R.id.btnFoilMotorOn) {
            sendBleCommand("foil:1");
            Toast.makeText(getContext(), "Foil Pull Started", Toast.LENGTH_SHORT).show();

        } else if (v.getId() == R.id.btnFoilMotorOff) {
            sendBleCommand("foil:0");
            Toast.makeText(getContext(), "Foil Pull Stopped", Toast.LENGTH_SHORT).show();

        } else if (v.getId() == R.id.btnResetCount) {
            localProductionCount = 0;
            tvRemainingCount.setText("0");
            // A reset clears the shown count, tells the device "reset:1", and stores 0 for today.
            sendBleCommand("reset:1");
            saveProductionToDb(0);
            Toast.makeText(getContext(), "Count Reset", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The button shows "EXECUTING..." for 1500 ms whatever the write result, because the write is
     * asynchronous and its callbacks only log.
     */
    private void executeManualOperation(String command, Button btn, String originalText) {
        btn.setText("EXECUTING...");
        btn.setBackgroundResource(R.drawable.buttonback_processing);
        sendBleCommand(command);
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                btn.setText(originalText);
                btn.setBackgroundResource(R.drawable.buttonback);
            }
        }, 1500);
    }

    private void switchMode(String mode) {
        viewModel.setCurrentMode(mode);
    }

    private void startAutoMode() {
        btnStampPlate.setEnabled(false);
        btnStampPlateUp.setEnabled(false);
        btnStampPlate.setAlpha(0.5f);
        btnStampPlateUp.setAlpha(0.5f);

        // a returning view may start it twice (observer and radio group): keep one repeat
        autoModeHandler.removeCallbacksAndMessages(null);
        // The runnable sends "hfch:0" and posts itself again. It stops on its own once currentMode
        // is no longer "auto", even if its removal was missed.
        autoModeRunnable = new Runnable() {
            @Override
            public void run() {
                if ("auto".equals(currentMode)) {
                    sendBleCommand("hfch:0");
                    String sTimeStr = viewModel.getStampTime().getValue();
                    String pTimeStr = viewModel.getPauseTime().getValue();
                    // Missing times default to 1.0 s. If the stamp time fails to parse, the pause
                    // time is not parsed either and keeps its default.
                    float sTime = 1.0f, pTime = 1.0f;
                    try {
                        if (sTimeStr != null) sTime = Float.parseFloat(sTimeStr);
                        if (pTimeStr != null) pTime = Float.parseFloat(pTimeStr);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Invalid stamp or pause time: " + e.getMessage());
                    }
                    // The period is (stamp + pause) × 1000 + 2000 ms; for example "1.5" and "2"
                    // give 5500 ms, and the defaults give 4000 ms.
                    autoModeHandler.postDelayed(this, (long) ((sTime + pTime) * 1000) + 2000);
                }
            }
        };
        // The first run is immediate, so a command goes out as soon as auto mode starts.
        autoModeHandler.post(autoModeRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's observer starts auto mode again when the screen comes back
        autoModeHandler.removeCallbacksAndMessages(null);
    }

    private void stopAutoMode() {
        // Cancelling every pending message also stops the auto repeat. The next status message may
        // disable a button again through the manual interlock.
        autoModeHandler.removeCallbacksAndMessages(null);
        btnStampPlate.setEnabled(true);
        btnStampPlateUp.setEnabled(true);
        btnStampPlate.setAlpha(1.0f);
        btnStampPlateUp.setAlpha(1.0f);
    }

    private void sendBleCommand(String cmd) {
        BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();
        // Writes before discovery has finished, for example within the first 500 ms, are logged
        // and dropped, not queued.
        if (bleDevice != null && writeCharUuid != null) {
            BleManager.getInstance().write(
                    bleDevice,
                    writeServiceUuid,
                    writeCharUuid,
                    cmd.getBytes(StandardCharsets.UTF_8),
                    new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.d(TAG, "Write Success: " + cmd);
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            Log.e(TAG, "Write Failure: " + exception.toString());
                        }
                    });
        } else {
            Log.e(TAG, "Cannot write: device or characteristic null");
        }
    }
}
