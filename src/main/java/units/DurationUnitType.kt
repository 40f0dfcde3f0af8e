package units

import app.device.FormatUnit

/** The unit of a duration value, paired with the formatter's unit of the like name. */
enum class DurationUnitType(val formatUnit: FormatUnit) {
    SECOND(FormatUnit.SECONDS),
    MINUTE(FormatUnit.MINUTES),
    HOUR(FormatUnit.HOURS),
    DAY(FormatUnit.DAYS),
}
