package app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.appliance.screen.ApplianceViewModel
import app.connectivity2.LabelResolver
import app.navigation9.PlainDestination
import app.reader.FavoriteEditViewModel

/**
 * The appliance menu (route "appliance_menu", app.assist.ScreenTransitionLambda kind 1). No file
 * gives its content, so it shows the plainest form its parameters allow: the menu's destinations
 * of the graph (the appliance's name and info) as buttons that [onSelect] opens, and back and close
 * buttons. [onControl] shows a message; nothing on this form sends one.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ApplianceScreen(
    labelResolver: LabelResolver,
    viewModel: ApplianceViewModel,
    navController: NavHostController,
    onControl: (String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onSelect: (String) -> Unit,
    tracker: FavoriteEditViewModel,
) {
    PlainDestination(
        "appliance_menu",
        null,
        actions = listOf(
            "edit_appliance_name" to { onSelect("edit_appliance_name") },
            "appliance_info" to { onSelect("appliance_info") },
            "Back" to onBack,
            "Close" to onClose,
        ),
    )
}
