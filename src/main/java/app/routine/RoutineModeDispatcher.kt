/*
 * Starts adding a routine through the repository that matches the current routines mode. It passes
 * on the caller's collector and the shared flow from the constructor.
 */
package app.routine

import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.FlowCollector

import app.routine.AnySharedFlow as MutableSharedFlow
import app.routine.MigrationDispatcher2 as MigrationDispatcher
public class RoutineModeDispatcher(
    private val context: AppState,
    private val dispatcher: MigrationDispatcher,
    private val collector: MutableSharedFlow
    ) {
    public suspend fun invoke(collector: FlowCollector<Any>) {
        when (context.routinesState.mode) {
            Mode2.Local -> dispatcher.routineRepository.addRoutine(collector, this.collector, context)
            // The OCP call orders its arguments differently and also receives the tracking
            // dispatcher.
            Mode2.OCP -> dispatcher.routineRepository2.addRoutine(context, collector, this.collector, dispatcher.trackingDispatcher)
        }
    }
}
