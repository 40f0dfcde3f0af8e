/*
 * Wraps one CacheManager, fixed at construction and exposed as dataStore.
 */
package app.appliance;

import app.connectivity2.CacheManager;

public final class PreferencesStoreHolder {
    public final CacheManager dataStore;

    public PreferencesStoreHolder(CacheManager dataStore) {
        this.dataStore = dataStore;
    }
}
