/*
 * Merges the six settings modules into one Koin module at class load; reading each class's static
 * field first triggers that class's own initialisation, so every included module is already built.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class SettingsRegistry {
    public static final Module registry;

    static {
        Module appConfig = new Module(false);
        appConfig.includes(AnalyticsSettings.INSTANCE);
        appConfig.includes(UiSettings.registry);
        appConfig.includes(SyncSettings.registry);
        appConfig.includes(NetworkSettings.registry);
        appConfig.includes(StorageSettings.registry);
        appConfig.includes(PrivacySettings.registry);
        registry = appConfig;
    }
}
