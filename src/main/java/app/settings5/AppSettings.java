/*
 * Builds the settings Koin module once, when the class loads. A new Module is handed to the invoke
 * method of a UiStateReducer created with 11 before the module is published in settings.
 */
package app.settings5;

import app.appliance24.UiStateReducer;
import org.koin.core.module.Module;

public abstract class AppSettings {
    public static final Module settings;

    static {
        UiStateReducer uiStateReducer = new UiStateReducer(11);
        Module appConfig = new Module(false);
        uiStateReducer.invoke(appConfig);
        settings = appConfig;
    }
}
