package app.stepper

/**
 * State container for the [Stepper] component.
 *
 * This data class holds information about the stepper's current value, validity rules,
 * and behavior callbacks. It is used to configure the stepper's UI and logic.
 */
data class StepperData(
    /**
     * The current numeric value of the stepper.
     */
    val value: Int,

    /**
     * The list of allowed integer values. The stepper uses this to clamp and snap values
     * and to determine if decrement/increment actions are permitted.
     */
    val validValues: List<Int>,

    /**
     * Controls whether the stepper is in an enabled state.
     * When `false`, the stepper appears faded.
     */
    val isEnabled: Boolean = true,

    /**
     * Indicates whether the stepper is read-only.
     * When `true`, the value cannot be changed.
     */
    val isReadonly: Boolean = false,

    /**
     * Accessibility strings used for interactive feedback.
     */
    val contentDescriptions: StepperContentDescriptions? = StepperContentDescriptions.DEFAULT,

    /**
     * Marks whether the appliance is powered off.
     */
    val isPowerOff: Boolean,

    /**
     * A lambda used to format the numeric value for display.
     *
     * This allows callers to apply custom formatting (e.g. percent signs, units).
     */
    val valueFormatter: (Int) -> String,

    /**
     * Invoked after the value increases. Default implementation is a no-op.
     */
    val valueIncreased: (Int) -> Unit = {},

    /**
     * Invoked after the value decreases. Default implementation is a no-op.
     */
    val valueDecreased: (Int) -> Unit = {},

    /**
     * Invoked when the value changes through any interaction. Default implementation is a no-op.
     */
    val valueChanged: (Int) -> Unit = {},
) {
    /**
     * Indicates whether the stepper responds to user interaction.
     * This is true only when the stepper is both enabled and not read-only.
     */
    val isInteractive: Boolean = isEnabled && !isReadonly

    /**
     * Indicates whether the decrement action is allowed.
     * This is determined by checking if the current value is greater than the first valid value.
     */
    val canDecrease: Boolean = value > validValues.first()

    /**
     * Indicates whether the increment action is allowed.
     * This is determined by checking if the current value is less than the last valid value.
     */
    val canIncrease: Boolean = value < validValues.last()

    /**
     * The opacity of the stepper.
     * Returns 1.0 when interactive and slightly faded when disabled or read-only.
     */
    val alpha: Float = if (isInteractive) 1.0f else 0.4f

    /**
     * The formatted text that represents the current value.
     * Returns a placeholder ("-") if the stepper is not interactive.
     */
    val displayText: String = if (isInteractive) {
        // The formatter is called only for interactive steppers; others always show "-" whatever
        // the value.
        valueFormatter(value)
    } else {
        "-"
    }

    /**
     * Ensures the provided value is clamped to valid bounds. A value that is not valid is
     * replaced by the closest valid value below or above the current value, depending on
     * the direction of the change.
     *
     * @param value The proposed value to validate and adjust.
     * @return The adjusted valid value.
     */
    fun snapToValidValue(value: Int): Int = when {
        // Values outside the range clamp to the nearest end, so 150 with valid values 0..100
        // becomes 100.
        value < validValues.first() -> validValues.first()
        value > validValues.last() -> validValues.last()
        value in validValues -> value
        // A value between valid entries snaps in the direction of travel: with valid values 10,
        // 20, 30 and current 20, a request of 15 gives 10 and 25 gives 30.
        value < this.value -> {
            // Entries equal to the current value are excluded, so a move always lands on a
            // different valid value when one exists.
            val previousOrSame = validValues.filter { it < this.value }
            previousOrSame.maxOrNull() ?: validValues.first()
        }
        else -> {
            // When nothing lies above the current value this falls back to the last valid value.
            val nextOrSame = validValues.filter { it > this.value }
            nextOrSame.minOrNull() ?: validValues.last()
        }
    }
}
