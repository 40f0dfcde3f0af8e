package textfield

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
/** Copies the synced text into the field state and puts the cursor at its end. */
class TextStateSync(
    @JvmField val currentSyncedText: String,
    continuation: Continuation?,
    @JvmField val resolvedText: MutableState
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation, Any?> {
    /**
     * Coroutine entry: builds a fresh instance for this completion and runs it at once.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation): Any? {
        val task = n(scope, completion) as TextStateSync
        task.s(Unit)
        return Unit
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return TextStateSync(currentSyncedText, completion, resolvedText)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        rw.t0_2.i(result)
        val text = currentSyncedText
        // An empty synced text never overwrites the field, so what the user typed stays.
        if (text.length > 0) {
            val state = resolvedText
            // Writing only when the text differs avoids resetting the cursor on a value already
            // shown.
            if ((state.getValue() as TextFieldValue).a.a != text) {
                val length = text.length
                // A collapsed selection at text.length puts the cursor at the end, e.g. "abc"
                // gives selection 3..3.
                state.setValue(TextFieldValue(rw.p6_2.e(length, length), text, 4))
            }
        }
        return Unit
    }
}
