package options

import componentvalue.EcpApplianceComponent
import componentvalue.StepRangeInteger

/**
 * An option whose value is picked from a range of integers (an integer range component: a start
 * time, a drying time or an anti-crease duration in seconds, a rinse-aid level ...): its current
 * [value], the values it offers ([timeOptions]) and copies holding another value. The callers
 * build it as `ApplianceSelectOption(0, true, component)`: [offset] and [selected] are kept as
 * given, [selected] is what [isSelected] answers; built from the component alone, it takes the
 * offset 0 and selected true that those callers give.
 */
class ApplianceSelectOption(
    val offset: Int = 0,
    val selected: Boolean = true,
    component: EcpApplianceComponent,
) : ApplianceOption2(component) {

    private val range: StepRangeInteger?
        get() = component.value as? StepRangeInteger

    /** The current value; the default value when the appliance reports none, else 0 (no value set). */
    override val value: Int
        get() = range?.currentValue ?: range?.defaultValue ?: 0

    /**
     * The bounds of the range this option offers, as the appliance reports them; null when the
     * component holds no integer range.
     */
    val limits: Limits?
        get() = range?.let { Limits(min = it.min, max = it.max, step = it.increment) }

    /** Whether this option is selected, as given when it was built. */
    fun isSelected(): Boolean = selected

    /** The values this option offers, from the range's minimum to its maximum by its increment. */
    fun timeOptions(): IntProgression {
        val r = range ?: return IntRange.EMPTY
        val min = r.min ?: return IntRange.EMPTY
        val max = r.max ?: return IntRange.EMPTY
        val step = r.increment?.takeIf { it > 0 } ?: 1
        return min..max step step
    }

    /** The values this option offers (see [timeOptions]). */
    fun timeRange(): IntProgression = timeOptions()

    /** The values this option offers, in order (see [timeOptions]). */
    val options: List<Int>
        get() = timeOptions().toList()

    /** A copy of this option holding [value] as its current value. */
    fun withValue(value: Int): ApplianceSelectOption {
        val current = range ?: return this
        return ApplianceSelectOption(offset, selected, component.copy(value = current.copy(currentValue = value)))
    }

    /** A copy of this option set to [value]. */
    fun option(value: Int): ApplianceSelectOption = withValue(value)

    /**
     * A copy whose value lies within the offered range: a value below the minimum is raised to
     * it, one above the maximum lowered to it; without a range the option stays as it is.
     */
    fun normalized(): ApplianceSelectOption {
        val r = range ?: return this
        val min = r.min ?: Int.MIN_VALUE
        val max = r.max ?: Int.MAX_VALUE
        if (min > max) return this
        val v = value.coerceIn(min, max)
        return if (v == value) this else withValue(v)
    }

    /** The option with its value within the offered range (see [normalized]). */
    fun resolved(): ApplianceSelectOption = normalized()

    override fun disabled(): ApplianceSelectOption = ApplianceSelectOption(offset, selected, disabledComponent())

    override fun enabled(enabled: Boolean): ApplianceSelectOption =
        ApplianceSelectOption(offset, selected, enabledComponent(enabled))

    /** The smallest and largest value of a range and the step between its values; each may be missing. */
    data class Limits(val min: Int?, val max: Int?, val step: Int?)
}
