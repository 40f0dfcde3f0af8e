package app.appliance.ui3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.routine2.RoutineEventResult
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The add-event screen's result collector, in the shape app/screens2/ScheduleScreens.kt builds it
 * (beside [ScanCoroutine]): for each routine-event result on [events], a saved
 * event closes the screen, a failed one is told in a snackbar, and either ends the running save
 * ([saving]). The label of a failure is the result's name as a label key (a placeholder key).
 */
class ScanCoroutine2(
    private val events: MutableSharedFlow<Any>,
    private val navController: NavController,
    private val snackbar: SnackbarController,
    private val labels: LabelResolver,
    private val saving: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        events.collect { event ->
            when (event) {
                RoutineEventResult.ROUTINE_EVENT_ADDED, RoutineEventResult.ROUTINE_EVENT_UPDATED -> {
                    saving.value = false
                    navController.popBackStack()
                }
                RoutineEventResult.ROUTINE_EVENT_NOT_ADDED, RoutineEventResult.ROUTINE_EVENT_NOT_UPDATED,
                RoutineEventResult.ROUTINE_EVENT_PAST_DATETIME_SELECTED -> {
                    saving.value = false
                    snackbar.show(SnackbarType.ERROR, labels.getString((event as RoutineEventResult).name))
                }
                else -> Unit
            }
        }
    }
}
