/*
 * Assigns UpdateSource ordinals case numbers 1, 2 and 3 in declaration order: API data, WebSocket
 * messages, UI actions.
 */
package app.optimistic;

// Ordinal lookup table for switches over UpdateSource.
public abstract class ModeOrdinalMap {
    public static final int[] $SwitchMap$app$optimistic$UpdateSource;

    static {
        int[] mapping = new int[UpdateSource.values().length];
        // Each entry sits in its own try, so one missing constant leaves only its slot at 0.
        try {
            mapping[UpdateSource.DataFromApi.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpdateSource.DataFromWebSocketMessage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpdateSource.UIActions.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$optimistic$UpdateSource = mapping;
    }
}
