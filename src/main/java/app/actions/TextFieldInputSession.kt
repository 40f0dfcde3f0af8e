@file:Suppress("DEPRECATION")
@file:JvmName("TextFieldInputSession")

package app.actions

import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession

/**
 * The keyboard side of a text field: whether it has focus, the input session open for it and what
 * it does with the keyboard's edits ([onValueChange]) and actions ([onImeAction]).
 * ApplianceActionHandler's last kind opens the session when the field is writeable and focused
 * and closes it otherwise.
 */
class TextFieldInputState(
    val onValueChange: (TextFieldValue) -> Unit,
    val onImeAction: (ImeAction) -> Unit = {},
) {
    var hasFocus: Boolean = false
    var inputSession: TextInputSession? = null
    val processor: EditProcessor = EditProcessor()
}

/** The text field's current [value] and how its shown text maps to it ([offsetMapping]). */
class TextFieldInputManager(
    var value: TextFieldValue,
    var offsetMapping: OffsetMapping = OffsetMapping.Identity,
)

/**
 * Opens a keyboard session on [service] for [state], starting from [value] with [imeOptions]: each
 * batch of the keyboard's edits is applied to the field's text and handed to its onValueChange.
 * A session already open for it is closed first. [offsetMapping] is the field's mapping, which
 * plain text does not change.
 */
fun startInputSession(
    service: TextInputService,
    state: TextFieldInputState,
    value: TextFieldValue,
    imeOptions: ImeOptions,
    offsetMapping: OffsetMapping,
) {
    endInputSession(state)
    val session = service.startInput(
        value,
        imeOptions,
        { commands -> state.onValueChange(state.processor.apply(commands)) },
        state.onImeAction,
    )
    state.processor.reset(value, session)
    state.inputSession = session
}

/** Closes the keyboard session of [state], if one is open. */
fun endInputSession(state: TextFieldInputState) {
    state.inputSession?.dispose()
    state.inputSession = null
}
