package app.flows

import app.brightness.HoodModel
import app.fan.SessionViewModel
import app.process.ProcessType
import app.support.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the hood timer's refreshed state, picked by [kind]: kind 4 reports the screen of
 * [process] for each hood that the state flow delivers (as app.fan.FanEventHandler's default kind
 * does for the timer); any other kind takes the values without acting on them.
 */
class TimerStateCollector(
    val kind: Int,
    private val viewModel: SessionViewModel,
    private val process: ProcessType,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                val hood = (value as? Success<*>)?.data as? HoodModel ?: return
                viewModel.dataSource.trackScreenView(hood, process)
            }
            else -> Unit
        }
    }
}
