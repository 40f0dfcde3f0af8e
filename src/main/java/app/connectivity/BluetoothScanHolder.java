/*
 * Koin component holding a lazily built value: the constructor wraps a ServiceLocator in
 * LazyFactory.lazy with SYNCHRONIZED mode, getKoin resolves through the Koin instance from
 * SettingsScreens3, and persistence is fixed to PersistentForever.
 */
package app.connectivity;

import org.koin.core.Koin;

import app.connectivity2.StorageMode;

import app.screens2.LazyFactory;

import app.screens2.SettingsScreens3;

import org.koin.core.component.KoinComponent;

import core.lazy.LazyMode;

public final class BluetoothScanHolder implements KoinComponent {
    public final Object lazyScope;
    public final StorageMode persistence = StorageMode.PersistentForever;

    public BluetoothScanHolder() {
        this.lazyScope = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new ServiceLocator(this, 3));
    }

    @Override
    public final Koin getKoin() {
        return SettingsScreens3.getKoin();
    }
}
