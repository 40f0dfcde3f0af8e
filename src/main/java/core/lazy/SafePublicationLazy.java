/*
 * Computes a value lazily where several threads may race: getValue runs the initializer while d
 * still holds the UNINITIALIZED sentinel, and valueUpdater's compare-and-set lets only the first
 * result replace the sentinel.
 */
package core.lazy;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafePublicationLazy implements LazyHolder, Serializable {
    // The updater looks the value field up by the name "d".
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "d");
    public volatile Function0 initializer;
    public volatile Object d;

    @Override
    public final Object getValue() {
        Object current = this.d;
        UninitializedMarker uninitialized = UninitializedMarker.UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        Function0 pendingInitializer = this.initializer;
        if (pendingInitializer != null) {
            // Runs without a lock, so racing threads may each invoke the initializer.
            Object newValue = pendingInitializer.invoke();
            do {
                if (valueUpdater.compareAndSet(this, uninitialized, newValue)) {
                    // Cleared only by the winner, after its value is published.
                    this.initializer = null;
                    return newValue;
                }
            } while (valueUpdater.get(this) == uninitialized);
        }
        // After a lost race this returns the winning thread's value instead of newValue.
        return this.d;
    }

    @Override
    public final boolean isInitialized() {
        return this.d != UninitializedMarker.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        String text = this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
        return text;
    }
}
