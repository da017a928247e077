/*
 * Shows Bluetooth devices in a list view, one row per device with its name and hardware address,
 * using the row layout resource passed to the constructor.
 */
package com.dralatro.apurvadigi.Adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dralatro.apurvadigi.R;

import java.util.ArrayList;

public class DeviceListAdapter extends ArrayAdapter<BluetoothDevice> {

    private LayoutInflater mLayoutInflater;
    private ArrayList<BluetoothDevice> mDevices;
    private int mViewResourceId;

    /**
     * tvResourceId goes both to ArrayAdapter and into mViewResourceId, the row layout getView
     * inflates; devices is kept so getView can read entries by position.
     */
    public DeviceListAdapter(Context context, int tvResourceId, ArrayList<BluetoothDevice> devices){
        super(context, tvResourceId,devices);
        this.mDevices = devices;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewResourceId = tvResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the convertView handed in is not reused;
        // inflating with a null parent means no layout parameters from the list are applied to the
        // row root.
        convertView = mLayoutInflater.inflate(mViewResourceId, null);

        BluetoothDevice device = mDevices.get(position);

        // A null entry returns the row as inflated; each text view is filled only if the layout
        // contains its id, so a layout lacking one of the two still works.
        if (device != null) {
            TextView deviceName = convertView.findViewById(R.id.tvDeviceName);
            TextView deviceAdress = convertView.findViewById(R.id.tvDeviceAddress);
            if (deviceName != null){
                deviceName.setText(device.getName());
            }
            if (deviceAdress != null){
                deviceAdress.setText(device.getAddress());
            }
        }
        return convertView;
    }
}
