package outdoor

import wellbeing.SensorValue

/** The outdoor air readings near the appliance ([outdoorValues]); none until they are loaded. */
data class OutdoorAirState(val outdoorValues: List<SensorValue> = emptyList()) {
    val hasOutdoorData: Boolean
        get() = outdoorValues.isNotEmpty()
}
