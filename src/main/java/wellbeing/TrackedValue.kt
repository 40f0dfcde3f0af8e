package wellbeing

/**
 * A setting of a dehumidifier: [value] is what it last reported and [target] the value asked for
 * (the same, until the user picks another and the appliance confirms it).
 */
data class TrackedValue<out T>(
    val value: T,
    val target: T,
) {
    /** This setting after a report of [reported]: a report holding [notSet] keeps it. */
    fun merge(reported: TrackedValue<@UnsafeVariance T>, notSet: @UnsafeVariance T): TrackedValue<T> =
        if (reported.value == notSet) this else TrackedValue(reported.value, reported.value)
}
