// Stand-in for Connect SDK's DevicePicker (not served by any registry): a dialog listing the devices DiscoveryManager
// offers, in a ListView with id android.R.id.list; picking one closes the dialog and hands the click on
// (parent.getItemAtPosition gives the ConnectableDevice).
package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.connectsdk.discovery.DiscoveryManager;

import java.util.ArrayList;
import java.util.List;

public class DevicePicker {
    private final Activity activity;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog getPickerDialog(String title, AdapterView.OnItemClickListener listener) {
        DiscoveryManager manager = DiscoveryManager.getInstance();
        List<ConnectableDevice> devices = manager == null ? new ArrayList<>() : manager.getAllDevices();
        ListView list = new ListView(activity);
        list.setId(android.R.id.list);
        // The list is not refreshed as devices are found later, unlike Connect SDK's picker, which
        // follows discovery.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, devices));
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(list).create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (listener != null) listener.onItemClick(parent, view, position, id);
        });
        return dialog;
    }
}
