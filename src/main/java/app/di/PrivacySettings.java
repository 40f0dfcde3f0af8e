/*
 * Builds one Koin module at class load by running ModuleLambda with selector 5 against it.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class PrivacySettings {
    public static final Module registry;

    static {
        ModuleLambda lambda = new ModuleLambda(5);
        Module appConfig = new Module(false);
        lambda.invoke(appConfig);
        registry = appConfig;
    }
}
