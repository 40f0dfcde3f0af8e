package viewstate

import androidx.navigation.NavController

/**
 * The click action of a showcase page's tile (the merged lambda the pages build as `onClick`):
 * [kind] names the page the tile opens. Opens that page's route when the navigation graph holds
 * it, and does nothing otherwise. The route names are placeholders (the page's
 * name as the showcase pages spell it).
 */
class ViewStateAction(private val navController: NavController, val kind: Int) : () -> Unit {
    override fun invoke() {
        val route = ROUTES[kind] ?: return
        if (navController.graph.findNode(route) != null) {
            navController.navigate(route)
        }
    }

    private companion object {
        val ROUTES = mapOf(
            13 to "CleanFilterRVCExtended",
            14 to "ChangeFilter",
            27 to "UiComponents",
            28 to "ShapeUiComponents",
            29 to "MockApi",
        )
    }
}
