package app.filter.details

import app.appliance.model.Appliance
import app.appliance.task.FeatureToggles
import app.care.debugmenu.AppState
import app.connectivity2.AppContext
import app.wellbeing.reducer.State
import app.websocket.ApplianceListState
import strings.TextRepository

// The app-state reads of the filter screens (MeatballMenuScreen), under the names those screens
// give them. The store's state is the app's AppState; any other state has no appliances and no
// features.

/** The account's appliance list. */
val State.applianceState: ApplianceListState
    get() = (this as? AppState)?.applianceListState ?: ApplianceListState()

/** The features that are on per appliance (the webshop toggles). */
val State.features: FeatureToggles
    get() = (this as? AppState)?.webshopState ?: FeatureToggles()

/** The appliance that the user has selected in [list]. */
class ApplianceSelection(private val list: ApplianceListState) {
    /** The selected appliance, null when none is selected or it is not in the list. */
    fun current(): Appliance? = list.selectedAppliance()
}

/** The list's selected appliance. */
val ApplianceListState.selection: ApplianceSelection get() = ApplianceSelection(this)

/** The app's language settings: the phone's language ([AppContext.Companion.currentLanguage]). */
val TextRepository.languageSettings: AppContext.Companion get() = AppContext
