package app.ui.risk

import androidx.compose.runtime.MutableState
import app.connectivity2.LabelResolver
import kotlinx.coroutines.CoroutineScope

/** [addedButtonFlashCoroutine] as a coroutine block to launch: [labelState] shows the "added" label, then [label] again. */
class AddedButtonFlashCoroutine(
    private val resolver: LabelResolver,
    private val label: String,
    private val labelState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        addedButtonFlashCoroutine(resolver, label, labelState as MutableState<String>)
    }
}
