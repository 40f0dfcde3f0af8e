package app.time

import app.codec.DefaultValues
import kotlinx.datetime.LocalDateTime

/** The date and time that stands for "never set" in appliance data (see [DefaultValues]). */
object DateTimeDefaults {
    @JvmField
    val DEFAULT: LocalDateTime = DefaultValues.DEFAULT_DATE_TIME
}
