/*
 * Wraps a single ConnectionListener, set once at construction and exposed as store.
 */
package app.appliance;

import app.connectivity.ConnectionListener;

public final class SettingsStoreHolder {
    public final ConnectionListener store;

    public SettingsStoreHolder(ConnectionListener store) {
        this.store = store;
    }
}
