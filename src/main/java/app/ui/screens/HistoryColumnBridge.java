package app.ui.screens;

import androidx.compose.runtime.Composer;
import app.map.MapState;
import app.ui10.ScreenHelpers;
import wellbeing.ListItemState;
import wellbeing.WellbeingRvcI9HistoryCleaning;

/**
 * The history cleaning column's header and map (ScreenHelpers.HistoryMapName and HistoryMap) in the
 * compiled form that callers holding their own Composer use.
 */
final class HistoryColumnBridge {
    private HistoryColumnBridge() {
    }

    static void header(WellbeingRvcI9HistoryCleaning history, Composer composer, int changed) {
        ScreenHelpers.INSTANCE.HistoryMapName(history, composer, changed);
    }

    static void summary(MapState mapState, ListItemState appliance, Composer composer, int changed) {
        ScreenHelpers.INSTANCE.HistoryMap(mapState, appliance, composer, changed);
    }
}
