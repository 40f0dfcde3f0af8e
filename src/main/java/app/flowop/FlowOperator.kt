package app.flowop

import My.Holder
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.dish.fendetor.model.SettingUpdate
import app.flow5.ApplianceFlowHandler
import app.flow5.FendeTorSectionsBuilder
import app.scheduler.info.selectedApplianceModel
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import menu.ApplianceMenuOptions

/**
 * The meatball menu flow of a care handler of app.flow5, by [kind]:
 * - 2 (ApplianceFlowHandler): for each app state that [first] (the handler's flow switch) gives,
 *   the menu groups of the handler's menu builder for the selected appliance, with the shared menu
 *   options that [third] (the holder) keeps and the handler's care options; no group while no
 *   appliance is selected;
 * - 3 (FendeTorFlowHandler): for each pair of the latest appliance of [first] (an appliance, or
 *   the app state whose selected appliance is taken) and the latest tablet counter setting of
 *   [second], the sections that [third] (the sections builder) builds; no group while there is no
 *   appliance.
 */
class FlowOperator private constructor(
    val kind: Int,
    private val first: Flow<*>,
    private val second: Any?,
    private val third: Any?,
) : Flow<Any?> {

    /** Kind 2: the appliance menu of [handler] over [source], with the options [holder] keeps. */
    constructor(source: Flow<*>, handler: ApplianceFlowHandler, holder: Holder, kind: Int) :
        this(kind, source, handler, holder)

    /** Kind 3: the sections [builder] builds from the latest of [appliances] and [settings]. */
    constructor(appliances: Flow<*>, settings: Flow<*>, builder: FendeTorSectionsBuilder, kind: Int) :
        this(kind, appliances, settings, builder)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (val handler = second) {
            is ApplianceFlowHandler -> {
                val holder = third as Holder
                val options = holder.delegate as? ApplianceMenuOptions ?: ApplianceMenuOptions()
                first.collect { value ->
                    val appliance = value as? Appliance
                        ?: (value as? app.care.debugmenu.AppState)?.applianceListState?.selectedAppliance()
                    collector.emit(
                        if (appliance != null) {
                            handler.menuBuilder.buildMenuItems(appliance, options, handler.menuOptions)
                        } else {
                            emptyList<Any?>()
                        }
                    )
                }
            }
            else -> {
                val builder = third as FendeTorSectionsBuilder
                combine(first, handler as Flow<*>) { value, setting ->
                    val appliance = value as? ApplianceModel ?: (value as? State)?.let { selectedApplianceModel(it) }
                    if (appliance != null) builder.build(appliance, setting as? SettingUpdate) else emptyList()
                }.collect { collector.emit(it) }
            }
        }
    }
}
