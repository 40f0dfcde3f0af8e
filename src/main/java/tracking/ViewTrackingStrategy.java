/*
 * Enumerates four view tracking strategies, each carrying the string written to JSON; toStrategy
 * wraps that string in a Gson JsonPrimitive.
 */
package tracking;

import com.google.gson.JsonPrimitive;

public enum ViewTrackingStrategy {
    ACTIVITYVIEWTRACKINGSTRATEGY("ActivityViewTrackingStrategy"),
    FRAGMENTVIEWTRACKINGSTRATEGY("FragmentViewTrackingStrategy"),
    MIXEDVIEWTRACKINGSTRATEGY("MixedViewTrackingStrategy"),
    NAVIGATIONVIEWTRACKINGSTRATEGY("NavigationViewTrackingStrategy");

    public static final ViewTrackingStrategyCompanion Companion = new ViewTrackingStrategyCompanion();
    private final String jsonValue;

    ViewTrackingStrategy(String str) {
        this.jsonValue = str;
    }

    public final JsonPrimitive toStrategy() {
        // A new primitive per call; e.g. MIXEDVIEWTRACKINGSTRATEGY gives the JSON string
        // MixedViewTrackingStrategy.
        JsonPrimitive strategy = new JsonPrimitive(this.jsonValue);
        return strategy;
    }
}
