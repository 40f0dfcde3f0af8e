/*
 * Routes analytics calls to providers held in a LinkedHashMap keyed by ProviderType, whose values
 * are read as FeatureToggleListener, so calls reach them in insertion order. sendEvent and track
 * target only FIREBASE, while dispatch accepts any set of targets. setUserId reaches every
 * provider, and setFirebaseEnabled toggles the FIREBASE entry alone. Null values and absent keys
 * are skipped.
 */
package app.connectivity2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.AnalyticsEvent;

public final class TrackingDispatcher {

    public final LinkedHashMap providers = new LinkedHashMap();

    public final void setFirebaseEnabled(boolean enabled) {
        FeatureToggleListener feature = (FeatureToggleListener) this.providers.get(ProviderType.FIREBASE);
        if (feature != null) {
            feature.onEnabledChanged(enabled);
        }
    }

    public final void sendEvent(AnalyticsEvent event) {
        dispatch(event, new ProviderType[]{ProviderType.FIREBASE}, true);
    }

    /**
     * The same as sendEvent.
     */
    public final void track(AnalyticsEvent event) {
        sendEvent(event);
    }

    /**
     * A target list containing ALL reaches every entry; otherwise only entries whose key is listed
     * are reached. For example, [FIREBASE] reaches only the FIREBASE provider, and an empty array
     * reaches none.
     */
    public final void dispatch(AnalyticsEvent event, ProviderType[] providerTypes, boolean isEvent) {
        Iterator it = this.providers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Skip providers that are not targeted, unless all providers are requested
            if (!kotlin.collections.ArraysKt.contains(providerTypes, ProviderType.ALL)) {
                if (!kotlin.collections.ArraysKt.contains(providerTypes, entry.getKey())) {
                    continue;
                }
            }
            FeatureToggleListener provider = (FeatureToggleListener) entry.getValue();
            if (provider != null) {
                provider.onStateChanged(event, isEvent);
            }
        }
    }

    public final void setUserId(String userId) {
        Iterator it = this.providers.values().iterator();
        while (it.hasNext()) {
            FeatureToggleListener feature = (FeatureToggleListener) it.next();
            if (feature != null) {
                feature.onMessage(userId);
            }
        }
    }
}
