package app.remote.ui;

import app.filter.FilterType;

/**
 * Separate map with its own numbering, Particle=1, Odor=2, Humidity=3. The numbers are not
 * interchangeable with FilterBrinoLin.
 */
public abstract class HumidityFilterSwitchMap {
    public static final int[] $SwitchMap$app$filter$FilterType;

    static {
        int[] filterTypes = new int[FilterType.values().length];
        try {
            filterTypes[FilterType.Particle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[FilterType.Odor.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterTypes[FilterType.Humidity.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$filter$FilterType = filterTypes;
    }
}
