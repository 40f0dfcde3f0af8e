package app.capabilities.cache;

import app.connectivity2.StorageMode;
import config.ServiceConfig;

/**
 * Store configuration whose defaults come from the single StoreDefaults instance.
 */
public interface StoreSettings extends ServiceConfig {
    public static final StoreDefaults defaults = StoreDefaults.INSTANCE;

    /** The store that the capabilities are persisted in (the defaults' storage mode). */
    public static final StorageMode cacheGroup = StoreDefaults.storageMode;

    /** The key under which the capabilities of all appliances are persisted in that store. */
    public static final String CAPABILITIES_REPO_CACHE_KEY = "CAPABILITIES_REPO_CACHE_KEY";
}
