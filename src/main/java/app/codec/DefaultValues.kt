package app.codec

import kotlinx.datetime.LocalDateTime

/**
 * The date and time that stands for "never set" in appliance data (a creation time, a last update,
 * a session end that the cloud did not send): the start of 1970. Mappers put it in place of a
 * missing value and compare against it to tell a real time from an unset one. The other names are
 * the same value under the names the mappers read it by.
 */
object DefaultValues {
    @JvmField
    val DEFAULT_DATE_TIME: LocalDateTime = LocalDateTime(1970, 1, 1, 0, 0, 0, 0)

    @JvmField
    val dateTime: LocalDateTime = DEFAULT_DATE_TIME

    val NOT_SET: LocalDateTime get() = DEFAULT_DATE_TIME
    val defaultDateTime: LocalDateTime get() = DEFAULT_DATE_TIME
    val defaultTime: LocalDateTime get() = DEFAULT_DATE_TIME
    val defaultInstant: LocalDateTime get() = DEFAULT_DATE_TIME
    val date: LocalDateTime get() = DEFAULT_DATE_TIME
    val timestamp: LocalDateTime get() = DEFAULT_DATE_TIME
    val emptyValue: LocalDateTime get() = DEFAULT_DATE_TIME
    val emptySettings: LocalDateTime get() = DEFAULT_DATE_TIME
    val fallback: LocalDateTime get() = DEFAULT_DATE_TIME
    val minDate: LocalDateTime get() = DEFAULT_DATE_TIME
    val minimumDate: LocalDateTime get() = DEFAULT_DATE_TIME
}
