package app.ui11

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver as Localizer
import app.screens2.showNoUserManual
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import theme.AppTheme
import topbar.AppTopBar
import topbar.TopBarPadding
import topbaractions.BackAction

/**
 * The user guide's screen for an appliance that has no user manual (route no_user_manual): the user
 * guide's top bar, whose back pops the stack, above the "no user manual" card of the care screens.
 */
@Composable
fun NoUserManualScreen(navController: NavHostController) {
    val localizer: Localizer = koinInject()
    val viewModel = koinViewModel<CareViewModel>()
    AppTopBar(
        title = localizer.translate("MenuItem_UserGuide"),
        navigationAction = BackAction(onClick = { navController.popBackStack() }),
        insets = TopBarPadding(PaddingValues(AppTheme.dimensions.horizontalSpacing)),
    ) {
        showNoUserManual(viewModel)
    }
}

/** [NoUserManualScreen] in the compiled form that app/appliance/nav2/RouteContent.kt calls (route 21). */
@Suppress("UNUSED_PARAMETER")
fun UserGuideAppBar(changed: Int, owner: ActionViewModel, nav: NavHostController, composer: Composer) {
    val body: @Composable () -> Unit = { NoUserManualScreen(nav) }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}
