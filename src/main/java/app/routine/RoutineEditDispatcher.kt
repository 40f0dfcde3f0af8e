/*
 * Routes a save of the edited routine settings to one of two repositories, chosen by the current
 * routines mode. Both the caller's collector and the shared flow held since construction are
 * passed on.
 */
package app.routine

import app.care.debugmenu.AppState
import app.routine.RoutineEditorSettings as SettingsHolder
import app.routine.RoutineEditorSettings
import kotlinx.coroutines.flow.FlowCollector

import app.routine.AnySharedFlow as MutableSharedFlow
import app.routine.MigrationDispatcher2 as MigrationDispatcher
public class RoutineEditDispatcher(private val context: AppState, private val dispatcher: MigrationDispatcher, private val routineEditor: SettingsHolder, private val collector: MutableSharedFlow) {
    public suspend fun invoke(collector: FlowCollector<Any>) {
        when (context.routinesState.mode) {
            // this.collector is the constructor's shared flow, shadowed here by the parameter;
            // Local mode calls the plural saveRoutines.
            Mode2.Local -> dispatcher.routineRepository.saveRoutines(context, routineEditor as RoutineEditorSettings, collector, this.collector)
            Mode2.OCP -> dispatcher.routineRepository2.saveRoutine(context, routineEditor as RoutineEditorSettings, collector, this.collector)
        }
    }
}
