package app.care.meatball

import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.connectivity2.TrackingDispatcher
import app.core2.DeleteAppliance
import app.reader.FavoriteEditViewModel
import meatball.MeatballOption

/**
 * Where the actions of an appliance's meatball menu go: the store's [dispatch], the
 * [navController], the [analyticsService] and the [appliance] shown. Beside [ApplianceActionHub],
 * whose name the menu screen also gives.
 */
class ApplianceActionHub2(
    val dispatch: (Any) -> Unit,
    val navController: NavController,
    val analyticsService: TrackingDispatcher,
    val appliance: Appliance?,
) {
    /** Choosing [option]: its action goes to the store. */
    fun onOptionSelected(option: MeatballOption) {
        dispatch(option.action)
    }

    /**
     * Removes [appliance] (with its favorites, which the store drops with it): [onLoadingChange]
     * tells while the request is handed on, [onErrorChange] whether it failed.
     */
    fun removeAppliance(
        appliance: Appliance,
        favoriteEditViewModel: FavoriteEditViewModel,
        onLoadingChange: (Boolean) -> Unit,
        onErrorChange: (Boolean) -> Unit,
    ) {
        onErrorChange(false)
        onLoadingChange(true)
        try {
            dispatch(DeleteAppliance(appliance.id, null))
        } catch (e: Exception) {
            onErrorChange(true)
        } finally {
            onLoadingChange(false)
        }
    }

    /** Asks the store to reset [appliance] to its factory settings. */
    fun resetAppliance(appliance: Appliance) {
        dispatch(FactoryResetAppliance(appliance.id))
    }
}

/** The store action that resets the appliance [applianceId] to its factory settings. */
data class FactoryResetAppliance(val applianceId: String)
