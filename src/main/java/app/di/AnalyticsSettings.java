package app.di;

import app.config.AppConfig;

public abstract class AnalyticsSettings {
    public static final AppConfig INSTANCE;

    static {
        // Variant 0 of ModuleLambda fills this config once, when the class loads.
        ModuleLambda lambda = new ModuleLambda(0);
        AppConfig appConfig = new AppConfig(false);
        lambda.invoke(appConfig);
        INSTANCE = appConfig;
    }
}
