/*
 * Builds one Koin module at class load by running ModuleLambda with selector 3 against it.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class UiSettings {
    public static final Module registry;

    static {
        ModuleLambda lambda = new ModuleLambda(3);
        Module appConfig = new Module(false);
        lambda.invoke(appConfig);
        registry = appConfig;
    }
}
