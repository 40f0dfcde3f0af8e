package app.elneto

import options.ApplianceSelectOption

class RinseAidLevelContainer(
    setting: ApplianceSelectOption?,
    isChangeable: Boolean
) {
    /** The rinse aid level setting ([setting], the name the dishwasher passes it by). */
    val option: ApplianceSelectOption? = setting

    /** Whether the level may be changed now ([isChangeable]). */
    val isEnabled: Boolean = isChangeable

    /**
     * A missing option reads as level 0, so isAboveMin compares 0 with the fallback minimum.
     */
    val value: Int = option?.value ?: 0
    val max:Int
    val step:Int
    val min:Int
    val isAboveMin: Boolean
        get() = value != min

    /**
     * Every limit falls back to 0 when the option or its limits are null. Then max is 0 and step
     * is 0.
     */
    init {
        min = option?.limits?.min  ?: 0
        val maxValue = option?.limits?.max ?: 0

        val offset = option?.limits?.step ?: 0
        // For example, limits.max 10 with a current value of 12 gives max 12.
        max = maxValue.coerceAtLeast(value)
        // selectable levels run from one offset above the minimum up to the maximum
        val range = (offset + min..maxValue)
        // The step is the limit step, the distance between neighbouring levels.
        step = offset
        range.toList()
        max.coerceAtLeast(value)
    }

    /**
     * Only option and isEnabled take part in equality. The derived fields all come from option.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is RinseAidLevelContainer) == false) return false

        if (option != other.option) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = option?.hashCode() ?: 0
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "RinseAidLevelContainer(option=$option, isEnabled=$isEnabled)"
    }
}
