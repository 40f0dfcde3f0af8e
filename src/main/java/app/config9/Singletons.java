package app.config9;

import appconfig.AppConfig;
import app.scheduler.info.SemanticsMapper;

public abstract class Singletons {
    public static final AppConfig instance;

    static {
        SemanticsMapper state = new SemanticsMapper(20);
        AppConfig config = new AppConfig(false);
        // The mapper sets up the config before it is published, so instance is never seen
        // unconfigured.
        state.invoke(config);
        instance = config;
    }
}
