package app.di;

import app.config.AppConfig;

public abstract class PrivacySettings {
    public static final AppConfig registry;

    static {
        // Variant 5 of ModuleLambda fills the privacy config.
        ModuleLambda lambda = new ModuleLambda(5);
        AppConfig appConfig = new AppConfig(false);
        lambda.invoke(appConfig);
        registry = appConfig;
    }
}
