/*
 * Enumerates the features a screen can show, and is passed to callbacks such as RvcModeAction's
 * onFeatureSelected and to PurifierOptionsContent to say which feature is meant.
 */
package app.screen2;

public enum FeatureType {
    AC_MODE,
    AC_FAN_SPEED,
    AC_TASK_FAN_SWING,
    PURIFIER_FAN_SWING,
    PURIFIER_PM_LEADING_MODE,
    PURIFIER_AIR_QUALITY_SCALE,
    FanSpeed,
    FanSpeedV2,
    Modes,
    Passes,
    Map,
    Mapping,
    Power,
    SurfaceHealth,
    TaskChecklist,
    Location,
    WellbeingCheck,
    DurationV2,
    AnytimeSchedule,
    RideItemsV2,
    Map3D,
    CommsNotifications,
    ActivityFrequency,
    AirPurifierGalriRix,
    AirPurifierPmLevel,
    MIDAS_CLEANING,
    YUSHAN_FUNCTION,
    DEHUMIDIFIER_MODE,
    DEHUMIDIFIER_FANSPEED,
    GORDIAS_MAP,
    /**
     * Reordering constants changes their ordinal() values and natural ordering.
     */
    RVC_CLEANING_TYPE,
    RVC_VACUUM_MODE,
    RVC_MOPPING_MODE,
    RVC_ROOM_SETTINGS,
    RVC_CLEANING_TYPE_ROOM,
    RVC_VACUUM_MODE_ROOM,
    RVC_MOPPING_MODE_ROOM,
    RVC_CLEANING_REPETITION_ROOM,
    RVC_MOP_ROUTE_ROOM;

    private FeatureType() {
    }
}
