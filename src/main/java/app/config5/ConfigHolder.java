/*
 * Builds one shared Koin module when the class loads, by passing a new Module to a
 * DispatchingLambda that adds its declarations.
 */
package app.config5;

import app.di6.DispatchingLambda;

import org.koin.core.module.Module;

public abstract class ConfigHolder {

    public static final Module module;

    static {
        DispatchingLambda declaration = new DispatchingLambda(1);
        Module created = new Module(false);
        declaration.invoke(created);
        module = created;
    }

}
