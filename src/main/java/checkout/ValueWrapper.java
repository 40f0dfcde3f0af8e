/*
 * Holds a single value in a BaseSingleton subtype.
 */
package checkout;

import sn.BaseSingleton;

public final class ValueWrapper extends BaseSingleton {
    /**
     * Set once in the constructor and never changed.
     */
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
