/*
 * Builds the screen that guards the factory settings behind a password that changes each day, and
 * sends "hfch:0" to the connected BLE device as soon as the view is created. init derives the
 * password from today's date and stores it in a field, binds the password button, and calls
 * writeCommand. writeCommand finds the service and characteristic through the activity's setters
 * and getters. A button tap calls doPassword, which compares the typed text with the stored
 * password. On a match the nav host's content is replaced with GalleryFragment; on a mismatch a
 * toast is shown.
 */
package com.clj.STMTableTop.ui.factorysettingpassword;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.clj.STMTableTop.MainActivity;
import com.clj.STMTableTop.R;
import com.clj.STMTableTop.databinding.ActivityLoginBinding;
import com.clj.STMTableTop.ui.gallery.GalleryFragment;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FactorySettingPasswordFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "DATA";
    private FactorySettingPasswordModel factorySettingPasswordModel;
    private ActivityLoginBinding binding;
    String command;
    String password;
    Button btnPassword;
    EditText etPassword;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it lives exactly as long as the fragment.
        factorySettingPasswordModel =
                new ViewModelProvider(this).get(FactorySettingPasswordModel.class);

        binding = ActivityLoginBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        init(root);
        return root;
    }

    /**
     * Must run before any click, because doPassword reads the password field that this method
     * sets.
     */
    private void init(View v) {
        // Daily password derived from the current date
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String date = df.format(new Date());
        String[] separated = date.split("-");
        // The "dd-MM-yyyy" pieces are split on "-", so separated[0] is the day, separated[1] the
        // month and separated[2] the year; substring(2) keeps the last two year digits.
        String two_digit_year = String.valueOf(separated[2]).substring(2);

        // substring(1) keeps only the second character, so month "03" gives "3" and "12" gives
        // "2", and day "15" gives "5".
        String one_digit_month = String.valueOf(separated[1]).substring(1);
        String one_digit_day = String.valueOf(separated[0]).substring(1);

        int one_digit_month_int = Integer.parseInt(one_digit_month);
        int rem, i = 0, sum = 0;
        // Since the input is a single digit, the loop runs at most once and sum ends up equal to
        // that digit, for example 3 gives sum 3; for digit 0 the loop does not run and sum stays
        // 0.
        while (i < one_digit_month_int) {
            rem = one_digit_month_int % 10;
            sum = sum + rem;
            one_digit_month_int = one_digit_month_int / 10;
            i++;
        }

        int addition =sum+Integer.parseInt(one_digit_day)+ Integer.parseInt(two_digit_year);
        // Worked example for 05-03-2024: the year is "24", the month "3" and the day "5", so
        // addition is 3+5+24=32 and the password is "tap24" + "3" + "5" + "32", which is
        // "tap243532".
        password = "tap"+two_digit_year + one_digit_month+ one_digit_day+addition;


        btnPassword=(Button)v.findViewById(R.id.btnPassword);
        etPassword=(EditText)v.findViewById(R.id.etPassword);
        btnPassword.setOnClickListener(this);

        command = "hfch:0";
        writeCommand();
    }

  @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.btnPassword:
            doPassword();
            break;
    }
  }

    private void doPassword() {
        // The comparison is exact and case-sensitive, with no trimming of the typed text.
        if (password.equals(etPassword.getText().toString())) {

            Fragment newFragment = new GalleryFragment();

            FragmentManager fragmentManager = getFragmentManager();
            // The transaction replaces whatever is in the activity's nav host container with a new
            // GalleryFragment.
            fragmentManager.beginTransaction().replace(R.id.nav_host_fragment_activity_main, newFragment).commit();

        } else {
            Toast.makeText(getActivity(), "invalid Password", Toast.LENGTH_SHORT).show();

        }
    }
    private void writeCommand() {
        final BleDevice bleDevice = ((MainActivity) getActivity()).getBleDevice();

        bleDevice.getName();
        bleDevice.getMac();

        BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);

        // Each service is handed to the activity in turn; the activity's getter below then decides
        // which service is used, and its characteristics are passed the same way.
        for (BluetoothGattService service : gatt.getServices()) {
            ((MainActivity) getActivity()).setBluetoothGattService(service);
            Log.d(TAG, "tracewrite"+service );
        }

        BluetoothGattService service=((MainActivity) getActivity()).getBluetoothGattService();
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            ((MainActivity) getActivity()).setCharacteristic(characteristic);
            Log.d(TAG, "tracewrite"+characteristic );
        }
        BluetoothGattCharacteristic characteristic=((MainActivity) getActivity()).getCharacteristic();

        // The command is encoded with the platform default charset and written to the
        // characteristic returned by the activity, addressed by its own service UUID and its own
        // UUID.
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
     * Runnables are dropped if the fragment is detached, so BLE callbacks that arrive after the
     * user leaves never touch a missing activity.
     */
    private void runOnUiThread(Runnable runnable) {
        if (isAdded() && getActivity() != null)
            getActivity().runOnUiThread(runnable);
    }

    private void addText(TextView textView, String content) {
        textView.append(content);
        textView.append("\n");
        // This scrolls so that the newest line stays in view; for example, 10 lines at 40 px each
        // give an offset of 400, and in a 300 px view the text scrolls to 100.
        int offset = textView.getLineCount() * textView.getLineHeight();
        if (offset > textView.getHeight()) {
            textView.scrollTo(0, offset - textView.getHeight());
        }
    }
}
