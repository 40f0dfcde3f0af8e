package app.screens2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.main.MainViewModel
import app.navigation9.showPlainDestination

/**
 * The oven's program list in the compiled form that app.coroutine4.DeferredCall (kind 0) calls
 * again on recomposition (the changed flags first). No file gives its body, so it is the plain
 * destination under its name, as app.ui10.ApplianceScreens draws its screens; [first] and [second]
 * are the two keys its caller captured.
 */
object OvenProgramList {
    @JvmStatic
    fun Content(
        changed: Int,
        viewModel: MainViewModel,
        navController: NavController,
        first: String,
        second: String,
        composer: Composer,
    ) = showPlainDestination("OvenProgramList", navController, composer, changed)
}
