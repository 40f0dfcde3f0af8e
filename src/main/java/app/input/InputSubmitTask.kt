package app.input

import androidx.compose.runtime.MutableState
import app.api.TextKey
import app.form.FormCallbacks
import app.form.FormState
import kotlinx.coroutines.CoroutineScope
import localization.Localizer

/**
 * Submits the input in [inputState] through [callbacks] while [formState] marks the form as
 * submitting. Afterwards [messageState] holds the text of [doneKey] when the input was taken, else
 * that of [failedKey], and [takenState] whether it was taken ([completion] is unused).
 */
class InputSubmitTask(
    private val inputState: MutableState<Any?>,
    private val doneKey: TextKey,
    private val formState: FormState,
    private val localizer: Localizer,
    private val failedKey: TextKey,
    private val messageState: MutableState<Any?>,
    private val takenState: MutableState<Any?>,
    private val callbacks: FormCallbacks,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        formState.isSubmitting = true
        val taken = try {
            callbacks.onSubmit(inputState.value)
        } finally {
            formState.isSubmitting = false
        }
        messageState.value = localizer.getString(if (taken) doneKey else failedKey)
        takenState.value = taken
    }
}
