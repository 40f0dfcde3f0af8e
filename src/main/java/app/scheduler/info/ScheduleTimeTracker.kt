package app.scheduler.info

import app.core.DispatcherType
import checkout.StatefulViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Moves the scheduler's ticker on once a minute, so the times shown follow the clock. */
internal class ScheduleTimeTracker(private val viewModel: CareSchedulerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(60_000L)
            viewModel.ticker.value = System.currentTimeMillis()
        }
    }
}

/** Runs [block] in the view model's scope on the main thread or in the background, as [type] says. */
internal fun StatefulViewModel<*>.launch(type: DispatcherType, block: suspend CoroutineScope.() -> Unit): Job =
    when (type) {
        DispatcherType.MAIN -> launchOnMain(block)
        DispatcherType.BACKGROUND -> launchOnBackground(block)
    }
