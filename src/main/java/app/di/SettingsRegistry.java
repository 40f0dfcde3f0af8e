package app.di;

import app.config.AppConfig;

public abstract class SettingsRegistry {
    public static final AppConfig registry;

    static {
        // Merges all setting configs in this order. Reading each field first runs that class's
        // static initialiser.
        AppConfig appConfig = new AppConfig(false);
        appConfig.include(AnalyticsSettings.INSTANCE);
        appConfig.include(UiSettings.registry);
        appConfig.include(SyncSettings.registry);
        appConfig.include(NetworkSettings.registry);
        appConfig.include(StorageSettings.registry);
        appConfig.include(PrivacySettings.registry);
        registry = appConfig;
    }
}
