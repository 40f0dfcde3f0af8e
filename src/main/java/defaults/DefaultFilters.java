package defaults;

import appconfig.AppConfig;

import collections.CollectionsKt;

import filtersettings.FilterSettings;

import java.util.Collection;

import app.settings5.AppSettings;

/**
 * Shared config combining filter settings and app settings. Built once in class init, and the list
 * order is the order passed to includes.
 */
public abstract class DefaultFilters {

    public static final AppConfig filters;

    static {
        AppConfig appConfig = new AppConfig(false);
        appConfig.includes((Collection) CollectionsKt.listOf(new AppConfig[]{FilterSettings.INSTANCE, AppSettings.INSTANCE}));
        filters = appConfig;
    }
}
