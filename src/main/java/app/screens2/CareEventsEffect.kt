package app.screens2

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import app.care.actions.CareViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands each event of [viewModel] to [handler] (a suspend handler of the event, in its compiled
 * form) while the screen is shown; the compiled form of an effect keyed on the view model.
 */
@Suppress("UNCHECKED_CAST")
fun CareEventsEffect(viewModel: CareViewModel, handler: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) {
    val onEvent = (handler as Any) as suspend (Any?, Any?) -> Unit
    val block: suspend CoroutineScope.() -> Unit = {
        viewModel.events.collect { onEvent(it, null) }
    }
    ComposeBridge.LaunchedEffect(viewModel, (block as Any) as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0)
}
