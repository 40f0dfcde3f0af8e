/*
 * Builds one Koin module at class load by running ModuleLambda with selector 4 against it.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class SyncSettings {
    public static final Module registry;

    static {
        ModuleLambda lambda = new ModuleLambda(4);
        Module appConfig = new Module(false);
        lambda.invoke(appConfig);
        registry = appConfig;
    }
}
