package app.capabilities.cache;

import config.ServiceConfig;

/**
 * Store configuration whose defaults come from the single StoreDefaults instance.
 */
public interface StoreSettings extends ServiceConfig {
    public static final StoreDefaults defaults = StoreDefaults.INSTANCE;
}
