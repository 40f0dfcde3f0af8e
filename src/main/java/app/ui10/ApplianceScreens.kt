package app.ui10

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.navigation9.PlainDestination

/**
 * The appliance screen in the form that the compiled screens call (app.actions.DebugScreenContent
 * kind 2, app.lambdas.MultiArgContent kind 9). No file gives its body, so it is the plain
 * destination under its name, as app.ui11.ApplianceScreens draws it.
 */
object ApplianceScreens {
    /**
     * [viewModel] is the screen's action view model (null: none given); [onFlagChange] is the
     * caller's setter of a Boolean flag, which the plain body does not change.
     */
    @JvmStatic
    @Composable
    fun ApplianceScreen(
        viewModel: ActionViewModel? = null,
        navController: NavController,
        onFlagChange: (Boolean) -> Any?,
    ) {
        PlainDestination("ApplianceScreen", navController)
    }

    /**
     * The product detail screen in the compiled form that app.coroutine4.DeferredCall (kinds 1 and
     * 2) calls again on recomposition (the changed flags first): no file gives its body either, so
     * it is the plain destination under its name.
     */
    @JvmStatic
    fun ProductDetailScreen(
        changed: Int,
        viewModel: app.main.MainViewModel,
        navController: NavController,
        first: String,
        second: String,
        composer: androidx.compose.runtime.Composer,
    ) = app.navigation9.showPlainDestination("ProductDetailScreen", navController, composer, changed)
}
