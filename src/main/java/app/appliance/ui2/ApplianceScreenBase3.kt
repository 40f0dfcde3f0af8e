package app.appliance.ui2

import app.internal.MelroZaModel
import app.viewmapper.ViewMapperSchedulerData
import commands.CommandEntry
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

/**
 * The base of the tumble dryer's care view mapper in the shape that app/care/dryer/CareTumbleDryerViewMapper
 * gives it (its components as a map by option key, its root components looked up by key), beside the
 * [ApplianceScreenBase] and [ApplianceScreenBase2] of other shapes: what the mapper
 * supplies, and the tabs, options and programs built from it.
 */
abstract class ApplianceScreenBase3(
    components: () -> Map<OptionKey, Any>,
    rootComponents: (List<OptionKey>) -> Map<OptionKey, Any>,
) {
    private val componentSource = components
    private val rootComponentSource = rootComponents

    abstract val commands: List<CommandEntry>
    abstract val resources: MelroZaModel
    abstract val programSpecificComponents: List<EcpApplianceComponent>
    abstract val schedulerData: ViewMapperSchedulerData

    /** The screen's items built from the components the appliance reports ([actualComponents]). */
    abstract fun buildItems(resources: MelroZaModel, actualComponents: Map<OptionKey, Any?>): List<Any>

    /** The appliance-wide settings among the tabs. */
    abstract val thresholds3: List<Any>

    /** The option sections: the program's own components, then the appliance's options. */
    abstract fun getSections(
        resources: MelroZaModel,
        programSpecificComponents: List<Any>,
        applianceOptions: List<Any>,
    ): List<Any>

    /** A program can be chosen on the appliance's screen. */
    abstract fun isProgramAvailable(): Boolean

    /** The option groups shown for [programsOptionItem] (null: the program's own). */
    abstract fun buildOptions(first: Boolean, reduced: Boolean, programsOptionItem: CommandEntry?): List<Any>

    /** The items shown for [components]. */
    abstract fun mapItems(components: List<EcpApplianceComponent>): List<Any>

    /** The tabs: the items built from the components the appliance reports now. */
    val tabs: List<CommandEntry>
        get() = buildItems(resources, componentSource()).filterIsInstance<CommandEntry>()

    /** The option sections of the selected program, with the appliance-wide settings after them. */
    val options: List<Any>
        get() = getSections(resources, programSpecificComponents, thresholds3)

    /** The option sections, as the appliance model reads them ([options]). */
    val sections: List<Any>
        get() = options

    /** The programs the appliance offers: its quick-select and humidity-target root components. */
    val programs: List<Any>
        get() = rootComponentSource(supportedPrograms).values.toList()

    private val supportedPrograms = listOf(OptionKey.QuickSelect, OptionKey.HumidityTarget)
}
