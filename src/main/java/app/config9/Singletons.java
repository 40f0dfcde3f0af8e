/*
 * Builds one shared Koin module when the class loads: a SemanticsMapper fills it first, then the
 * hood-domain definitions are added.
 */
package app.config9;

import org.koin.core.module.Module;
import app.scheduler.info.SemanticsMapper;

public abstract class Singletons {
    public static final Module instance;

    static {
        SemanticsMapper state = new SemanticsMapper(20);
        Module config = new Module(false);
        state.invoke(config);
        HoodDomainDefinitions.addHoodDomain(config);
        instance = config;
    }
}
