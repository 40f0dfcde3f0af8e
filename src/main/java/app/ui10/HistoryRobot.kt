package app.ui10

import cleaning.ApplianceWrapper
import wellbeing.ListItemState
import wellbeing.WellbeingRvcI9HistoryCleaning
import wellbeing.WellbeingRvcI9HistoryCleaning2
import wellbeing.WellbeingTimeText

/**
 * The robot [appliance] of the store as the history cleaning screen (ScreenHelpers.HistoryCleaningScreen,
 * route rvcI9HistoryDetailedView) reads it: the robot as [editableRobot] gives it, with the store's robot's
 * ([ApplianceWrapper]) loaded history (app.appliance32 historyLoaded) as its session, each Pure i9 cleaning
 * in the record form the screen reads; anything else is no robot (null).
 */
internal fun historyRobot(appliance: Any?): ListItemState? {
    val robot = editableRobot(appliance) ?: return null
    val history = (appliance as? ApplianceWrapper)?.history ?: return robot
    return robot.copy(sessionHolder = history.copy(history = history.history.map(::historyRecord)))
}

/**
 * A cleaning as the history cleaning screen reads it: one loaded from the cloud
 * ([WellbeingRvcI9HistoryCleaning2]) as its record, with its own zone; its session id as a number where
 * it is one (else 0); it names no map and no zones in the record's form (none: empty).
 */
private fun historyRecord(cleaning: WellbeingTimeText): WellbeingTimeText = when (cleaning) {
    is WellbeingRvcI9HistoryCleaning2 -> WellbeingRvcI9HistoryCleaning(
        id = cleaning.id,
        start = cleaning.getStartTime(),
        end = cleaning.getEndTime(),
        areaOriginal = cleaning.area,
        duration = cleaning.duration,
        pitstops = cleaning.pitstops,
        timeZone = cleaning.getTimeUnit(),
        sessionId = cleaning.sessionType.toLongOrNull() ?: 0L,
        mapId = cleaning.mapId,
        mapSN = null,
        mapName = "",
        zones = emptyList(),
    )
    else -> cleaning
}
