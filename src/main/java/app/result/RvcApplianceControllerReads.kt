package app.result

import app.alerts.ReportComponent
import app.capabilities.Capabilities
import app.capabilities.ComponentInfo
import app.holder.ComponentUpdate
import app.holder.ObjectWrapper
import app.holder.RuleEngine
import app.holder.RuleEngineImpl
import app.rules.ComponentStateRule
import app.rules.StateMachineLogicCustomisation
import cleaning.ApplianceWrapper
import componentvalue.ComponentValue
import componentvalue.DataSource
import componentvalue.EcpApplianceComponent
import componentvalue.LogicalComponentDetails
import componentvalue.OptionKey
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger
import properties.PropertyModel
import properties.PropertyValue
import properties.PropertyValues
import properties.Rule
import properties.ValueType

// What RvcApplianceController reads, under the names it reads it by: the logical components
// (EcpApplianceComponent: its value and details), the rule results (ComponentUpdate), the rule
// engine that ObjectWrapper holds (RuleEngineImpl) and the user selections (PropertyModel).

/** The reported component's name. */
internal val ReportComponent.label: String
    get() = label()

/** The component's value. */
internal val EcpApplianceComponent.`object`: ComponentValue?
    get() = value

/** The component's details (its kind, level, access and whether it is disabled). */
internal val EcpApplianceComponent.meta: LogicalComponentDetails?
    get() = details

/** The component's current value as such (an option's key, a number, a switch's state). */
internal val EcpApplianceComponent.simpleValue: Any?
    get() = getCurrentValue()

/** A copy of the component with another value ([object]) and details ([meta]). */
internal fun EcpApplianceComponent.copy(
    `object`: ComponentValue? = value,
    meta: LogicalComponentDetails? = details,
): EcpApplianceComponent = EcpApplianceComponent(name, `object`, meta)

/** The component as the rules left it. */
internal val ComponentUpdate.`object`: EcpApplianceComponent
    get() = component

/** The rule engine that the wrapper holds. */
internal val ObjectWrapper.rules: RuleEngineImpl
    get() = getRuleEngine()

/** Registers the rules of each component model with the held rule engine. */
internal fun ObjectWrapper.register(rules: List<Pair<PropertyModel, Array<Rule>>>) = applyRules(rules)

/**
 * Runs the rules of the component [label] (with its value in [components]) on the user
 * [selections] and gives the selections after them; the component's own selection takes its
 * value first.
 */
@Suppress("UNCHECKED_CAST")
internal fun ObjectWrapper.execute(
    label: String,
    components: Map<String, EcpApplianceComponent>,
    selections: Map<String, PropertyModel>,
): Map<String, PropertyModel> {
    val reported = components[label]
    val current = if (reported == null) selections else rules.merge(mapOf(label to reported), selections, true)
    return buildComponentValues(label, components, current as Map<Any?, Any?>) as Map<String, PropertyModel>
}

/**
 * The components that have rules as the user [selections] leave them, each flagged whether it is
 * to be applied; with [erd] (the appliance's own report) the components keep their values.
 */
internal fun ObjectWrapper.evaluate(
    components: Map<String, EcpApplianceComponent>,
    selections: Map<String, PropertyModel>,
    erd: Boolean,
): Map<String, ComponentUpdate> = buildRuleList(components, selections, erd)

/**
 * The user selections of the [components]: each one's stored selection, or, where none is stored
 * yet, the component's own values.
 */
internal fun RuleEngineImpl.resolve(
    components: Map<String, EcpApplianceComponent>,
    selections: Map<String, PropertyModel>,
): Map<String, PropertyModel> =
    components.mapValues { (name, component) -> selections[name] ?: PropertyModel(name, CapabilityMapper.values(component)) }

/**
 * The user [selections] with the [components]' current values written in: a component with no
 * selection gets one; an existing selection takes the component's value only with [overwrite].
 */
internal fun RuleEngineImpl.merge(
    components: Map<String, EcpApplianceComponent>,
    selections: Map<String, PropertyModel>,
    overwrite: Boolean,
): Map<String, PropertyModel> {
    val merged = LinkedHashMap(selections)
    components.forEach { (name, component) ->
        val current = merged[name]
        merged[name] = when {
            current == null -> PropertyModel(name, CapabilityMapper.values(component))
            overwrite -> current.copy(values = current.values.copy(currentValue = PropertyValue(component.getCurrentValue())))
            else -> current
        }
    }
    return merged
}

/** The values of the user selection. */
internal val PropertyModel.selection: PropertyValues
    get() = values

/** The selected value. */
internal val PropertyValues.option: PropertyValue
    get() = currentValue

/**
 * The user selections of the program that the reported component [label] names ([value]): the
 * capabilities nested under that value of the component, by name; null when the capabilities
 * hold none for it.
 */
internal fun Capabilities.findUserSelections(label: String, value: String): Map<String, ComponentInfo>? {
    val byValue = componentDictionary[label] as? Map<*, *> ?: return null
    val entries = byValue[value] as? Map<*, *> ?: return null
    return entries.entries
        .filter { it.key is String && it.value is ComponentInfo }
        .associate { it.key as String to it.value as ComponentInfo }
}

/** The level's path, as component paths start with it. */
internal fun DataSource.fullKey(): String = path

/** The option's definition: the option itself, whose key names the component. */
internal fun OptionKey.definition(): OptionKey = this

/** The range's step. */
internal val StepRangeInteger.step: Int?
    get() = increment

/** The range's current value. */
internal val StepRangeInteger.value: Int?
    get() = currentValue

/** The range's step. */
internal val StepRangeUInteger.step: UInt?
    get() = increment

/** The values the range allows, where it lists them. */
internal val StepRangeDouble.allowedValues: List<String>?
    get() = values

/** The robot's components as its capabilities list them; null when it reports no capabilities. */
internal val ApplianceWrapper.components: Map<String, Any>?
    get() = capabilities?.components

/** Whether the reported components are a user's own event (the customisation's check of them). */
internal val StateMachineLogicCustomisation.validator: (List<ReportComponent>) -> Boolean
    get() = { canExecute.invoke(it) == true }

/** The customisation's rule, run on the user selections. */
internal val StateMachineLogicCustomisation.handler: CustomisationHandler
    get() = CustomisationHandler(execute)

/**
 * Runs a customisation's rule for one component: the rule decides whether the rule engine runs
 * (for which kinds of value, with which state); the selections that the engine's rules change
 * are written into the user selections given.
 */
internal class CustomisationHandler(private val rule: ComponentStateRule) {
    fun execute(
        value: ComponentValue?,
        key: String,
        rules: RuleEngineImpl,
        selections: Map<String, PropertyModel>,
    ): Map<String, PropertyModel> {
        val engine = SelectionRuleEngine(rules, selections)
        rule.invoke(value, key, engine, emptyMap())
        return engine.selections
    }
}

/** The rule engine as a customisation's rule calls it, over the user selections it updates. */
private class SelectionRuleEngine(
    private val rules: RuleEngineImpl,
    var selections: Map<String, PropertyModel>,
) : RuleEngine {
    @Suppress("UNCHECKED_CAST")
    override fun evaluate(
        componentName: String,
        state: Map<ValueType, String>,
        componentState: Map<ValueType, String>,
        isDeclarativePush: Boolean,
    ): Map<ValueType, String> {
        val changes = rules.evaluate(componentName, state, selections as Map<Any?, Any?>, true)
        selections = selections + changes.entries.mapNotNull { (name, model) ->
            if (name is String && model is PropertyModel) name to model else null
        }
        return componentState
    }
}
