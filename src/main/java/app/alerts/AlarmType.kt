package app.alerts

/**
 * What an alert of an appliance is about. The name is the code the appliance reports; a code
 * this list does not hold reads as [UNKNOWN].
 */
enum class AlarmType {
    UNKNOWN,
    DOOR_ALARM,
    TEMPERATURE_ALARM,
    MACHINE_RESTART,
    POWER_FAILURE,
    UNSTABLE_SUPPLY_VOLTAGE,
    WATER_CONTAINER,
    WATER_LEAK,
    DETERGENT_OVERDOSING,
    UNBALANCED_LAUNDRY,
    CHECK_INLET_TAP,
    CHECK_DRAIN_FILTER,
    LA_WM_FILLING_TIMEOUT,
    LA_WM_DRAINING_TIMEOUT;

    companion object {
        /** The alarm of the reported [code]; [UNKNOWN] for a missing or unlisted code. */
        @JvmStatic
        fun from(code: String?): AlarmType = entries.firstOrNull { it.name == code } ?: UNKNOWN
    }
}
