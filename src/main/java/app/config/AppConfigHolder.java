/*
 * Builds one shared Koin Module when the class is initialized, by running ModuleLambda(9) against
 * a new Module(false).
 */
package app.config;

import app.di.ModuleLambda;
import org.koin.core.module.Module;

public abstract class AppConfigHolder {
    public static final Module sharedConfig;

    static {
        ModuleLambda lambda = new ModuleLambda(9);
        Module config = new Module(false);
        lambda.invoke(config);
        sharedConfig = config;
    }
}
