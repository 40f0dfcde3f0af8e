package app.screens2

import app.coroutine4.ManageHouseholdScreen
import data.json.ApplianceModelJson
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The manage-household screen's state as [AppNavHost] reads it: the household it shows. */
class ManageHouseholdUiState(val household: ApplianceModelJson?)

private val householdStates = WeakHashMap<ManageHouseholdScreen, StateFlow<ManageHouseholdUiState>>()

/** The household that the store's events last carried; none until one comes. */
val ManageHouseholdScreen.uiState: StateFlow<ManageHouseholdUiState>
    get() = synchronized(householdStates) {
        householdStates.getOrPut(this) {
            events.filterIsInstance<ApplianceModelJson>()
                .map { ManageHouseholdUiState(it) }
                .stateIn(screenViewModel.store, SharingStarted.Eagerly, ManageHouseholdUiState(null))
        }
    }

/** The routes that the store's events ask the screen to open. */
val ManageHouseholdScreen.navigationEvents: Flow<String>
    get() = events.filterIsInstance<String>()
