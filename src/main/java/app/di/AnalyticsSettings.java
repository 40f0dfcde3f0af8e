/*
 * Builds one Koin module at class load by running ModuleLambda with selector 0 against it.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class AnalyticsSettings {
    public static final Module INSTANCE;

    static {
        ModuleLambda lambda = new ModuleLambda(0);
        Module appConfig = new Module(false);
        lambda.invoke(appConfig);
        INSTANCE = appConfig;
    }
}
