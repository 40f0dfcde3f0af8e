/*
 * Builds the lists of ControlCommand values that are sent when a user changes an option and when
 * the appliance reports its components. The variant picks the set of relevant options. It also
 * picks the encoding: variant 0 passes codes and values through unchanged. Any other variant
 * routes every entry through buildOptionComponent, which converts values to keys or ints and
 * rewrites the component name. For both methods, the changed or reported entries come first,
 * followed by the current values of the other relevant options that were not part of the change.
 */
package appliance.rules

import appliance.control.ApplianceOption
import appliance.control.PhaseOption
import appliance.control.WashLevelOption
import capability.ApplianceCode
import common.text.StringTransforms
import text.StringUtils
import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.appliance6.ApplianceHub
import app.ui10.RemoteScreens
import appliance.clean.ApplianceIdUtils
import componentvalue.DataSource
import componentvalue.OptionKey
import componentvalue.EcpApplianceComponent
import com.google.android.gms.internal.measurement.d1_2
import app.ui11.ApplianceFields
import app.ui11.BooleanConverter
import app.ui11.HowItWorksCommands as HowItWorksScreens
import appliance.program.ProgramId
import commands.CommandEntry

class OptionComponentResolver(
    val appliance: ApplianceModel,
    val componentStore: ApplianceHub,
    val variant: Int
) : ComponentRule {

    /**
     * Variant 1 gets the wash options that buildOptionComponent knows how to convert; every other
     * variant gets the spray/zone option set.
     */
    val relevantOptions: List<OptionKey> = if (variant == 1) {
        listOf(
            OptionKey.PhaseAdvance,
            OptionKey.Rinse,
            OptionKey.TurboDrying,
            OptionKey.TurboAgitation,
            OptionKey.WashLevel,
            OptionKey.WaterReuse
        )
    } else {
        listOf(
            OptionKey.SprayZoneOption,
            OptionKey.ExtraPowerOption,
            OptionKey.GlassCareOption,
            OptionKey.SanitizeOption,
            OptionKey.ExtraSilentOption,
            OptionKey.OneRackOption,
            OptionKey.XtraDryOption,
            OptionKey.ZoneCleanOption
        )
    }

    override fun collectUpdatedOptions(
        option: CommandEntry,
        includeOtherOptions: Boolean,
        componentsUpdatedByRules: Map<OptionKey, EcpApplianceComponent>
    ): List<ControlCommand> {
        return if (variant == 0) {
            val updatedOption = option as ApplianceOption
            val optionCode = updatedOption.getCode()
            val value = option.getValue()
            val primaryComponent = listOf(ControlCommand(optionCode.value, value))
            var affectedComponents: List<ControlCommand> = emptyList()
            // Other options are added only when the caller asks and the change is not
            // AutoDoorOpener or a switch to the Auto program. Example: setting Program to Auto
            // sends just that one command.
            if (includeOtherOptions && optionCode != OptionKey.AutoDoorOpener.toCode() && (optionCode != OptionKey.Program.toCode() || option.getValue() != ProgramId.Auto.getValue())) {
                val components = appliance.getHub().getAllComponents()
                // The option being changed is filtered out so it is not sent twice, and relevant
                // options missing from the hub's components are dropped instead of producing null
                // entries.
                affectedComponents = relevantOptions
                    .filter { it.toCode() != optionCode }
                    .map { key -> ApplianceFields.findComponent(components, key) }
                    .mapNotNull { it?.let { c -> ControlCommand(c.name, c.getCurrentValue()) } }
            }
            primaryComponent + affectedComponents
        } else {
            val updatedOption = option as ApplianceOption
            // Unlike variant 0, the primary value is converted, for example a Boolean Rinse
            // becomes an int and a program id becomes its cache key.
            val primaryComponent = listOf(
                buildOptionComponent(updatedOption.getCode(), option.getValue())
            )
            val affectedComponents = if (includeOtherOptions) {
                val components = appliance.getHub().getComponents()
                val code = updatedOption.getCode()
                val baseList = if (code == OptionKey.Program.toCode()) {
                    relevantOptions
                } else {
                    relevantOptions - OptionKey.Program
                }
                baseList
                    .filter { it.toCode() != code }
                    .mapNotNull { key ->
                        val component = ApplianceFields.findComponent(components, key)
                        component?.let {
                            buildOptionComponent(
                                d1_2.d(it.name),
                                component.getCurrentValue()
                            )
                        }
                    }
            } else {
                emptyList()
            }
            primaryComponent + affectedComponents
        }
    }

    override fun resolveReportedComponents(
        reportedComponents: List<ReportComponent>
    ): List<ControlCommand> {
        val relevantOptions = relevantOptions
        // Stays empty unless the reported components carry a program
        var result: List<ControlCommand> = emptyList()
        if (variant == 0) {
            val statusCommands =
                RemoteScreens.toControlCommands(reportedComponents)
            // Only a report that names a program is completed with stored option values; otherwise
            // the result stays empty, even when statusCommands has entries.
            if (!StringUtils.isBlank(ComponentLookup.findProgramName(reportedComponents))) {
                val reportedKeys: List<String> = reportedComponents
                    .filter { component ->
                        component.label() != OptionKey.Program.keyName()
                    }.map { component -> component.label() }
                // Relevant options the report did not mention are filled from the appliance
                // properties. Example: a report with Program and SprayZoneOption appends the other
                // seven spray/zone options with their stored values, or fewer if some are not
                // found.
                val changedComponents = relevantOptions.filterNot { option: OptionKey ->
                    reportedKeys.contains(option.keyName())
                }.mapNotNull { option ->
                    ApplianceFields.findComponent(appliance.getProperties(), option)
                        ?.let {
                            ControlCommand(
                                option.keyName(),
                                it.value?.getValue()
                            )
                        }
                }
                result = statusCommands + changedComponents
            }
            return result
        } else {
            val componentsMap = appliance.getHub().getComponents()
            // Every reported component is converted, not only relevant ones. Here the Program
            // label is kept in reportedKeys, unlike variant 0.
            val reportedCommands: List<ControlCommand> = reportedComponents.map { component ->
                ComponentLookup
                buildOptionComponent(d1_2.d(component.label()), component.payload)
            }
            if (!StringUtils.isBlank(ComponentLookup.findProgramName(reportedComponents))) {
                val reportedKeys: List<String> = reportedComponents.map { component ->
                    component.label()
                }
                // Missing relevant options are taken from the hub's current components, not from
                // the appliance properties as in variant 0.
                val changedComponents = relevantOptions.filterNot { option: OptionKey ->
                    reportedKeys.contains(option.keyName())
                }.mapNotNull { option ->
                    ApplianceFields.findComponent(componentsMap, option)?.let {
                        buildOptionComponent(
                            d1_2.d(it.name),
                            it.getCurrentValue()
                        )
                    }
                }
                result = reportedCommands + changedComponents
            }
            return result
        }
    }

    override fun selectComponents(
        list: ArrayList<CommandEntry>,
        key: OptionKey
    ): List<ControlCommand> {
        return if (variant == 0) {
            // Both variants build the list the same way from componentStore and the given entries.
            HowItWorksScreens.buildCommands(componentStore, list)
        } else {
            HowItWorksScreens.buildCommands(componentStore, list)
        }
    }

    companion object {
        /**
         * Converts one option value into the form sent to the appliance. A program value is
         * matched by its string form against the cache's values, and the first matching key is
         * used. Rinse, TurboDrying, TurboAgitation and WaterReuse accept only Booleans and become
         * ints. PhaseAdvance and WashLevel map an option name to its key. Any unmatched value, a
         * non-Boolean, or any other code yields null.
         */
        fun buildOptionComponent(code: ApplianceCode, value: Any?): ControlCommand {
            val componentValue = when {
                code == OptionKey.Program.toCode() -> {
                    ApplianceIdUtils.cache
                        .entries
                        .firstOrNull { entry -> entry.value == value.toString() }
                        ?.key
                }
                code == OptionKey.Rinse.toCode() || code == OptionKey.TurboDrying.toCode() ||
                    code == OptionKey.TurboAgitation.toCode() || code == OptionKey.WaterReuse.toCode()
                    -> (value as? Boolean?)?.let(BooleanConverter::toInt)
                code == OptionKey.PhaseAdvance.toCode() -> {
                    PhaseOption.getAll().firstOrNull { option ->
                        option.getName() == value.toString()
                    }?.getKey()
                }
                code == OptionKey.WashLevel.toCode() -> {
                    WashLevelOption.getAll().firstOrNull { option ->
                        option.getName() == value.toString()
                    }?.getKey()
                }
                else -> null
            }
            // Program always uses the fixed userSelections/programId name. The name is then passed
            // to StringTransforms.replace with the UserSelections path, latamUserSelections and
            // false.
            val componentName = if (code == OptionKey.Program.toCode()) "userSelections/programId" else code.value
            return ControlCommand(
                StringTransforms.replace(
                    componentName,
                    DataSource.UserSelections.path(),
                    "latamUserSelections",
                    false
                ),
                componentValue
            )
        }
    }
}
