package timepicker

import kotlin.reflect.KMutableProperty1

/**
 * What a UTC offset is parsed into field by field (kotlinx-datetime's UtcOffsetFieldContainer,
 * internal in that library): its sign and its hours, minutes and seconds, each null until set.
 * TimeFormats and SelectionConfig reach these through the accessors below.
 */
interface OffsetFieldContainer {
    var isNegative: Boolean?
    var totalHoursAbs: Int?
    var minutesOfHour: Int?
    var secondsOfMinute: Int?
}

/** The offset's sign, as SelectionConfig's selection state reads and sets it. */
object FeatureToggleUserSerializer : KMutableProperty1<OffsetFieldContainer, Boolean?> by OffsetFieldContainer::isNegative

/** The offset's whole hours (TimeFormats.hourFormat). */
object HealthCheck : KMutableProperty1<OffsetFieldContainer, Int?> by OffsetFieldContainer::totalHoursAbs

/** The offset's minutes within the hour (TimeFormats.minuteFormat). */
object OffsetMinuteSource : KMutableProperty1<OffsetFieldContainer, Int?> by OffsetFieldContainer::minutesOfHour

/** The offset's seconds within the minute (TimeFormats.secondFormat). */
object OffsetSecondSource : KMutableProperty1<OffsetFieldContainer, Int?> by OffsetFieldContainer::secondsOfMinute
