package app.pages

import app.appliance.model.Appliance
import app.automation.ReminderSuggestionGroup
import app.automation.ReminderSuggestionItem
import app.automation.Routine
import app.routine.TimerConfig
import app.support.ValueSupplier
import app.websocket.ApplianceListState
import app.wellbeing.reducer.Action2

/*
 * What the reminder page loader ([PageLoader]) reads of the app state and the suggestion builder,
 * under the names it reads them by.
 */

/** The appliances of the list that match [predicate]; null while the list itself is null. */
fun ApplianceListState.filter(predicate: (Appliance) -> Boolean): List<Appliance>? = appliances?.filter(predicate)

/** The routines, under the name the reminder page loader reads them by. */
val TimerConfig.workflows: List<Routine> get() = routines

/** The appliance that the routine's actions control (the first action that names one); null for none. */
val Routine.applianceId: String? get() = actions.firstNotNullOfOrNull { it.properties.applianceId }

/**
 * Hands the built suggestions on to [action] as the reminder's loaded suggestions
 * ([ApplianceRequest]), one group per appliance category that a suggestion names, in the order
 * they are first named; a build that failed hands on no suggestions, which ends the loading all
 * the same.
 */
suspend fun ValueSupplier<List<ReminderSuggestionItem>>.collect(action: suspend (Action2) -> Unit) {
    val items = get().orEmpty()
    val groups = items.flatMap { it.applianceTypes }.distinct().map { category ->
        ReminderSuggestionGroup(category, ArrayList(items.filter { category in it.applianceTypes }))
    }
    action(ApplianceRequest(groups))
}
