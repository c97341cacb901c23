// Stand-in for Casty's player (pl.droidsonroids.casty, not served by any registry): play, pause and seek on the
// current Cast session's RemoteMediaClient; nothing without a session.
package pl.droidsonroids.casty;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastyPlayer {
    private final Casty casty;

    CastyPlayer(Casty casty) {
        this.casty = casty;
    }

    public void play() {
        RemoteMediaClient client = casty.getRemoteMediaClient();
        if (client != null) client.play();
    }

    public void pause() {
        RemoteMediaClient client = casty.getRemoteMediaClient();
        if (client != null) client.pause();
    }

    public void seek(long position) {
        RemoteMediaClient client = casty.getRemoteMediaClient();
        if (client != null) client.seek(position);
    }
}
