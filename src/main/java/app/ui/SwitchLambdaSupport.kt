package app.ui

import androidx.compose.ui.platform.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.coroutines.ViewModelLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Names that SwitchLambda's kinds read under names their classes do not give.

/** Launches [block] in [viewModel]'s scope off the main thread. */
internal fun ViewModelLaunch.launchOnBackground(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
    viewModel.viewModelScope.launch(Dispatchers.IO, block = block)

/** The mark of a destination hierarchy's root. */
internal val NavDestination.Companion.ROOT_MARKER: Any get() = NavDestination::class

/** The mark of a graph's start destination. */
internal val NavGraph.Companion.START_MARKER: Any get() = NavGraph::class

/** The fastest fling the platform allows, in pixels per second. */
internal fun ViewConfiguration.maxFlingVelocity(): Float = maximumFlingVelocity

/** Whether the upload that just ran asks the scheduler to back off. */
fun interface UploadCheck {
    fun shouldSlowDown(): Boolean
}

/** The interval between uploads, kept within [minInterval] and [maxInterval] (milliseconds). */
class UploadScheduler(var interval: Long, val minInterval: Long, val maxInterval: Long)

/** The provider of kind [kind] (2: the annotations of an enum entry read from metadata: none). */
class ProviderLambda(val kind: Int, val owner: Any?, val source: Any?) : () -> Any? {
    override fun invoke(): Any? = emptyList<Any?>()
}
