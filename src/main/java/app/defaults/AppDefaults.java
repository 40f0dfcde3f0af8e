/*
 * Builds a Koin Module once, when the class is first loaded, by letting LambdaDispatcher(6)
 * populate a new Module(false). Other code reads the result through defaults.
 */
package app.defaults;

import app.di.lambdas.LambdaDispatcher;
import org.koin.core.module.Module;

public abstract class AppDefaults {
    public static final Module defaults;

    static {
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(6);
        Module module = new Module(false);
        lambdaDispatcher.invoke(module);
        defaults = module;
    }
}
