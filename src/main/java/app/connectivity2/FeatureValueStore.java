/*
 * An abstract base whose subclasses load, store and announce values. All of them share one
 * insertion-ordered map that iterates in the order keys were first added.
 */
package app.connectivity2;

import java.util.LinkedHashMap;

public abstract class FeatureValueStore {
    public final LinkedHashMap values = new LinkedHashMap();

    public abstract Object loadValue(TimerKey key);

    public abstract void storeValue(String key, Object value, String label);

    public abstract void notifyChanged(Object value);
}
