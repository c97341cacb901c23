// Stand-in for Connect SDK's ConnectableDevice (not served by any registry): a DLNA renderer that DiscoveryManager
// offers by name. It connects at once, offers media player, media control and volume control, and records what the
// app sends it in the public fields below (and, in order, in log) so a test or a run can read them back.
// Listeners are called back synchronously on the caller's thread.
package com.connectsdk.device;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.ArrayList;
import java.util.List;

public class ConnectableDevice {
    public final String friendlyName;
    /** Every command received, in order: connect, playMedia url=.. title=.. mime=.., play, pause, seek N, volume V, close, disconnect. */
    public final List<String> log = new ArrayList<>();
    public boolean connected;
    public String mediaUrl;
    public String mediaTitle;
    public boolean playing;
    /** 0..1 */
    public float volume = 0.5f;
    public long position;

    private final List<ConnectableDeviceListener> listeners = new ArrayList<>();
    private final List<VolumeControl.VolumeListener> volumeSubscribers = new ArrayList<>();
    private final Renderer renderer = new Renderer();

    public ConnectableDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void addListener(ConnectableDeviceListener listener) {
        listeners.add(listener);
    }

    /**
     * This stub reports ready at once on the caller's thread; Connect SDK connects the device's
     * services first and reports readiness later.
     */
    public void connect() {
        log.add("connect");
        connected = true;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) listener.onDeviceReady(this);
    }

    public void disconnect() {
        log.add("disconnect");
        connected = false;
        playing = false;
        for (ConnectableDeviceListener listener : new ArrayList<>(listeners)) listener.onDeviceDisconnected(this);
    }

    public MediaPlayer getMediaPlayer() {
        return renderer;
    }

    public VolumeControl getVolumeControl() {
        return renderer;
    }

    /** Shown by DevicePicker. */
    @Override
    public String toString() {
        return friendlyName;
    }

    private class Renderer implements MediaPlayer, MediaControl, VolumeControl {
        @Override
        public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
            log.add("playMedia url=" + mediaInfo.url + " title=" + mediaInfo.title + " mime=" + mediaInfo.mimeType);
            mediaUrl = mediaInfo.url;
            mediaTitle = mediaInfo.title;
            playing = true;
            position = 0;
            listener.onSuccess(new MediaLaunchObject(new LaunchSession(ConnectableDevice.this), this));
        }

        @Override
        public void play(ResponseListener<Object> listener) {
            log.add("play");
            playing = true;
            listener.onSuccess(ConnectableDevice.this);
        }

        @Override
        public void pause(ResponseListener<Object> listener) {
            log.add("pause");
            playing = false;
            listener.onSuccess(ConnectableDevice.this);
        }

        @Override
        public void seek(long newPosition, ResponseListener<Object> listener) {
            log.add("seek " + newPosition);
            position = newPosition;
            listener.onSuccess(ConnectableDevice.this);
        }

        /**
         * This stub always gives 0; Connect SDK asks the renderer for the duration.
         */
        @Override
        public void getDuration(DurationListener listener) {
            // The app sends live streams, which have no duration.
            listener.onSuccess(0L);
        }

        @Override
        public void getPosition(PositionListener listener) {
            listener.onSuccess(position);
        }

        @Override
        public void getPlayState(PlayStateListener listener) {
            listener.onSuccess(playing ? PlayStateStatus.Playing : PlayStateStatus.Paused);
        }

        @Override
        public void getVolume(VolumeListener listener) {
            listener.onSuccess(volume);
        }

        @Override
        public void setVolume(float newVolume, ResponseListener<Object> listener) {
            log.add("volume " + newVolume);
            volume = newVolume;
            listener.onSuccess(ConnectableDevice.this);
            for (VolumeListener subscriber : new ArrayList<>(volumeSubscribers)) subscriber.onSuccess(volume);
        }

        @Override
        public void subscribeVolume(VolumeListener listener) {
            volumeSubscribers.add(listener);
        }
    }
}
