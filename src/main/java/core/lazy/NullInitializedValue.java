/*
 * Lazy holder that is always initialized and holds null; getValue, isInitialized and toString all
 * return constants.
 */
package core.lazy;

import java.io.Serializable;

public final class NullInitializedValue implements LazyHolder, Serializable {
    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return "null";
    }
}
