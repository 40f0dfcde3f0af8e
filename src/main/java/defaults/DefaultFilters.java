/*
 * Builds one Koin module at class load that only includes FilterSettings.INSTANCE and
 * AppSettings.settings, so loading filters brings in the definitions of both.
 */
package defaults;

import org.koin.core.module.Module;

import kotlin.collections.CollectionsKt;

import filtersettings.FilterSettings;

import java.util.Collection;

import app.settings5.AppSettings;

public abstract class DefaultFilters {

    public static final Module filters;

    static {
        Module appConfig = new Module(false);
        appConfig.includes((Collection) CollectionsKt.listOf(new Module[]{FilterSettings.INSTANCE, AppSettings.settings}));
        filters = appConfig;
    }
}
