package app.routine

import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * MigrationDispatcher in the shape RoutineModeDispatcher and RoutineEditDispatcher use:
 * the local routine repository ([routineRepository]), the OCP one ([routineRepository2])
 * and the analytics dispatcher. MigrationDispatcher's flows build it from their own
 * (ocpStep, projectRepository) and the program's RoutineRepository.
 */
class MigrationDispatcher2(
    val routineRepository: RoutineRepository,
    val routineRepository2: OcpRoutineSteps,
    val trackingDispatcher: TrackingDispatcher,
) {
    constructor(dispatcher: MigrationDispatcher) : this(
        programRoutineRepository(),
        OcpRoutineSteps(dispatcher.ocpStep),
        dispatcher.projectRepository,
    )
}

/**
 * The OCP routine repository ([RoutineRepository2]) called with the one-off output flow of the
 * routine steps (a [ChannelSharedFlow] over the store's channel), which it writes to as the store's channel.
 */
class OcpRoutineSteps(private val repository: RoutineRepository2) {

    suspend fun addRoutine(state: AppState, collector: FlowCollector<Any>, channel: MutableSharedFlow<Any>, tracker: TrackingDispatcher) =
        repository.addRoutine(state, collector, (channel as ChannelSharedFlow).channel, tracker)

    suspend fun saveRoutine(state: AppState, request: SaveRoutineRequest, collector: FlowCollector<Any>, channel: MutableSharedFlow<Any>) =
        repository.saveRoutine(state, request, collector, (channel as ChannelSharedFlow).channel)
}
