package app.routine

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.automation.ActionProperties
import app.automation.ControlEvent
import app.automation.Routine
import app.care.debugmenu.ApplianceSelectionView
import app.tasks.effects.RoutineEditChecks
import app.wellbeing.reducer.Action2
import app.websocket.ApplianceListState

/**
 * One appliance as the routine editor lists it (BuildItemsLambda): its [id], type ([typeId]), [name]
 * and [title], the name shown for it ([displayName]) and whether routines can't use its type
 * ([isUnsupported]).
 */
data class ApplianceItem(
    val id: String,
    val typeId: String?,
    val name: String,
    val title: String,
    val displayName: String?,
    val isUnsupported: Boolean,
)

/**
 * The routine editor's appliance list built (BuildItemsLambda): the [items], the names of the
 * supported ones and whether the unsupported-appliance warning shows.
 */
data class FilterUpdate(
    val items: List<ApplianceItem>,
    val supportedNames: List<String>,
    val showWarning: Boolean,
) : Action2

/** The edited routine changed, with its save button and exit dialog state (FilterUpdateLambda). */
typealias RoutineUpdate = RoutineModified

/** The account's appliance list of the selection view, as BuildItemsLambda reads it. */
val ApplianceSelectionView.applianceList: ApplianceListState get() = registry

/** The appliance's type, as the routine editor groups appliances (the same value as its device type). */
val CalneTec.typeId: String get() = deviceType

/** The appliance an action runs, by id (the same value as [ActionProperties.applianceId]). */
val ActionProperties.id: String? get() = applianceId

/** The names of appliances, as BuildItemsLambda shows them. */
object ApplianceNames {
    /** The name of the appliance [id] among [appliances]; null when it is not among them. */
    fun resolveName(id: String, appliances: List<Appliance>): String? = appliances.firstOrNull { it.id == id }?.name
}

/** The routine editor's checks, as FilterUpdateLambda names them (RoutineEditChecks'). */
object RoutineEditRules {
    /** A routine can be saved once it has an action. */
    fun isValid(routine: Routine): Boolean = RoutineEditChecks.isReadyToShow(routine)

    /** A routine with a trigger or an action has changes that leaving would lose. */
    fun hasPendingChanges(routine: Routine): Boolean = RoutineEditChecks.hasAnyContent(routine)
}
