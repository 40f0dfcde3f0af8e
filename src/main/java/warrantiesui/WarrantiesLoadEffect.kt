package warrantiesui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import warranty.WarrantiesViewModel

/** The warranties screen's start effect: loads the details. */
fun WarrantiesLoadEffect(viewModel: WarrantiesViewModel, continuation: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    viewModel.load()
}
