package app.di;

import org.koin.core.module.Module;

public abstract class SettingsRegistry {
    public static final Module registry;

    static {
        // Merges all setting configs in this order. Reading each field first runs that class's
        // static initialiser.
        Module appConfig = new Module(false);
        appConfig.include(AnalyticsSettings.INSTANCE);
        appConfig.include(UiSettings.registry);
        appConfig.include(SyncSettings.registry);
        appConfig.include(NetworkSettings.registry);
        appConfig.include(StorageSettings.registry);
        appConfig.include(PrivacySettings.registry);
        registry = appConfig;
    }
}
