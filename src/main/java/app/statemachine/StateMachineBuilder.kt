package app.statemachine

import app.capabilities.Capabilities
import app.capabilities.ComponentInfo
import app.capabilities.EcpCapabilitiesAction
import app.connectivity2.FeatureArea
import app.holder.ComponentUpdate
import app.result.BuildResult
import app.result.CapabilityMapper
import app.stepper.StepperLogger
import app.warnings.WarningList
import componentvalue.EcpApplianceComponent
import properties.PropertyModel
import properties.PropertyValue
import properties.Rule
import properties.ValueType
import wellbeing.SettingKey
import wellbeing.WellbeingCapabilities

/**
 * Builds the state machine of the appliance [applianceId] from its [capabilities]: a component for
 * each capability (its value and details as [CapabilityMapper] reads them), the rule engine's
 * model of each (its user selection), and the rules of each (one for a capability whose triggers
 * change other components, none for the others). A selector that lists its choices with the
 * capabilities of each (the programs) is a selector of those choices; the options of each choice
 * are read per program later.
 * Capabilities whose kind gives no value (alerts, complex options ...) are left out of the
 * components and named in the warnings.
 */
fun buildMachine(capabilities: Capabilities, applianceId: String, logger: StepperLogger): BuildResult {
    val components = LinkedHashMap<String, EcpApplianceComponent>()
    val selections = LinkedHashMap<String, PropertyModel>()
    val rules = ArrayList<Pair<PropertyModel, Array<Rule>>>()
    val warnings = ArrayList<String>()
    val triggerSource = WellbeingCapabilities(
        capabilities.componentDictionary.filterValues { it != null }.mapValues { it.value as Any }
    )
    capabilities.componentDictionary.forEach { (name, entry) ->
        if (entry !is ComponentInfo) {
            CapabilityMapper.selector(name, entry, null)?.let { selector ->
                components[name] = selector
                val model = PropertyModel(name, CapabilityMapper.values(selector))
                selections[name] = model
                rules.add(model to emptyArray())
            }
            return@forEach
        }
        val value = CapabilityMapper.value(entry, null)
        if (value == null) {
            warnings.add("$name: no value for capability type ${entry.type}")
            return@forEach
        }
        val component = EcpApplianceComponent(name, value, CapabilityMapper.details(name, entry))
        components[name] = component
        val model = PropertyModel(name, CapabilityMapper.values(component))
        selections[name] = model
        // Every component is registered (with no rule where its capability has no triggers), so that
        // the rule engine gives back each component as the rules leave it, the targets included.
        val targets = entry.triggers.flatMap { it.action.keys }.toSet()
        rules.add(model to if (targets.isEmpty()) emptyArray() else arrayOf<Rule>(TriggerRule(triggerSource, name, targets)))
    }
    if (warnings.isNotEmpty()) {
        logger.log(
            "StateMachine built with warnings: ${warnings.joinToString("; ")}",
            null,
            FeatureArea.General,
            applianceId = applianceId,
        )
    }
    return BuildResult(capabilities, components, rules, selections, emptyMap(), "", WarningList(warnings))
}

/** The components of the rule results that are to be applied (flagged so), by name. */
fun Map<String, ComponentUpdate>.value(): Map<String, EcpApplianceComponent> =
    filterValues { it.apply }.mapValues { it.value.component }

/**
 * The rule of the component [source]: for its current value, the actions of its capability's
 * triggers whose condition holds change each target component's model (whether it is
 * disabled, the options it offers and, where its value is no longer offered, its value).
 */
internal class TriggerRule(
    private val capabilities: WellbeingCapabilities,
    private val source: String,
    private val targets: Set<String>,
) : Rule {
    override fun apply(values: Map<ValueType, Any?>, components: Map<Any?, Any?>): Map<Any?, Any?> {
        val value = values[ValueType.CurrentValue]
        val changes = LinkedHashMap<Any?, Any?>()
        for (target in targets) {
            val action = capabilities.findAction(key(source), value, key(target)) ?: continue
            val model = components[target] as? PropertyModel ?: continue
            changes[target] = model.applying(action)
        }
        return changes
    }

    private fun key(name: String): SettingKey = SettingKey { name }

    private fun PropertyModel.applying(action: EcpCapabilitiesAction): PropertyModel {
        val offered = action.values
        val options = offered?.keys?.toList() ?: values.options
        val disabledOptions = offered?.filterValues { it.disabled == true }?.keys ?: values.disabledOptions
        val current = values.currentValue.value
        val currentValue = when {
            offered != null && current?.toString() !in options ->
                PropertyValue(action.defaultValue ?: options.firstOrNull { it !in disabledOptions })
            else -> values.currentValue
        }
        return copy(
            values = values.copy(
                currentValue = currentValue,
                options = options,
                disabledOptions = disabledOptions,
                disabled = action.disabled ?: values.disabled,
            )
        )
    }
}
