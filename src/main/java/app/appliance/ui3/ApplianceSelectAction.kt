/*
 * Turns an appliance id picked from a list into one of two flows, a new routine action or a new
 * task. One private class holds the appliance list, the navigation controller, the dispatcher and
 * a fixed Mode. Each public factory below builds it with one Mode, so callers only see a (String)
 * -> Unit. On each call the class looks the id up in the current list and sends an event to the
 * dispatcher. Only after that does it navigate to the next screen.
 */
package app.appliance.ui3

import android.net.Uri
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.websocket.ApplianceListState
import app.automation.CommandKind
import app.tasks.effects.SetOrCreateModifiableAction
import app.tasks.flow.TaskAddEvent
import app.ui11.NavigateToRoute

private class ApplianceSelectAction(
    private val applianceState : ApplianceListState,
    private val navController : NavController,
    private val eventDispatcher : ActionViewModel,
    private val mode: Mode
) : (String) -> Unit {

    enum class Mode { CreateAction, CreateTask }

    override fun invoke(param: String) {
        when(mode) {
            Mode.CreateAction -> {
                // The list is read at call time, not at construction. A null list or an unknown id
                // makes the call a no-op, and with duplicate ids the first match wins.
                var selectedAppliance = applianceState.appliances?.firstOrNull { a -> a.id == param }

                selectedAppliance?.let { appliance ->
                    eventDispatcher.dispatch(SetOrCreateModifiableAction(appliance.id, CommandKind.Start))
                    NavigateToRoute(navController, "actionDetailRoutineViewRoute")
                }
            }

            Mode.CreateTask -> {
                var selectedAppliance = applianceState.appliances?.firstOrNull { a -> a.id == param }

                selectedAppliance?.let { appliance ->
                    val capabilities = appliance.getCapabilities()
                    // Both branches dispatch the same TaskAddEvent; only the next route differs.
                    val supportsFoodProgram = capabilities.supportsFoodProgram()

                    if(supportsFoodProgram) {
                        eventDispatcher.dispatch(TaskAddEvent(null, appliance.id))
                        // Uri.Builder puts the id into the query, so id "a1" yields
                        // "select_food_program_for_task_view_route?applianceId=a1".
                        val route = Uri.Builder().path("select_food_program_for_task_view_route")
                            .appendQueryParameter("applianceId", appliance.id)
                            .build()
                            .toString()
                        NavigateToRoute(navController, route)
                    } else {
                        eventDispatcher.dispatch(TaskAddEvent(null, appliance.id))
                        NavigateToRoute(navController, "addTaskViewRoute")
                    }
                }
            }
        }
    }
}

/** The task appliance picker's callback (selectApplianceRoute): a new task for the appliance whose id it is handed. */
fun taskApplianceSelection(applianceState: ApplianceListState, navController: NavController, eventDispatcher: ActionViewModel): (String) -> Unit =
    ApplianceSelectAction(applianceState, navController, eventDispatcher, ApplianceSelectAction.Mode.CreateTask)

/** The routine appliance picker's callback (routineSelectApplianceRoute): a new routine action for the appliance whose id it is handed. */
fun routineActionSelection(applianceState: ApplianceListState, navController: NavController, eventDispatcher: ActionViewModel): (String) -> Unit =
    ApplianceSelectAction(applianceState, navController, eventDispatcher, ApplianceSelectAction.Mode.CreateAction)
