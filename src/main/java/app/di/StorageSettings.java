package app.di;

import app.config.AppConfig;

public abstract class StorageSettings {
    public static final AppConfig registry;

    static {
        // Variant 2 of ModuleLambda fills the storage config.
        ModuleLambda lambda = new ModuleLambda(2);
        AppConfig appConfig = new AppConfig(false);
        lambda.invoke(appConfig);
        registry = appConfig;
    }
}
