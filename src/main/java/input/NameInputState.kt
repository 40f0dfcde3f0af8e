package input

import androidx.compose.runtime.MutableState

/**
 * The state of the name input of a zone being named (the app.commands zone screens): the [text]
 * typed, and what a submitted name is handed to ([onSubmit]).
 */
class NameInputState(
    val text: MutableState<String>,
    val onSubmit: suspend (String) -> Unit,
)
