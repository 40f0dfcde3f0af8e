package app.di;

import app.config.AppConfig;

public abstract class NetworkSettings {
    /**
     * Defined here alongside the registry but not used while building it.
     */
    public static final ModuleDefinitions DEFAULT = new ModuleDefinitions(7);
    public static final AppConfig registry;

    static {
        // Variant 1 of ModuleLambda fills the network config.
        ModuleLambda lambda = new ModuleLambda(1);
        AppConfig appConfig = new AppConfig(false);
        lambda.invoke(appConfig);
        registry = appConfig;
    }
}
