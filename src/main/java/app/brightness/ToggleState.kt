package app.brightness

import app.api.Keys
import app.api.TextKey

/**
 * A hood filter state read as a true/false flag (the filter screen starts from FALSE); its text is
 * the common on/off status text, as [FilterToggle.textKey] gives it.
 */
enum class ToggleState {
    FALSE,
    TRUE;

    /** Text that says the state is on or off. */
    fun toTextKey(): TextKey = when (this) {
        TRUE -> Keys.keyOf("General_Status_On")
        FALSE -> Keys.keyOf("General_Status_Off")
    }
}
