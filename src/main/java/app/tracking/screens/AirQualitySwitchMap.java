package app.tracking.screens;

/**
 * Not instantiable: the private constructor and abstract modifier leave no way to create an
 * instance.
 */
public abstract class AirQualitySwitchMap {
    /**
     * The purifier of each appliance type (by ordinal) as the filter menu tells them apart
     * (app.screen2.MeatballAction, as app.ui11.RobotScreenComposables' MeatballMenuScreen names them):
     * 1 and 2 the multi-layer filter purifiers, 3 and 4 those with odor and particle filters, 5 the
     * one with a humidity filter too; 0 for every other type.
     */
    public static final int[] applianceTypeMap;

    static {
        int[] map = new int[app.appliance.model.ApplianceType.values().length];
        map[app.appliance.model.ApplianceType.WellbeingMuju.ordinal()] = 1;
        map[app.appliance.model.ApplianceType.WellbeingFuji.ordinal()] = 2;
        map[app.appliance.model.ApplianceType.WellbeingA5.ordinal()] = 3;
        map[app.appliance.model.ApplianceType.WellbeingA7.ordinal()] = 4;
        map[app.appliance.model.ApplianceType.WellbeingVerbier.ordinal()] = 5;
        applianceTypeMap = map;
    }

    private AirQualitySwitchMap() {
    }
}
