package wellbeing

/**
 * A setting of a wellbeing appliance with its type: [current] is what the appliance last reported
 * and [target] the value asked for (the same, until the user picks another and the appliance
 * confirms it). The typed form of [MelroZa], for the air conditioner's model.
 */
data class MelroZa2<out T>(
    val current: T,
    val target: T,
) {
    /** The reported value, under the name the vanes are read by. */
    val value: T
        get() = current

    /**
     * This setting after the appliance reported [reported]: a report holding [notSet] says
     * nothing, so this setting stays; any other report is taken as both value and target.
     */
    fun mergeWith(reported: MelroZa2<@UnsafeVariance T>, notSet: @UnsafeVariance T): MelroZa2<T> =
        if (reported.current == notSet) this else MelroZa2(reported.current, reported.current)
}
