package app.config;

import app.di.ModuleLambda;
import appconfig.AppConfig;

public abstract class AppConfigHolder {
    public static final AppConfig sharedConfig;

    static {
        ModuleLambda lambda = new ModuleLambda(9);
        // The config is fully set up by the lambda before it is published, so readers of
        // sharedConfig never see a half-filled instance.
        AppConfig config = new AppConfig(false);
        lambda.invoke(config);
        // Assigned exactly once in the static initializer; the field is final, so this is its only
        // write.
        sharedConfig = config;
    }
}
