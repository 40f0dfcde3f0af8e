package checkout

import androidx.lifecycle.ViewModel
import app.animation.LogLevel2
import app.care.debugmenu.AppState
import app.commands.Command
import app.core.Translator
import app.map.MapEditMode
import app.mapeditor.commands.EditAvoidZoneCommand
import app.mapeditor.commands.EditCleanZoneCommand
import app.mapeditor.commands.ResetZoneEditCommand
import app.mapeditor.commands.SaveZoneCommand
import app.mapeditor.model.ZoneEditorSession
import app.robot.maps.RobotMap2
import app.snackbar.SnackbarController
import app.viewmodel2.FlowViewModel
import app.zones.model.Zone
import app.zones.model.ZoneShape
import kotlinx.coroutines.flow.MutableStateFlow

/** The app store's state as the zone editor reads it. */
class ZoneEditorStore(val appStore: FlowViewModel) {
    @Suppress("UNCHECKED_CAST")
    val state: MutableStateFlow<AppState>
        get() = appStore.stateFlow as MutableStateFlow<AppState>
}

/**
 * The view model of the zone editor (app.ui10.ComposeScreens' zone screens): it keeps the editor's
 * state in [ZoneEditorSession] and hands the zone to save to the app store.
 */
open class StatefulViewModel5(val appStore: FlowViewModel) : ViewModel() {
    val store: ZoneEditorStore = ZoneEditorStore(appStore)

    /** The robot whose zones are edited (set by [focusZone]). */
    private var pncId: String = ""

    /** Applies an edit command to the editor: the outline being edited, or the end of the edit. */
    fun dispatch(command: Command) {
        ZoneEditorSession.update { session ->
            when (command) {
                is EditCleanZoneCommand -> session.copy(
                    mapEditor = session.mapEditor.copy(editedShape = command.shape),
                    zoneEditor = session.zoneEditor.copy(editState = session.zoneEditor.editState.copy(canSave = !command.isLocked)),
                )
                is EditAvoidZoneCommand -> session.copy(
                    mapEditor = session.mapEditor.copy(editedShape = command.shape),
                    zoneEditor = session.zoneEditor.copy(editState = session.zoneEditor.editState.copy(canSave = !command.isLocked)),
                )
                is ResetZoneEditCommand -> if (command.keepShape || session.mapEditor.editedShape == null) {
                    session
                } else {
                    session.copy(mapEditor = session.mapEditor.copy(editedShape = null))
                }
                else -> session
            }
        }
    }

    /** Starts drawing a new zone ([show]; an avoid zone where [avoid]) or leaves that mode. */
    fun startNewZone(show: Boolean, avoid: Boolean = false) {
        val mode = when {
            !show -> MapEditMode.ZoneEditor
            avoid -> MapEditMode.AddAvoidZone
            else -> MapEditMode.AddCleanZone
        }
        ZoneEditorSession.update { it.copy(mapEditor = it.mapEditor.copy(mode = mode, editedShape = null)) }
    }

    /** Puts [zone] of [map] in focus. */
    fun focusZone(map: RobotMap2, zone: Zone) {
        pncId = map.pncId
        ZoneEditorSession.update { session ->
            session.copy(
                storages = session.storages.with(map.id, map),
                mapEditor = session.mapEditor.copy(displayState = session.mapEditor.displayState.copy(focusedZoneId = zone.id)),
            )
        }
    }

    /** Shows the zone tip of [map] once (key "Maps_Zone_Body"), then marks it as shown. */
    fun showCaldatiaTip(map: RobotMap2, snackbarController: SnackbarController, translator: Translator) {
        snackbarController.showSnackbar(LogLevel2.INFO, translator.getString("Maps_Zone_Body"))
        ZoneEditorSession.update { session ->
            val entries = session.tips.entries.orEmpty()
            val entry = entries[map.pncId] ?: app.mapeditor.model.TipEntry()
            val flags = entry.settings?.flags.orEmpty() + (TIP_VISIBLE_KEY to false)
            session.copy(tips = app.mapeditor.model.Tips(entries + (map.pncId to entry.copy(settings = app.mapeditor.model.TipSettings(flags)))))
        }
    }

    /** Closes the editor of zone [zoneId] of the robot [pncId]: its state is dropped. */
    fun closeZoneEditor(pncId: String, zoneId: String) {
        ZoneEditorSession.update { it.copy(mapEditor = app.mapeditor.model.MapEditorState(), zoneEditor = app.mapeditor.model.ZoneEditorState()) }
    }

    /** Drops the changes to the zone being edited. */
    fun cancelZoneEdit() {
        ZoneEditorSession.update {
            it.copy(
                mapEditor = it.mapEditor.copy(mode = MapEditMode.ZoneEditor, editedShape = null),
                zoneEditor = it.zoneEditor.copy(editState = it.zoneEditor.editState.copy(hasUnsavedChanges = false)),
            )
        }
    }

    /** Saves the zone outline [shape]: hands it to the app store and marks the editor as saving. */
    fun saveZone(shape: ZoneShape) {
        val zoneId = ZoneEditorSession.state.value.mapEditor.displayState.focusedZoneId.orEmpty()
        ZoneEditorSession.update { it.copy(zoneEditor = it.zoneEditor.copy(isSaving = true)) }
        appStore.dispatch(SaveZoneCommand(pncId, zoneId, shape))
    }

    /** Takes [shape] as the outline of the zone being added. */
    fun confirmZoneShape(shape: ZoneShape) {
        ZoneEditorSession.update {
            it.copy(
                mapEditor = it.mapEditor.copy(editedShape = shape),
                zoneEditor = it.zoneEditor.copy(editState = it.zoneEditor.editState.copy(hasUnsavedChanges = true)),
            )
        }
    }

    companion object {
        /** The tip flag of a robot's settings that says the zone tip is still to be shown. */
        const val TIP_VISIBLE_KEY: String = "caldatiaTipVisibleKey"
    }
}
