package app.connectivity;

import app.effect.HealthState;

import app.connectivity2.StorageMode;

import app.screens2.LazyFactory;

import app.screens2.SettingsScreens3;

import app.components.Deserializer;

import app.base.LazyMode;

/**
 * Its value is created lazily under synchronization, so it is built once even when several threads
 * read it first at the same time.
 */
public final class BluetoothScanHolder implements Deserializer {
    public final Object lazyScope;
    public final StorageMode persistence = StorageMode.PersistentForever;

    public BluetoothScanHolder() {
        this.lazyScope = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new ServiceLocator(this, 3));
    }

    @Override
    public final HealthState getDispatcher() {
        return SettingsScreens3.getKoin();
    }
}
