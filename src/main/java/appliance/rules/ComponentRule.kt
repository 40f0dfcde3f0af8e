package appliance.rules

import commands.CommandEntry
import app.alerts.ReportComponent
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/**
 * The component rules of an appliance's options, as the merged rule holders implement them
 * (app.appliance6.ApplianceHub, app.dispatch10.DispatchHolder, My.Holder). Each holder overrides
 * the operations it serves under its own name; each other name of the same operation hands on to
 * the first name, whose own default leaves the input as it is (no commands, the list unchanged).
 */
interface ComponentRule {
    /** The commands for [option], its own first, then one per component the rules changed. */
    fun createCommands(option: CommandEntry, flag: Boolean, componentsUpdatedByRules: Map<*, *>): List<*> = emptyList<Any?>()

    fun resolveOption(option: CommandEntry, onlyThisAppliance: Boolean, componentsUpdatedByRules: Map<*, *>): List<*> =
        createCommands(option, onlyThisAppliance, componentsUpdatedByRules)

    /** The reported components as they are shown. */
    fun displayItems(reportedComponents: List<*>): List<*> = reportedComponents

    fun completeReported(reportedComponents: List<*>): List<*> = displayItems(reportedComponents)

    fun deduplicate(reportedComponents: List<*>): List<*> = displayItems(reportedComponents)

    /** [list] with the user selections the rules add for [x]. */
    fun mergeUserSelections(list: ArrayList<*>, x: OptionKey): List<*> = list

    fun buildActions(list: ArrayList<*>, key: OptionKey): List<*> = mergeUserSelections(list, key)

    fun filterEconomy(list: ArrayList<*>, b: ComponentValue): List<*> = list

    /** The names of the user-selection components the rules hide. */
    fun hiddenComponentNames(): Set<String> = emptySet()

    /** [createCommands] under the name the option resolvers use. */
    fun collectUpdatedOptions(
        option: CommandEntry,
        includeOtherOptions: Boolean,
        componentsUpdatedByRules: Map<OptionKey, EcpApplianceComponent>,
    ): List<*> = createCommands(option, includeOtherOptions, componentsUpdatedByRules)

    /** [displayItems] under the name the option resolvers use. */
    fun resolveReportedComponents(reportedComponents: List<ReportComponent>): List<*> = displayItems(reportedComponents)

    /** [mergeUserSelections] under the name the option resolvers use. */
    fun selectComponents(list: ArrayList<CommandEntry>, key: OptionKey): List<*> = mergeUserSelections(list, key)
}
