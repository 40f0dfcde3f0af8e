package app.di;

import app.config.AppConfig;

public abstract class UiSettings {
    public static final AppConfig registry;

    static {
        // Variant 3 of ModuleLambda fills the UI config.
        ModuleLambda lambda = new ModuleLambda(3);
        AppConfig appConfig = new AppConfig(false);
        lambda.invoke(appConfig);
        registry = appConfig;
    }
}
