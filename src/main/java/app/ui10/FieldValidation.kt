package app.ui10

import androidx.compose.runtime.MutableState
import app.api.TextKey
import validation.ConfigHolder

/**
 * The text fields' check by field kind ([ConfigHolder]), as the compiled text field calls it: runs
 * [validate] of LinkAccountKt.kt and gives its result with the message under the name the callers
 * read ([Result.error]).
 */
object FieldValidation {

    data class Result(val error: TextKey?, val isError: Boolean)

    @JvmStatic
    fun validate(input: String, config: ConfigHolder, onAccepted: (Any?) -> Any?): Result? =
        app.ui10.validate(input, config) { onAccepted(it) }?.let { Result(it.text, it.isError) }

    /** Whether a flag state holds true. */
    @JvmStatic
    fun isSet(state: MutableState<*>): Boolean = state.value == true
}
