package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import app.map.MapState
import app.ui10.ScreenHelpers
import wellbeing.ListItemState
import wellbeing.WellbeingRvcI9HistoryCleaning

/**
 * The content of the robot's history cleaning screen: the name of the map the cleaning ran on,
 * then that map ([mapState]) for the robot [appliance]. [labelResolver] is the screen's labels.
 */
class UiActionLambda(
    val history: WellbeingRvcI9HistoryCleaning,
    val mapState: MapState,
    val appliance: ListItemState,
    val labelResolver: LabelResolver,
) {
    /** The content as a composable. */
    val content: @Composable () -> Unit = {
        Column {
            ScreenHelpers.HistoryMapName(history)
            ScreenHelpers.HistoryMap(mapState, appliance)
        }
    }
}
