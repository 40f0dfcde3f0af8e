package app.reader

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import org.koin.core.context.GlobalContext

/**
 * The appliance whose favorites the favorites' view model serves: the app store's selected
 * appliance (the one the user opened), else the one it already holds.
 */
internal fun FavoriteEditViewModel.favoritesAppliance(): Appliance? {
    val state = GlobalContext.getOrNull()?.getOrNull<FlowViewModel>()?.getState() as? AppState
    return state?.applianceListState?.selectedAppliance() ?: appliance
}
