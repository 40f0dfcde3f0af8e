/*
 * Suspend function object that chooses a step from the state's migration environment. MIGRATED
 * calls handler.migratedStep.collect, and OCP calls handler.ocpStep.deleteRoutine. Each call gets
 * the flow collector, the command channel and the state.
 */
package app.routine

import app.flow.CommandChannel
import kotlinx.coroutines.flow.FlowCollector
import app.care.debugmenu.AppState

class MigrationStepRunner(
    private val context: AppState,
    private val handler: MigrationDispatcher,
    private val collector: CommandChannel
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {

        when(context.routinesState.migrationEnvironment){
            MigrationEnvironment.MIGRATED -> {
                handler.migratedStep.collect(flowCollector, collector, context)
            }

            MigrationEnvironment.OCP -> {
                handler.ocpStep.deleteRoutine(flowCollector, collector, context)
            }
        }
    }
}
