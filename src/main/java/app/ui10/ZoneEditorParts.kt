package app.ui10

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.care.debugmenu.AppState
import app.connectivity2.EventTracker
import app.mapeditor.model.MapEditorState
import app.mapeditor.model.MapStorages
import app.mapeditor.model.Tips
import app.mapeditor.model.ZoneEditorSession
import app.mapeditor.model.ZoneEditorState
import app.robot.maps.RobotMap2
import app.state.CoreState
import org.koin.core.context.GlobalContext

// What the zone editor (ComposeScreens.ZoneEditorScreen and its parts) reads from the app state:
// the editor's own state, kept in ZoneEditorSession while the editor is open.

/** The robots' maps the zone editor has loaded. */
val CoreState.storages: MapStorages
    get() = ZoneEditorSession.state.value.storages

/** The map editor: its mode, the outline being drawn and how the map is shown. */
val AppState.mapEditor: MapEditorState
    get() = ZoneEditorSession.state.value.mapEditor

/** The zone editor: the zone being edited and whether it is being saved. */
val AppState.zoneEditor: ZoneEditorState
    get() = ZoneEditorSession.state.value.zoneEditor

/** The tip settings of the robots. */
val AppState.tips: Tips
    get() = ZoneEditorSession.state.value.tips

/** Reports that a new zone is started on [map] (event "NewZone" with the robot's product number). */
fun EventTracker.trackNewZone(map: RobotMap2) {
    GlobalContext.getOrNull()?.getOrNull<AnalyticsTracker>()?.track(AnalyticsEvent("NewZone", mapOf("pnc" to map.pncId)))
}
