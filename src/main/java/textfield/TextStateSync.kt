package textfield

import kotlinx.coroutines.CoroutineScope
import y0.MutableState
import y1.TextFieldValue

/** Copies the synced text into the field state and puts the cursor at its end. */
class TextStateSync(
    @JvmField val currentSyncedText: String,
    continuation: tA.c_2?,
    @JvmField val resolvedText: MutableState
) : vA.i_2(2, continuation), Function2<CoroutineScope, tA.c_2, Any?> {
    /**
     * Coroutine entry: builds a fresh instance for this completion and runs it at once.
     */
    override fun invoke(scope: CoroutineScope, completion: tA.c_2): Any? {
        val task = n(scope, completion) as TextStateSync
        task.s(Unit)
        return Unit
    }

    override fun n(value: Any?, completion: tA.c_2): tA.c_2 {
        return TextStateSync(currentSyncedText, completion, resolvedText)
    }

    override fun s(result: Any?): Any? {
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
