// Stand-in for Connect SDK's LaunchSession (not served by any registry): the media a device was asked to play; closing
// it stops that media and is recorded on the device.
package com.connectsdk.service.sessions;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    private final ConnectableDevice device;

    public LaunchSession(ConnectableDevice device) {
        this.device = device;
    }

    public void close(ResponseListener<Object> listener) {
        device.log.add("close");
        device.playing = false;
        listener.onSuccess(this);
    }
}
