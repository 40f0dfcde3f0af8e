package app.brightness

import app.api.Keys
import app.api.TextKey

/**
 * Fan level of a hood, also the speed that a hob asks of its hood. The constant names are the
 * values the appliance reports and takes in commands.
 */
enum class FanLevel {
    OFF,
    STEP_1,
    STEP_2,
    STEP_3,
    BOOST,
    BREEZE,
    AUTOMATIC,
    DRYING_CYCLE,
    UNKNOWN;

    /** Text that names this level; a drying cycle reads as automatic. */
    fun text(): TextKey = when (this) {
        STEP_1 -> Keys.keyOf("FanSpeed_Low")
        STEP_2 -> Keys.keyOf("FanSpeed_Medium")
        STEP_3 -> Keys.keyOf("FanSpeed_High")
        AUTOMATIC, DRYING_CYCLE -> Keys.keyOf("Mode_Auto")
        BREEZE -> Keys.keyOf("FanSpeed_Breeze")
        BOOST -> Keys.keyOf("Fan_Boost_Header")
        OFF, UNKNOWN -> Keys.keyOf("General_Dash")
    }

    companion object {
        /** The level named [value], ignoring case and surrounding blanks; UNKNOWN otherwise. */
        fun parse(value: String?): FanLevel =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN

        fun fromKey(key: String?): FanLevel = parse(key)

        fun fromValue(value: String?): FanLevel = parse(value)
    }
}
