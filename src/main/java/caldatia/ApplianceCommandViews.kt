package caldatia

import app.alerts.ReportComponent
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand

/**
 * The command view of an appliance: it turns the components that describe a wanted state (the
 * user's selections, a favorite's settings, recommended settings) into the commands that set them
 * on [model], one command per component, named as the component is and carrying its value.
 */
class ApplianceCommandView(val model: ApplianceModel?) {

    /** The commands for [components]; [scope] (the shortcut or program the settings belong to) does not change them. */
    fun resolveItems(components: List<ReportComponent>, scope: Any?): List<ControlCommand> =
        components.map { ControlCommand(it.label(), it.payload) }

    /** The commands for [components], in their order. */
    fun mapItems(components: List<ReportComponent>): ArrayList<ControlCommand> = ArrayList(resolveItems(components, null))

    /** The commands for [components], in their order. */
    fun buildCommands(components: List<ReportComponent>): ArrayList<ControlCommand> = mapItems(components)

    /** The commands for [components]; [scope] as in [resolveItems]. */
    fun withItems(components: List<ReportComponent>, scope: Any?): List<ControlCommand> = resolveItems(components, scope)
}

/** The command view of [model]. */
fun createApplianceViewModel(model: ApplianceModel): ApplianceCommandView = ApplianceCommandView(model)

/** The command view of this appliance. */
@JvmName("createApplianceViewModelOf")
fun ApplianceModel?.createApplianceViewModel(): ApplianceCommandView = ApplianceCommandView(this)
