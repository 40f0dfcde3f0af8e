package filtersettings;

import org.koin.core.module.Module;

/**
 * The filter settings' Koin module that defaults.DefaultFilters includes. No file of the tree
 * declares a definition in it, so it holds none.
 */
public final class FilterSettings {
    public static final Module INSTANCE = new Module(false);

    private FilterSettings() {
    }
}
