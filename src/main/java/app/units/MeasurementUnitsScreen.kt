package app.units

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.account2.LoadAccountPreferences
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.navigation.ScreenContent
import app.ui5.FullPanel
import localization.Localizer
import topbar.BackHandlerState

/**
 * The measurement units screen (route "measurementUnits", the profile's units entry). No file gives its frame, so it is
 * the plainest one: a panel titled as the profile's entry ("Profile_MeasurementUnits") around the tree's units body,
 * app.navigation.ScreenContent kind 9 (a section per measure, each of app.actions.MeasurementUnitsContent's tiles for the
 * account's units; a tile sends its unit through app.actions.UnitConversionAction). The account is loaded when the screen
 * opens; app.account2.AccountEffectFlow saves a chosen unit to the account service.
 */
@Composable
fun MeasurementUnitsScreen(viewModel: ActionViewModel, navController: NavController) {
    val account = (viewModel.store.state.collectAsState().value as? AppState)?.accountState
    LaunchedEffect(viewModel) { viewModel.dispatch(LoadAccountPreferences(true)) }
    FullPanel(
        title = ResourceStrings.getString2(Keys.keyOf("Profile_MeasurementUnits")),
        backHandlerState = BackHandlerState(onClick = { navController.popBackStack() }, contentDescription = "TopNavBar back button"),
        content = {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                if (account != null) {
                    @Suppress("UNCHECKED_CAST")
                    (ScreenContent(Localizer(), account, viewModel, 9) as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
                }
            }
        },
    )
}
