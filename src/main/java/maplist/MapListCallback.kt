package maplist

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.navigation9.composeInto
import app.robot.maps.RobotMap2
import app.ui.components.ActionList
import app.ui.components.ListItemData
import dispatch.ActionDispatcher
import localization.Localizer
import model.RobotState

/**
 * The maps list's card contents, by [kind] (a composable lambda of the card's column, the composer
 * and the changed flags; the column's scope is not read). Kind 14: one row per map, its name; a
 * tap opens the map's detailed view (route zalbeLioDetailedViewRoute/{mapId}/{applianceId}, the
 * appliance named by the map's product number).
 */
class MapListCallback(
    val maps: List<*>,
    val robot: RobotState,
    val localizer: Localizer,
    val dispatcher: ActionDispatcher,
    val navController: NavController,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            14 -> composeInto(composer as Composer, 0) {
                ActionList(
                    items = maps.map { map ->
                        val robotMap = map as? RobotMap2
                        ListItemData(
                            title = robotMap?.name ?: map.toString(),
                            onClick = {
                                if (robotMap != null) {
                                    navController.navigate("zalbeLioDetailedViewRoute/${robotMap.id}/${robotMap.pncId}")
                                }
                            },
                        )
                    },
                )
            }
        }
        return Unit
    }
}
