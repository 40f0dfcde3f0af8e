/*
 * Turns a tumble dryer's components, commands and scheduler data into the list items the appliance
 * screen shows, building on ApplianceScreenBase and getting option groups from
 * DryerComponentFactory. buildItems and getSections each gather components through ProgramHelpers
 * and then pass them through adjustForApplianceState, which changes only the AntiCrease select
 * option according to the parsed appliance state. thresholds3 picks a fixed set of setting keys
 * out of tabs. isProgramAvailable checks the program group that the factory builds. mapItems
 * decides which switch components stay visible. Koin lookups resolve through the global
 * KoinJavaComponent context.
 */
package app.care.dryer

import app.appliance.ui2.ApplianceScreenBase3 as ApplianceScreenBase
import app.appliance13.PresenceCheck
import app.internal.MelroZaModel
import app.viewmapper.ViewMapperSchedulerData
import options.ApplianceSelectOption
import options.ApplianceOption2 as EcpApplianceComponentFacade
import appliance.state.MelroZa
import commands.CommandEntry
import componentvalue.BooleanValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import componentvalue.code
import app.ui11.ProgramHelpers
import caldatia.getComponent
import caldatia.getStringOrEmpty
import app.ui11.toItems
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

/**
 * components and rootComponents are functions, so each call reads the current maps rather than a
 * snapshot taken at construction; both are handed straight to the base class.
 */
data class CareTumbleDryerViewMapper(
    override val commands: List<CommandEntry>,
    override val resources: MelroZaModel,
    override val programSpecificComponents: List<EcpApplianceComponent>,
    val components: () -> Map<OptionKey, Any>,
    override val schedulerData: ViewMapperSchedulerData,
    val applianceIdentifier: PresenceCheck,
    val rootComponents: (List<OptionKey>) -> Map<OptionKey, Any>,
) : ApplianceScreenBase(components = components, rootComponents = rootComponents), KoinComponent {
    /**
     * Dependency lookups from this mapper go to the global Koin instance held by
     * KoinJavaComponent, not to a container stored in the mapper.
     */
    override fun getKoin(): Koin = KoinJavaComponent.getKoin()

    override fun buildItems(
        resources: MelroZaModel,
        actualComponents: Map<OptionKey, Any?>,
    ): List<Any> {
        val components =
            ProgramHelpers.collectUpdatedComponents(
                mapper = this,
                resources = resources,
                actualComponents = actualComponents,
            )

        // A missing ApplianceState component yields null here; MelroZa.parse then decides
        // what state that maps to.
        val state =
            actualComponents.getComponent(OptionKey.ApplianceState)?.getStringOrEmpty()

        // The state is parsed here and its state string handed on, and adjustForApplianceState
        // parses that string again to choose how AntiCrease is shown.
        return adjustForApplianceState(
            applianceState = MelroZa.parse(state).state,
            list = components,
        )
    }

    /**
     * Every element of tabs is cast to EcpApplianceComponentFacade, so tabs must hold only that
     * type. The result is ordered by component name, not by the order of keys written in the
     * filter.
     */
    override val thresholds3: List<Any>
        get() {
            return tabs.filter {
                (it as EcpApplianceComponentFacade).key == OptionKey.WaterHardness.code
                        || it.key == OptionKey.DisplayBrightness.code
                        || it.key == OptionKey.EndOfCycleSound.code
                        || it.key == OptionKey.NetworkInterfaceAlwaysOn.code
                        || it.key == OptionKey.PersistentRemoteControl.code
            }.sortedBy { (it as EcpApplianceComponentFacade).component.name }
        }

    override fun getSections(
        resources: MelroZaModel,
        programSpecificComponents: List<Any>,
        applianceOptions: List<Any>,
    ): List<Any> {
        val components =
            ProgramHelpers.filterComponents(
                mapper = this,
                resources = resources,
                options = programSpecificComponents,
                programOptions = applianceOptions,
            )
        return adjustForApplianceState(
            applianceState = resources.operatingState.status.state,
            list = components,
        )
    }

    /**
     * Returns true only when all of these hold: tabs has a Program, DrynessValue or HumidityTarget
     * group, the factory builds at least one item for it, and at least one of those items is
     * disabled. No group, no items, or all items enabled yield null or false, and the == true
     * check turns that into false.
     */
    override fun isProgramAvailable(): Boolean {
        return tabs.firstOrNull {
            val key = (it as EcpApplianceComponentFacade).key
            // firstOrNull takes the first match in tab order, so if both Program and
            // HumidityTarget are present, whichever comes first is the one expanded.
            key == OptionKey.Program.code || key == OptionKey.DrynessValue.code || key == OptionKey.HumidityTarget.code
        }?.let { programGroup ->
            DryerComponentFactory
                .createComponents(
                    reduced = false,
                    programOptions = options,
                    resources = resources,
                    component = programGroup,
                    programs = programs,
                    applianceIdentifier = applianceIdentifier,
                ).flatMap { it.items }
                .takeIf { it.isNotEmpty() }
                ?.any { !it.isEnabled() }
        } == true
    }

    override fun buildOptions(
        first: Boolean,
        reduced: Boolean,
        programsOptionItem: CommandEntry?,
    ): List<Any> =
        DryerComponentFactory.createComponents(
            reduced,
            options,
            resources,
            programsOptionItem,
            programs,
            applianceIdentifier,
        )

    override fun mapItems(components: List<EcpApplianceComponent>): List<Any> {
        // True when any economy-mode component is enabled or has a currentValue of exactly true.
        // The filter in mapItems uses it to keep economy switches that would otherwise be dropped.
        val isEconomySelected =
            components.filter { OptionKey.isEconomyMode(it.name) }.any { it.isEnabled || it.currentValue == true }
        return components
            .filter { component ->
                val value = component.value
                // Example: a read-only, enabled switch that is off is dropped unless it is an
                // economy option while an economy option is selected. A read-only, enabled switch
                // that is on is kept. The state is cast to Boolean, so a BooleanValue must hold
                // one.
                if (value is BooleanValue) {
                    // Switches are kept when they are on (or writable) and enabled, or when they
                    // belong to the economy group while an economy option is selected
                    (component.isReadWrite || value.state as Boolean) && component.isEnabled ||
                            if (isEconomySelected) OptionKey.isEconomyMode(component.name) else false
                } else {
                    // Non-switch values, such as selections or durations, are never filtered out
                    // here.
                    true
                }
            }.toItems()
    }

    /**
     * Every item is cast to EcpApplianceComponentFacade before its key is checked, so the list
     * must hold only that type. Only an ApplianceSelectOption keyed AntiCrease changes: Paused
     * gives a copy with isEnabled true, Running and Offline give disabled(), and any other state
     * leaves it as it is.
     */
    fun adjustForApplianceState(applianceState: String, list: List<Any>): List<Any> =
        list.map { item ->
            if ((item as EcpApplianceComponentFacade).key == OptionKey.AntiCrease.code && item is ApplianceSelectOption) {
                when (MelroZa.parse(applianceState)) {
                    MelroZa.Paused -> item.copy(isEnabled = true)
                    MelroZa.Running -> item.disabled()
                    MelroZa.Offline -> item.disabled()
                    else -> item
                }
            } else {
                item
            }
        }
}
