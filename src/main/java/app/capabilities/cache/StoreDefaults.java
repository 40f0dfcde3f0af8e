/*
 * A shared instance that fixes the default storage mode to StorageMode.Persistent.
 */
package app.capabilities.cache;

import app.connectivity2.StorageMode;

public final class StoreDefaults {
    public static final StoreDefaults INSTANCE = new StoreDefaults();
    public static final StorageMode storageMode = StorageMode.Persistent;
}
