package app.ui.screens

import androidx.compose.runtime.Composer
import app.map.MapState
import app.ui10.ScreenHelpers
import wellbeing.ListItemState
import wellbeing.WellbeingRvcI9HistoryCleaning

/** The history cleaning column's header: the name of the map that the cleaning ran on. */
fun ScreenHelpers.Header(history: WellbeingRvcI9HistoryCleaning, composer: Composer, changed: Int) =
    HistoryColumnBridge.header(history, composer, changed)

/** The history cleaning column's summary: the cleaning's map for the robot [appliance]. */
fun ScreenHelpers.Summary(mapState: MapState, appliance: ListItemState, composer: Composer, changed: Int) =
    HistoryColumnBridge.summary(mapState, appliance, composer, changed)
