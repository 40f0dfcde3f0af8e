package app.ui10

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance32.SendCleaningCommandGeneral
import app.appliance32.WellbeingSensorValueState
import app.dalvolia.VacuumStatusHelper
import app.map.ActiveItem
import app.places.PlacesState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import cleaning.ApplianceWrapper
import cleaning.FeatureKey2
import geojson.Place
import kotlinx.coroutines.flow.MutableStateFlow
import wellbeing.Command

/*
 * What the robot cleaner's screen (WellbeingComposables.ApplianceScreen) reads of the store, its
 * state and its robot, in the terms it uses.
 */

/** The store the screen reads its state and events from. */
val ActionViewModel.dataSource: FlowViewModel
    get() = store

/** The store's state, as the screens collect it. */
val FlowViewModel.uiState: MutableStateFlow<State>
    get() = stateFlow

/** The map that [rvc] cleans by (the one its dock marks), or null. */
fun VacuumStatusHelper.findCheckedZone(rvc: ApplianceWrapper): ActiveItem? =
    VacuumStatusHelper.findCheckedZone(rvc)

/** The title of a robot's map: the name the user gave it. */
val ActiveItem.title: String?
    get() = name

/** The account's places. */
val PlacesState.value: List<Place>
    get() = places

/** Whether the robot's sensor values may be changed: not while a change is under way. */
val WellbeingSensorValueState.editable: Boolean
    get() = !progress

/** Leaves the robot's screen. */
fun ActionViewModel.navigateBack(navController: NavController) {
    navController.popBackStack()
}

/** Starts the robot [wrapper] cleaning (the play command), as the robot's start buttons do. */
fun ActionViewModel.startCleaning(wrapper: ApplianceWrapper) {
    dispatch(SendCleaningCommandGeneral(wrapper.id, FeatureKey2.Play, Command.Start))
}
