// Stand-in for Connect SDK's DeviceService (not served by any registry): only the type that
// ConnectableDeviceListener.onPairingRequired names. The stand-in devices never ask for pairing.
package com.connectsdk.service;

public class DeviceService {
    public enum PairingType {
        /**
         * Only NONE here; Connect SDK also has FIRST_SCREEN, PIN_CODE and MIXED.
         */
        NONE
    }
}
