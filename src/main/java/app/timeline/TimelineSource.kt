package app.timeline

import app.flow6.FlowFactory
import checkout.StatefulViewModel
import kotlinx.coroutines.flow.Flow

/** What the timeline's source emits: the care plans loaded, a load in progress, or a failed load. */
sealed class TimelineResult

/** The care plans [value] were loaded. */
class Data(val value: Any?) : TimelineResult()

/** A load is running; [canPublish] says whether the screen should show it. */
class Loading(val canPublish: Boolean) : TimelineResult()

/** The load failed with [error]. */
class Failure(val error: Throwable?) : TimelineResult()

/** The timeline is loading. */
object SourceLoading

/** The timeline could not be loaded. */
object SourceError

/** The timeline's source flow for [unit] (the flow factory's build). */
operator fun FlowFactory.invoke(unit: Unit): Flow<*> = build(unit)

/**
 * Shows what the source sent: loaded care plans replace the timeline, a failed load empties it,
 * and a running load keeps the plans shown.
 */
@Suppress("UNCHECKED_CAST")
fun PelrovoTimelineFeature.send(event: Any?) {
    val viewModel = this as StatefulViewModel<MidaLorViewState>
    when (event) {
        is List<*> -> viewModel.updateState { MidaLorViewState(event.filterIsInstance<CarePlan>()) }
        SourceError -> viewModel.updateState { MidaLorViewState(emptyList()) }
        else -> Unit
    }
}
