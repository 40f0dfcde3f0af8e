package region

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.actions3.SetCountry
import app.country.Country
import app.provisioning3.AccountError
import app.provisioning3.ResetState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import navigation.navigateFromRegion
import regions.RegionViewModel
import selection.SelectionChange

/**
 * The view model of the region screen of the landing: the app's [store], whose region (the
 * account's country) the screen shows and sets.
 */
class RegionSelectViewModel(val store: FlowViewModel) : ViewModel(), RegionViewModel {

    /** The screen is shown: where the region is already settled it moves on. */
    fun onScreenShown(state: State, navController: NavController) {
        navController.navigateFromRegion(state)
    }

    /** Goes on with [country] as the region. */
    fun continueWithCountry(country: Country) {
        store.dispatch(SetCountry(country))
    }

    /** The new user goes on from the landing (the region stays as chosen). */
    fun onContinue() {
        val country = store.getState().let { state -> (state as? app.care.debugmenu.AppState)?.coreState?.accountState?.country }
        if (country != null) store.dispatch(SetCountry(country))
    }

    /** The notice of a deleted account was read (the store keeps no deleted account). */
    fun clearDeletedAccount() {
    }

    /** The picker's selection changed: the change names no region, so the region stays as chosen. */
    override fun onSelectionChanged(change: SelectionChange) {
    }

    /** The account alert [error] was confirmed: the alert is cleared. */
    fun onAccountErrorConfirmed(error: AccountError?) {
        store.dispatch(ResetState)
    }
}
