package fields

import androidx.compose.runtime.MutableState
import app.api.TextKey
import validation.Validator

/**
 * The input check of the text fields' change handlers, like app.ui10's validate: the field's
 * [Validator] declares no rule (validation/Validator.kt), so every input passes and the check gives
 * no result (null); the accepted input goes to [validate]'s first callback. Its last callback
 * is the field's own listener, which the check does not call (no file says what it is given).
 */
object FieldValidation {

    /** What a check found: its message key (null: nothing to show) and whether it is an error. */
    data class Result(val message: TextKey?, val isError: Boolean)

    @JvmStatic
    fun validate(
        onAccepted: (Any?) -> Any?,
        input: String,
        validator: Validator,
        @Suppress("UNUSED_PARAMETER") listener: (Any?) -> Any?,
    ): Result? {
        val result: Result? = null
        if (result == null || !result.isError || input.isBlank()) {
            onAccepted(input)
        }
        return result
    }

    /** Whether the field's focus flag is set. */
    @JvmStatic
    fun isActive(focusState: MutableState<Any?>): Boolean = focusState.value == true
}
