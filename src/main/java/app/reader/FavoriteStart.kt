package app.reader

import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.appliance11.ApplianceStateReader
import app.connectivity2.ResourceStrings
import app.navigation16.ToFavoriteCreateScreen
import app.navigation16.ToFavoriteOverviewScreen
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.state.Navigate
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Starts the favorite at [index] of the favorites row (a tap on its chip): the favorite is selected and
 * sent to the appliance the user opened (usecases.ApplyFavorite, the appliance command path). Once the
 * appliance took it, the appliance is read again from the cloud, so its screen shows the favorite's
 * program; a refused command shows the app's error message.
 */
fun FavoriteEditViewModel.startFavoriteAt(index: Int) {
    val favorite = selectFavoriteAt(index) ?: return
    val target = favoritesAppliance() ?: return
    appliance = target
    launchTask {
        val response = applyFavorite.applyFavorite(target, favorite)
        if (response.success) {
            GlobalContext.get().get<ApplianceStateReader>().reread(target.id)
        } else {
            showSnackbar(SnackbarMessage(ResourceStrings.getString(Keys.keyOf("Error_SomethingWentWrong_Title")), SnackbarType.ERROR))
        }
    }
}

/**
 * Opens the favorites overview of the appliance the user opened (the favorites row's overview chip):
 * the code's own destination, ToFavoriteOverviewScreen, which the favorites' navigator routes.
 */
fun FavoriteEditViewModel.onFavoriteOverviewClicked() {
    val target = favoritesAppliance() ?: return
    viewModelScope.launch { navigator.navigate(Navigate(ToFavoriteOverviewScreen(target.id))) }
}

/**
 * Opens the screen that saves a new favorite of the appliance the user opened (the favorites row's add
 * chip): the code's own destination, ToFavoriteCreateScreen, with the program the appliance runs (the
 * name the favorites' tracking reads for it).
 */
fun FavoriteEditViewModel.onAddFavoriteClicked() {
    val target = favoritesAppliance() ?: return
    val program = tracking.FavoriteSettingsMapper.programName(tracking.FavoriteSettingsMapper.currentSettings(target))
    viewModelScope.launch { navigator.navigate(Navigate(ToFavoriteCreateScreen(target.id, program))) }
}
