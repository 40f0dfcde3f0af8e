package app.mapping3

import androidx.lifecycle.viewModelScope
import app.appliance2.ProductsViewModel
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The jobs [SwitchFunction1] starts in a view model's scope: [launch] runs a screen action and
 * [execute] a load, each as the coroutine body its caller builds.
 */
object ViewModelJobs {
    fun launch(viewModel: StatefulViewModel<*>, block: suspend (CoroutineScope) -> Unit): Job =
        viewModel.viewModelScope.launch { block(this) }

    fun execute(viewModel: StatefulViewModel<*>, block: suspend (CoroutineScope) -> Unit): Job =
        viewModel.viewModelScope.launch { block(this) }
}

/** The products load of [applianceId] for [owner], as the coroutine body is built with its continuation slot ([continuation] is unused). */
internal fun ApplianceLoader(owner: ProductsViewModel, applianceId: String, continuation: Any?): app.appliance2.ApplianceLoader =
    app.appliance2.ApplianceLoader(owner, applianceId)
