package app.routine

import app.care.debugmenu.AppState
import app.flow.CommandChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The routines step of the migrated environment (MigrationDispatcher.migratedStep): the migrated
 * routines are the program's own routines, kept by the routine service through [RoutineRepository].
 */
class AdvisorSearchResponse(private val repository: RoutineRepository) {

    /** The migrated routines fetched (MigrateRoutineCoroutine), their list and events as RoutineRepository sends them. */
    suspend fun fetchRoutines(state: AppState, flag: ApplianceFlag, collector: FlowCollector<Any>, channel: CommandChannel) {
        repository.fetchRoutines(state, flag, collector, ChannelSharedFlow(channel))
    }

    /**
     * The migrated step of MigrationStepRunner: the routine is not deleted here; the routines are
     * collected again (fetched as after a stored routine that was not new).
     */
    suspend fun collect(collector: FlowCollector<Any?>, channel: CommandChannel, state: AppState) {
        fetchRoutines(state, ApplianceFlag(false), collector, channel)
    }
}
