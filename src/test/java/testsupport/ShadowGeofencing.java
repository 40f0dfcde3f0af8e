package testsupport;

import android.app.PendingIntent;
import android.content.Context;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Play services' geofencing under Robolectric, where no Play services app is installed: the geofencing client that
 * LocationServices gives the app keeps the geofences registered with it (as the system would), each with the pending
 * intent that their transitions go to; a removal by pending intent drops that intent's geofences. A test takes it in
 * with {@code @Config(shadows = ShadowGeofencing.class, instrumentedPackages = "com.google.android.gms.location")}.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowGeofencing {

    private static final List<Geofence> geofences = new ArrayList<>();
    private static final List<PendingIntent> intents = new ArrayList<>();

    /** The geofences registered now, in the order they were added. */
    public static synchronized List<Geofence> registered() {
        return new ArrayList<>(geofences);
    }

    /** The pending intent that the geofence [index] of {@link #registered()} reports to. */
    public static synchronized PendingIntent intentOf(int index) {
        return intents.get(index);
    }

    @Resetter
    public static synchronized void reset() {
        geofences.clear();
        intents.clear();
    }

    @Implementation
    protected static GeofencingClient getGeofencingClient(Context context) {
        return CLIENT;
    }

    private static final GeofencingClient CLIENT = new GeofencingClient() {
        @Override
        public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
            synchronized (ShadowGeofencing.class) {
                for (Geofence geofence : request.getGeofences()) {
                    geofences.add(geofence);
                    intents.add(intent);
                }
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(PendingIntent intent) {
            synchronized (ShadowGeofencing.class) {
                for (int i = geofences.size() - 1; i >= 0; i--) {
                    if (intents.get(i).equals(intent)) {
                        geofences.remove(i);
                        intents.remove(i);
                    }
                }
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(List<String> requestIds) {
            synchronized (ShadowGeofencing.class) {
                for (int i = geofences.size() - 1; i >= 0; i--) {
                    if (requestIds.contains(geofences.get(i).getRequestId())) {
                        geofences.remove(i);
                        intents.remove(i);
                    }
                }
            }
            return Tasks.forResult(null);
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw new UnsupportedOperationException("No Play services here");
        }
    };
}
