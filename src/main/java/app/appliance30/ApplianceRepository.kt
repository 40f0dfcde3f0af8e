package app.appliance30

import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.appliance.model.ApplianceType
import app.capabilities.Capabilities
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.components.ComponentsManager
import app.components.ComponentsManagerCapabilitiesLess
import app.connectivity2.FeatureArea
import app.optimistic.ComponentStore
import app.rules.StateMachineLogicCustomisation
import app.stepper.StepperLogger
import componentvalue.OptionKey
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The component stores of the appliances, one per appliance id, as the appliance mappers build them. */
class ApplianceRepository : KoinComponent {
    private val stores = ConcurrentHashMap<String, ComponentStore>()
    private val logger: StepperLogger by inject()

    /** A new component store of [applianceId] from its [capabilities] and reported [items]; it replaces the appliance's earlier one. */
    fun createComponentsManager(
        applianceId: String,
        type: ApplianceType,
        capabilities: Capabilities?,
        items: List<ReportComponent>,
    ): app.optimistic.ApplianceRepository = ComponentStore(applianceId, type, capabilities, items).also { stores[applianceId] = it }

    /** The last reported components of each appliance, by its id. */
    val componentsByAppliance: Map<String, List<ReportComponent>>
        get() = stores.mapValues { it.value.getItems() }

    /**
     * The components managers of the care appliances by their id (app/care2/SolroNixMapper keeps
     * the one it builds with capabilities here and reuses it for that id).
     */
    val appliances: MutableMap<String, ComponentsManager> = ConcurrentHashMap()

    /**
     * A components manager of the care appliance [applianceId] over a new component store of its
     * reported [components]: without [capabilities] one that is rebuilt once they are known
     * ([ComponentsManagerCapabilitiesLess]). The store keeps the components as they are reported:
     * it runs no state machine of its own, so the state machine's [customisation], [isSilent],
     * [includeDewrinkler], [includeSteam] and [stateMachineEnabled] change nothing in it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createAppliance(
        applianceId: String,
        type: ApplianceType,
        capabilities: Capabilities?,
        components: List<ReportComponent>,
        customisation: StateMachineLogicCustomisation?,
        isSilent: Boolean = false,
        includeDewrinkler: Boolean,
        includeSteam: Boolean,
        stateMachineEnabled: Boolean,
    ): ComponentsManager {
        val store = ComponentStore(applianceId, type, capabilities, components).also { stores[applianceId] = it }
        return if (capabilities == null) ComponentsManagerCapabilitiesLess(store) else ComponentsManager(store)
    }

    /** Logs each of [keys] whose reported value in [components] is an integer above 1 (nothing is rejected). */
    fun logIfOutOfBounds(applianceId: String, keys: List<OptionKey>, components: List<ReportComponent>) {
        keys.forEach { key ->
            val value = ComponentLookup.find(key.key, components)?.payload
            if (value is Int && value > 1) {
                logger.log("${ApplianceRepository::class.simpleName}: ${key.key} value out of bounds", null, FeatureArea.General, emptyMap(), applianceId)
            }
        }
    }

    /** Logs each of [keys] whose capability in [capabilities] has a minimum above its maximum (nothing is rejected). */
    fun logCapabilitiesIfOutOfBounds(keys: List<OptionKey>, capabilities: Map<String, Any?>, applianceId: String) {
        keys.forEach { key ->
            val option = capabilities[key.key] as? EcpCapabilitiesStepProgramOption ?: return@forEach
            if ((option.min ?: 0) > (option.max ?: 0)) {
                logger.log("${ApplianceRepository::class.simpleName}: $option out of bounds", null, FeatureArea.General, emptyMap(), applianceId)
            }
        }
    }
}
