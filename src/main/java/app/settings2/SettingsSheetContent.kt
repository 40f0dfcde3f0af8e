/*
 * Renders the appliance's expanded view screen as a composable function object, using the view
 * model, navigation controller, selected purifier and callbacks it was built with. Each call
 * checks whether the app state's source info flag is set, and the left rows show only in that
 * case.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.model.ApplianceCommand
import app.ui10.ScreenHelpers
import app.ui10.isFlagSet
import app.care.debugmenu.AppState
import caldatia.ExpandedViewScreen
import wellbeing.WellbeingAirPurifier

class SettingsSheetContent(
    private val viewModel: ActionViewModel,
    private val navController: NavController,
    private val selectedSetting: WellbeingAirPurifier,
    private val isSheetOpen: Boolean,
    private val isExpandedView: (Any?) -> Unit,
    private val onCloseButtonClick: () -> Unit,
    private val onVisibilityChange: (Any?) -> Unit,
    private val isExpandEnabled: ApplianceCommand,
    private val showSections: Boolean,
    private val appState: MutableState<AppState>,
) : @Composable (Function1<Boolean, Unit>, Boolean) -> Unit {

    @Composable
    override fun invoke(onVisibilityChanged: Function1<Boolean, Unit>, isExpandEnabled: Boolean) {
        // appState.value is read during composition, so a change to that state is picked up on the
        // next recomposition.
        val hasSourceInfo = ScreenHelpers.getSourceInfo(appState.value).isFlagSet()
        ExpandedViewScreen(
            viewModel = viewModel,
            navController = navController,
            selectedSetting = selectedSetting,
            isSheetOpen = isSheetOpen,
            showLeftRows = hasSourceInfo,
            isExpandedView = isExpandedView,
            onCloseButtonClick = onCloseButtonClick,
            onVisibilityChange = onVisibilityChange,
            onVisibilityChanged = onVisibilityChanged,
            isExpandEnabled = this.isExpandEnabled,
            showSections = showSections,
        )
    }
}
