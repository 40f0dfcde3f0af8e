/*
 * A callback interface for toggle enabled changes, messages, resets and analytics-event state
 * changes.
 */
package app.connectivity2;

import app.analytics.AnalyticsEvent;

public interface FeatureToggleListener {
    void onEnabledChanged(boolean enabled);

    void onMessage(String message);

    void onReset();

    void onStateChanged(AnalyticsEvent analyticsEvent, boolean active);
}
