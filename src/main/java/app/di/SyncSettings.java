package app.di;

import app.config.AppConfig;

public abstract class SyncSettings {
    public static final AppConfig registry;

    static {
        // Variant 4 of ModuleLambda fills the sync config.
        ModuleLambda lambda = new ModuleLambda(4);
        AppConfig appConfig = new AppConfig(false);
        lambda.invoke(appConfig);
        registry = appConfig;
    }
}
