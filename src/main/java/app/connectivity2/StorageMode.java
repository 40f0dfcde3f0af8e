/*
 * Five storage modes: Memory, Persistent, PersistentForever, Secure and Debug, in declaration
 * order.
 */
package app.connectivity2;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum StorageMode {
    Memory,
    Persistent,
    PersistentForever,
    Secure,
    Debug;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    StorageMode() {
    }
}
