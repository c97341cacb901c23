// Stand-in for Connect SDK's MediaControl capability (not served by any registry): play, pause, seek and the
// playback queries CastingControllerImpl makes.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void getPlayState(PlayStateListener listener);

    /**
     * Connect SDK also has Idle, Buffering, Finished, Unknown.
     */
    enum PlayStateStatus {
        Playing,
        Paused
    }

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    interface DurationListener extends ResponseListener<Long> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }
}
