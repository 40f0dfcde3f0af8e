/*
 * Builds a Koin module at class load with ModuleLambda selector 1, and also exposes a shared
 * ModuleDefinitions constructed with 7.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class NetworkSettings {
    public static final ModuleDefinitions DEFAULT = new ModuleDefinitions(7);
    public static final Module registry;

    static {
        ModuleLambda lambda = new ModuleLambda(1);
        Module appConfig = new Module(false);
        lambda.invoke(appConfig);
        registry = appConfig;
    }
}
