/*
 * Backs the dashboard's device list. It holds BleDevice entries kept unique by MAC, and each row's
 * buttons follow BleManager's live connection state. Rows report clicks to an
 * OnDeviceClickListener; the adapter itself never connects or disconnects.
 */
package com.clj.STMTableTop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.clj.STMTableTop.databinding.AdapterDeviceBinding;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The scanned devices: Connect while idle, Disconnect and Detail once connected. */
public class DeviceAdapter extends BaseAdapter {

    public interface OnDeviceClickListener {
        void onConnect(BleDevice bleDevice);

        void onDisConnect(BleDevice bleDevice);

        void onDetail(BleDevice bleDevice);
    }

    private final Context context;
    private final OnDeviceClickListener listener;
    /**
     * Holds at most one entry per MAC, as addDevice keeps it.
     */
    private final List<BleDevice> devices = new ArrayList<>();

    public DeviceAdapter(Context context, OnDeviceClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A device whose MAC is already listed replaces the old entry at the same position, taking the
     * newer name and RSSI. Otherwise it is appended. Both paths redraw the list.
     */
    public void addDevice(BleDevice bleDevice) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getMac().equals(bleDevice.getMac())) {
                devices.set(i, bleDevice);
                notifyDataSetChanged();
                return;
            }
        }
        devices.add(bleDevice);
        notifyDataSetChanged();
    }

    /** Drops the devices that are not connected, before a new scan. */
    public void clearScanDevice() {
        // Uses the iterator's remove, so entries can be dropped while looping without a
        // ConcurrentModificationException.
        for (Iterator<BleDevice> it = devices.iterator(); it.hasNext(); ) {
            if (!BleManager.getInstance().isConnected(it.next())) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public BleDevice getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when clearScanDevice removes earlier entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterDeviceBinding binding;
        // The binding is kept as the row's tag, so a recycled row skips inflation and the view
        // lookups.
        if (convertView == null) {
            binding = AdapterDeviceBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (AdapterDeviceBinding) convertView.getTag();
        }
        BleDevice bleDevice = getItem(position);
        // Connection state is read on every bind instead of being stored. A plain
        // notifyDataSetChanged is therefore enough to switch a row between its idle and connected
        // layouts.
        boolean connected = BleManager.getInstance().isConnected(bleDevice);
        binding.txtName.setText(bleDevice.getName());
        binding.txtMac.setText(bleDevice.getMac());
        binding.txtRssi.setText(String.valueOf(bleDevice.getRssi()));
        binding.layoutIdle.setVisibility(connected ? View.GONE : View.VISIBLE);
        binding.layoutConnected.setVisibility(connected ? View.VISIBLE : View.GONE);
        // Listeners are reset on each bind, so a recycled row calls back with its current device
        // and not the one it showed before.
        binding.btnConnect.setOnClickListener(v -> listener.onConnect(bleDevice));
        binding.btnDisconnect.setOnClickListener(v -> listener.onDisConnect(bleDevice));
        binding.btnDetail.setOnClickListener(v -> listener.onDetail(bleDevice));
        return binding.getRoot();
    }
}
