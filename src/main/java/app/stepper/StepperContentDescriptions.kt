package app.stepper

import app.api.Keys
import app.api.TextKey

/**
 * Strings for accessibility and localization of stepper actions.
 */
data class StepperContentDescriptions(
    /** Content description for the decrease button. */
    val decrease: TextKey?,

    /** Content description for the increase button. */
    val increase: TextKey?,

    /** Content description for the minimum value. */
    val minimum: TextKey?,

    /** Content description for the maximum value. */
    val maximum: TextKey?,
) {
    /**
     * Temperature wording is the default, so steppers for other quantities need their own
     * descriptions.
     */
    companion object {
        /**
         * Any field may be null, and the whole instance may be null on StepperData.
         */
        val DEFAULT = StepperContentDescriptions(
            decrease = Keys.keyOf("alttext_Temp_Decrease"),
            increase = Keys.keyOf("alttext_Temp_Increase"),
            minimum = Keys.keyOf("alttext_MinTemp"),
            maximum = Keys.keyOf("alttext_MaxTemp"),
        )
    }
}
