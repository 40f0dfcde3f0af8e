package maplinks

import app.map.cleaning.ActivateNewMapAction
import app.viewmodel2.FlowViewModel
import dispatch.ActionDispatcher
import external.LinkHandler
import model.RobotMapEntry
import org.koin.core.context.GlobalContext
import util.LocaleSettings

/**
 * The map screen's callback for a map's link (appliance id, map): the robot goes to that map as
 * its new one ([ActivateNewMapAction] to the app's store).
 */
class MapLinkCallback(
    val settings: LocaleSettings,
    val links: LinkHandler,
    val dispatcher: ActionDispatcher,
    val maps: List<RobotMapEntry>,
) : (Any?, Any?) -> Any? {
    override fun invoke(applianceId: Any?, map: Any?): Any? {
        val entry = map as? RobotMapEntry ?: return Unit
        GlobalContext.get().get<FlowViewModel>().dispatch(ActivateNewMapAction(applianceId.toString(), entry.id))
        return Unit
    }
}
