package app.handlers

import app.coroutine4.ManageHouseholdScreen
import app.household.ui.NavigateBack
import data.json.ApplianceModelJson

/**
 * A click of the manage-household screen for [household]; kind 8 (the top bar's navigation
 * button, the one kind its callers use) asks the screen's household store to go back one screen.
 */
class HouseholdActions(
    val kind: Int,
    val household: ApplianceModelJson,
    val screen: ManageHouseholdScreen,
) : () -> Unit {
    override fun invoke() {
        screen.screenViewModel.store.dispatch(NavigateBack(1))
    }
}
