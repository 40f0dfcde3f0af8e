package timepicker

import kotlin.reflect.KMutableProperty1

/**
 * What a date is parsed into field by field (kotlinx-datetime's DateFieldContainer, internal in
 * that library): year, month, day of the month and ISO day of the week, each null until set.
 * TimeFieldDefaults reaches these through the accessors below (its own names for the fields are
 * hour, minute, second and millis).
 */
interface DateFieldContainer {
    var year: Int?
    var monthNumber: Int?
    var dayOfMonth: Int?
    var isoDayOfWeek: Int?
}

/** The year (TimeFieldDefaults.hourField, no range). */
object HourSource : KMutableProperty1<DateFieldContainer, Int?> by DateFieldContainer::year

/** The month, 1 to 12 (TimeFieldDefaults.minuteField). */
object MinuteSource : KMutableProperty1<DateFieldContainer, Int?> by DateFieldContainer::monthNumber

/** The day of the month, 1 to 31 (TimeFieldDefaults.secondField). */
object ApplianceFlag : KMutableProperty1<DateFieldContainer, Int?> by DateFieldContainer::dayOfMonth

/** The ISO day of the week, 1 to 7 (TimeFieldDefaults.millisField). */
object ApplianceStateChange : KMutableProperty1<DateFieldContainer, Int?> by DateFieldContainer::isoDayOfWeek
