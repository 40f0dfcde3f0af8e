package app.screens2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation9.showPlainDestination
import app.routines.RoutineState
import geojson.GeoJsonFeature
import geojson.Place

/**
 * [LocationScreens] in the shape app.settings.actions.ShopNavigationAction calls it:
 * the routine screen in compiled form, the changed flags last.
 */
object LocationScreens2 {

    /**
     * The routine screen of a place. No file gives its content: it shows its title key and a back
     * button through [navController] (app.navigation9.PlainDestination, as the tree's other
     * destinations whose content no file gives).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showRoutineScreen(
        navController: NavController,
        routineState: RoutineState,
        onValueChange: (Any?) -> Unit,
        onNavigateTo: (Any?) -> Unit,
        place: Place?,
        activity: GeoJsonFeature?,
        onNavigateBack: Boolean,
        values: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        showPlainDestination("RoutineScreen", navController, composer, changed)
    }
}
