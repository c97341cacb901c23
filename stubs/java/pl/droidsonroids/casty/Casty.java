// Stand-in for Casty (pl.droidsonroids.casty, not served by any registry): the members ChromecastController and TVBox
// call, handing on to the Cast framework. Without Play services, without configure(), or when CastContext throws
// (as under Robolectric) there is no Cast context and every member does nothing (getters give null / 0).
package pl.droidsonroids.casty;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;

public class Casty {
    /** Set by configure; read by CastOptionsProvider. */
    static String receiverId;

    private final FragmentActivity activity;
    private final CastContext castContext;
    private final CastyPlayer player = new CastyPlayer(this);
    private OnCastSessionUpdatedListener onCastSessionUpdatedListener;

    public interface OnCastSessionUpdatedListener {
        void onCastSessionUpdated(CastSession castSession);
    }

    public static void configure(String receiverApplicationId) {
        receiverId = receiverApplicationId;
    }

    public static Casty create(FragmentActivity activity) {
        return new Casty(activity);
    }

    private Casty(FragmentActivity activity) {
        this.activity = activity;
        castContext = sharedCastContext(activity);
        // The session listener is added once here and stays registered until destroy() is called;
        // Casty instead adds and removes it as the activity resumes and pauses, through activity
        // lifecycle callbacks, so in this stub session updates also reach a paused activity.
        if (castContext != null) castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
    }

    private static CastContext sharedCastContext(FragmentActivity activity) {
        if (receiverId == null) return null;
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) return null;
        try {
            return CastContext.getSharedInstance(activity);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public CastyPlayer getPlayer() {
        return player;
    }

    public SessionManager getSessionManager() {
        return castContext == null ? null : castContext.getSessionManager();
    }

    private CastSession currentSession() {
        return castContext == null ? null : castContext.getSessionManager().getCurrentCastSession();
    }

    RemoteMediaClient getRemoteMediaClient() {
        CastSession session = currentSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    public void addMediaRouteMenuItem(Menu menu) {
        if (castContext == null) return;
        int id = View.generateViewId();
        MenuItem item = menu.add(Menu.NONE, id, Menu.NONE, "Cast");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItemCompat.setActionProvider(item, new MediaRouteActionProvider(activity));
        CastButtonFactory.setUpMediaRouteButton(activity, menu, id);
    }

    public void setUpMediaRouteButton(MediaRouteButton mediaRouteButton) {
        if (castContext != null) CastButtonFactory.setUpMediaRouteButton(activity, mediaRouteButton);
    }

    public void setOnCastSessionUpdatedListener(OnCastSessionUpdatedListener listener) {
        onCastSessionUpdatedListener = listener;
    }

    public double getVolume() {
        CastSession session = currentSession();
        return session == null ? 0 : session.getVolume();
    }

    public void setVolume(double volume) {
        CastSession session = currentSession();
        if (session == null) return;
        try {
            session.setVolume(volume);
        } catch (IOException ignored) {
        }
    }

    public void shutdownCast() {
        if (castContext != null) castContext.getSessionManager().endCurrentSession(true);
    }

    public void destroy() {
        if (castContext != null) castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
    }

    private void sessionUpdated(CastSession session) {
        if (onCastSessionUpdatedListener != null) onCastSessionUpdatedListener.onCastSessionUpdated(session);
    }

    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            sessionUpdated(session);
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            sessionUpdated(session);
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            sessionUpdated(null);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    };
}
