package app.connectivity2;

import app.ui10.TextHelpers;

/**
 * Storage back ends. Ordinals follow declaration order.
 */
public enum StorageMode {
    Memory,
    Persistent,
    PersistentForever,
    Secure,
    Debug;

    private static final wA.a_2 $ENTRIES = TextHelpers.enumEntries(values());

    StorageMode() {
    }
}
