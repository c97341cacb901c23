// Stand-in for Connect SDK's DiscoveryManager (not served by any registry). There is no network discovery: the devices
// are the friendly names in the Java system property "connectsdk.devices" (comma-separated; none when unset), read on
// each start(), which reports every device to each listener's onDeviceAdded, synchronously. getInstance() is null
// until init(context).
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryManager {
    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private final List<ConnectableDevice> devices = new ArrayList<>();

    public static void init(Context context) {
        instance = new DiscoveryManager();
    }

    public static DiscoveryManager getInstance() {
        // Null before init here; Connect SDK's getInstance throws an Error instead.
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        for (String name : System.getProperty("connectsdk.devices", "").split(",")) {
            name = name.trim();
            if (!name.isEmpty() && find(name) == null) devices.add(new ConnectableDevice(name));
        }
        for (DiscoveryManagerListener listener : new ArrayList<>(listeners))
            for (ConnectableDevice device : new ArrayList<>(devices)) listener.onDeviceAdded(this, device);
    }

    /** The devices offered so far, each with what the app sent it. */
    public List<ConnectableDevice> getAllDevices() {
        return devices;
    }

    private ConnectableDevice find(String name) {
        for (ConnectableDevice device : devices) if (device.friendlyName.equals(name)) return device;
        return null;
    }
}
