package app.cleaning.ui

import androidx.compose.ui.unit.Dp
import app.map.cleaning.DeleteMapAction
import app.map.cleaning.RenameMapAction
import app.map.cleaning.SelectMapAction
import app.viewmodel2.FlowViewModel
import dispatch.ActionDispatcher
import external.LinkHandler
import flags.FeatureFlags
import model.RobotMapEntry
import org.koin.core.context.GlobalContext
import util.LocaleSettings

// The map screen's (MapScreenContent) map callbacks and reads. Each callback is handed
// (appliance id, map, new name or null, unused) by mapviews.MapList and sends its action to the
// app's store.

/** The map menu: renames the map to the name it is handed ([RenameMapAction]). */
class MapMenuCallback(
    val settings: LocaleSettings,
    val links: LinkHandler,
    val dispatcher: ActionDispatcher,
    val maps: List<RobotMapEntry>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(applianceId: Any?, map: Any?, name: Any?, unused: Any?): Any? {
        if (name is String && name.isNotBlank()) {
            GlobalContext.get().get<FlowViewModel>().dispatch(RenameMapAction(applianceId.toString(), name))
        }
        return Unit
    }
}

/** A map item's actions, by [kind]: 0 makes the map the robot's selected one, 1 deletes the selected map. */
class MapItemCallback(
    val dispatcher: ActionDispatcher,
    val maps: List<RobotMapEntry>,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(applianceId: Any?, map: Any?, name: Any?, unused: Any?): Any? {
        val id = applianceId.toString()
        val action = when (kind) {
            0 -> (map as? RobotMapEntry)?.let { SelectMapAction(id, it.id) }
            else -> DeleteMapAction(id)
        } ?: return Unit
        GlobalContext.get().get<FlowViewModel>().dispatch(action)
        return Unit
    }
}

/** A size token read in the call form `Dp(tokens.size())`: the size itself. */
internal fun Dp(value: Dp): Dp = value

/** A size token read as a call (`screenPadding()` of a token property): the size itself. */
internal operator fun Dp.invoke(): Dp = this

/** Whether the screen's actions are offered whatever the screen's read-only and lock state: while the feature is on. */
internal val FeatureFlags.forceActions: Boolean
    get() = isEnabled
