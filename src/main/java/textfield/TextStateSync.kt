/*
 * Coroutine body that writes the synced text into the field's value state and places the cursor
 * after the last character. invoke builds a fresh instance through create and runs its single step
 * at once, returning Unit.
 */
package textfield

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import androidx.compose.ui.text.TextRange
/** Copies the synced text into the field state and puts the cursor at its end. */
@Suppress("EXPOSED_SUPER_CLASS")
class TextStateSync(
    @JvmField val currentSyncedText: String,
    continuation: Continuation<Any?>?,
    @JvmField val resolvedText: MutableState<Any?>
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val task = create(scope, completion) as TextStateSync
        task.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return TextStateSync(currentSyncedText, completion as Continuation<Any?>, resolvedText)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val text = currentSyncedText
        // An empty synced text never touches the state, so this step cannot clear the field.
        if (text.length > 0) {
            val state = resolvedText
            // The state is written only when the text differs, so an unchanged text keeps its
            // current selection. For "abc", the new value has the selection 3..3.
            if ((state.value as TextFieldValue).text != text) {
                val length = text.length
                state.value = TextFieldValue(text, TextRange(length, length))
            }
        }
        return Unit
    }
}
