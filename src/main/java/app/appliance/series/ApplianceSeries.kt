package app.appliance.series

/**
 * The product series of an appliance being set up, where the setup knows it. The network list of
 * a [WELL_M_SERIES] appliance is filtered by its firmware (app.appliance.reducer.ApplianceActionReducer2).
 */
enum class ApplianceSeries {
    WELL_M_SERIES,
}
