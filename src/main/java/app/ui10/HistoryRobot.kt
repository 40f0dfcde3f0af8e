package app.ui10

import cleaning.ApplianceWrapper
import wellbeing.ListItemState
import wellbeing.WellbeingRvcI9HistoryCleaning
import wellbeing.WellbeingRvcI9HistoryCleaning2
import wellbeing.WellbeingTimeText

/**
 * The robot [appliance] of the store as the history cleaning screen (ScreenHelpers.HistoryCleaningScreen,
 * route rvcI9HistoryDetailedView) reads it: a [ListItemState] as it is; the store's robot
 * ([ApplianceWrapper]) with its identity and its loaded history (app.appliance32 historyLoaded) as the
 * robot's session, each Pure i9 cleaning in the record form the screen reads; anything else is no
 * robot (null).
 */
internal fun historyRobot(appliance: Any?): ListItemState? = when (appliance) {
    is ListItemState -> appliance
    is ApplianceWrapper -> ListItemState(
        id = appliance.id,
        name = appliance.name,
        type = appliance.type,
        created = appliance.created,
        calneTec = appliance.calneTec,
        connectionState = appliance.connectionState,
        capabilities = null,
        isQuiet = null,
        sessionHolder = appliance.history?.let { it.copy(history = it.history.map(::historyRecord)) },
    )
    else -> null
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
