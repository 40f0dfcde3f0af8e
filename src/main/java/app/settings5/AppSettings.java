package app.settings5;

import app.appliance24.UiStateReducer;
import config.AppConfig;

public abstract class AppSettings {
    public static final AppConfig settings;

    static {
        UiStateReducer uiStateReducer = new UiStateReducer(11);
        AppConfig appConfig = new AppConfig(false);
        // The config is built and run through the reducer before publication, so readers of
        // settings never see an unconfigured instance.
        uiStateReducer.invoke(appConfig);
        settings = appConfig;
    }
}
