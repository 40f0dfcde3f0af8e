package app.result

import app.capabilities.AppLifecycle
import app.capabilities.ComponentInfo
import app.capabilities.EcpCapabilitiesArray
import app.capabilities.EcpCapabilitiesStateOptions
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.capabilities.EcpCapabilitiesSwitchProgramOption
import app.capabilities.EcpCapabilitiesTargetHumidityOption
import app.capabilities.EcpCapabilitiesTemperatureOption
import app.capabilities.ModeCapability
import componentvalue.AccessLevel
import componentvalue.ArrayValue
import componentvalue.BooleanValue
import componentvalue.ComponentType
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import componentvalue.LogicalComponentDetails
import componentvalue.OptionsSelector
import componentvalue.SelectorValue
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger
import componentvalue.findByLevel
import modes.SelectorKeys
import properties.PropertyValue
import properties.PropertyValues

/**
 * Reads an appliance's capabilities as logical components: the value a capability gives a
 * component, its details, and the rule engine's model of it.
 */
object CapabilityMapper {

    /**
     * The value that the capability [capability] gives its component, with [selected] as its current
     * value where it is one of the kind the capability takes (else the capability's default): an
     * option list gives a selector, a number range a step range, a switch a boolean, an array an
     * array. Null for capabilities of any other kind.
     */
    fun value(capability: ComponentInfo, selected: Any?): ComponentValue? = when (capability) {
        is EcpCapabilitiesStepProgramOption -> {
            val options = capability.values.orEmpty()
            if (options.isNotEmpty()) {
                OptionsSelector(
                    options.map { (key, details) -> SelectorValue(key, details.disabled == true) },
                    selected?.toString() ?: capability.defaultRaw ?: options.keys.first(),
                    capability.defaultRaw ?: "",
                )
            } else {
                StepRangeInteger(
                    capability.min,
                    capability.max,
                    capability.step,
                    capability.defaultValue,
                    (selected as? Number)?.toInt() ?: capability.defaultValue,
                )
            }
        }
        is EcpCapabilitiesTemperatureOption -> StepRangeDouble(
            capability.min,
            capability.max,
            capability.step,
            capability.default,
            (selected as? Number)?.toDouble() ?: capability.default,
            capability.values.keys.toList().takeIf { it.isNotEmpty() },
        )
        is EcpCapabilitiesTargetHumidityOption -> StepRangeDouble(
            capability.min,
            capability.max,
            capability.step,
            capability.default,
            (selected as? Number)?.toDouble() ?: capability.default,
        )
        is EcpCapabilitiesSwitchProgramOption ->
            BooleanValue(selected as? Boolean ?: capability.defaultValue ?: false, capability.defaultValue ?: false)
        is EcpCapabilitiesStateOptions -> OptionsSelector(
            capability.steps.map { SelectorValue(it, false) },
            selected?.toString() ?: capability.steps.firstOrNull() ?: "",
        )
        is ModeCapability -> {
            val options = capability.values.orEmpty()
            OptionsSelector(
                options.map { (key, details) -> SelectorValue(key, details.disabled == true) },
                selected?.toString() ?: options.keys.firstOrNull() ?: "",
            )
        }
        is AppLifecycle -> StepRangeInteger(currentValue = (selected as? Number)?.toInt())
        is EcpCapabilitiesArray -> ArrayValue((selected as? List<*>).orEmpty())
        else -> null
    }

    /**
     * The selector component [key] whose capability lists its choices (the programs) each with the
     * capabilities of its own options (the selectors that the capabilities parser reads option by
     * option, [SelectorKeys]): a selector of those choices, [selected] (else the first) chosen.
     * Null where [entry] is no such list.
     */
    fun selector(key: String, entry: Any?, selected: Any?): EcpApplianceComponent? {
        if (key !in SelectorKeys.keys) return null
        val choices = (entry as? Map<*, *>)?.takeIf { map -> map.isNotEmpty() && map.values.all { it is Map<*, *> } }
            ?: return null
        val names = choices.keys.map { it.toString() }
        return EcpApplianceComponent(
            key,
            OptionsSelector(names.map { SelectorValue(it, false) }, selected?.toString() ?: names.first()),
            LogicalComponentDetails(ComponentType.Selector, findByLevel(key), AccessLevel.ReadWrite, false),
        )
    }

    /**
     * The details of the component [key] that [capability] describes: its kind, the level its path
     * lies in, its access (read only where the capability does not say) and whether it is disabled.
     */
    fun details(key: String, capability: ComponentInfo): LogicalComponentDetails = LogicalComponentDetails(
        type = if (capability is EcpCapabilitiesTemperatureOption) ComponentType.AnalogTemperature else ComponentType.Selector,
        level = findByLevel(key),
        access = AccessLevel.fromValue(capability.access) ?: AccessLevel.ReadOnly,
        disabled = capability.disabled ?: false,
    )

    /**
     * The rule engine's model of [component]'s values: its current value, bounds and step, the
     * options it offers and those disabled, and whether it is disabled.
     */
    fun values(component: EcpApplianceComponent): PropertyValues {
        val disabled = component.details?.disabled ?: false
        return when (val value = component.value) {
            is OptionsSelector -> PropertyValues(
                currentValue = PropertyValue(value.currentValue),
                options = value.options.map { it.key },
                disabledOptions = value.options.filter { it.isDisabled }.map { it.key }.toSet(),
                disabled = disabled,
            )
            is StepRangeInteger -> PropertyValues(
                PropertyValue(value.currentValue), PropertyValue(value.min), PropertyValue(value.max),
                PropertyValue(value.increment), disabled = disabled,
            )
            is StepRangeUInteger -> PropertyValues(
                PropertyValue(value.currentValue), PropertyValue(value.min), PropertyValue(value.max),
                PropertyValue(value.increment), disabled = disabled,
            )
            is StepRangeDouble -> PropertyValues(
                PropertyValue(value.currentValue), PropertyValue(value.min), PropertyValue(value.max),
                PropertyValue(value.step), options = value.values.orEmpty(), disabled = disabled,
            )
            else -> PropertyValues(PropertyValue(value?.currentValue), disabled = disabled)
        }
    }
}
