/*
 * Builds the ProgramGroup lists for the tumble dryer screen from its options and the current
 * operating state. createComponents routes an ApplianceOption, PlainItem or ApplianceSelectOption
 * by its key, and routes any other entry as null, which ends in the grouped options.
 * createComponentsForKey returns endOfCycleGroups whenever the status is EndOfCycle. Otherwise it
 * dispatches on the key to the program, humidity or dryness, duration or start-time builders, and
 * wraps the result with unmodifiable(). getCategory splits keys into Controls and Options
 * sections, and createGroupedOptions uses it to group, state-filter and order the remaining
 * options.
 */
package app.care.dryer

import app.appliance.model.ConnectionState as FeedItem
import app.appliance13.PresenceCheck
import app.internal.MelroZaModel
import app.screens2.unmodifiable
import app.viewmapper.ApplianceSection
import app.viewmapper.OptionItem
import app.viewmapper.ProgramGroup
import capability.ApplianceCode
import options.ApplianceOption
import options.ApplianceSelectOption
import program.CyclePhase
import options.ApplianceOption2 as EcpApplianceComponentFacade
import options.PlainItem
import appliance.state.MelroZa
import commands.CommandEntry
import componentvalue.OptionKey
import componentvalue.code
import composer.ComposerHost
import app.care.dryer.DryerDurationScreens as PelroVoScreens
import app.ui11.ShoppingCartUi
import caldatia.buildHumidityItem
import caldatia.isAnySelected
import caldatia.toOptionItems
import caldatia.toOptionModel

/**
 * Creates the program and option groups shown for tumble dryers.
 */
object DryerComponentFactory : ComposerHost(3) {
    /**
     * Program, HumidityTarget, DrynessValue and DryingTime map to Controls. Every other code, for
     * example ChildLock, AntiCrease or StartTime, maps to Options.
     */
    override fun getCategory(itemId: ApplianceCode): ApplianceSection =
        when (itemId.value) {
            OptionKey.Program.code,
            OptionKey.HumidityTarget.code,
            OptionKey.DrynessValue.code,
            OptionKey.DryingTime.code,
            -> ApplianceSection.Controls

            else -> ApplianceSection.Options
        }

    /**
     * Only the HumidityTarget and DryingTime codes are listed; Program and DrynessValue are not.
     */
    override fun getRequiredKeys(): List<Any> =
        listOf(OptionKey.HumidityTarget.code, OptionKey.DryingTime.code)

    fun createComponents(
        reduced: Boolean,
        programOptions: List<Any>,
        resources: MelroZaModel,
        component: CommandEntry?,
        programs: List<Any>?,
        applianceIdentifier: PresenceCheck,
    ): List<ProgramGroup> =
        if (component !is ApplianceOption && component !is PlainItem && component !is ApplianceSelectOption) {
            // Any other entry type, and null, carries no key, so createComponentsForKey falls
            // through to createGroupedOptions.
            createComponentsForKey(null, resources, programOptions, reduced, programs, applianceIdentifier)
        } else {
            // The cast requires each of the three accepted types to be an
            // EcpApplianceComponentFacade.
            createComponentsForKey(
                component as EcpApplianceComponentFacade,
                resources,
                programOptions,
                reduced,
                programs,
                applianceIdentifier,
            )
        }

    fun createComponentsForKey(
        component: EcpApplianceComponentFacade?,
        resources: MelroZaModel,
        programOptions: List<Any>,
        reduced: Boolean,
        programs: List<Any>?,
        applianceIdentifier: PresenceCheck,
    ): List<ProgramGroup> {
        val optionKey = component?.key

        return when (resources.operatingState.status) {
            // This check comes before the key dispatch, so at end of cycle every key, including
            // Program, yields endOfCycleGroups.
            MelroZa.EndOfCycle -> {
                endOfCycleGroups
            }

            else -> {
                when (optionKey) {
                    // Only an ApplianceOption with the Program key builds groups. A PlainItem or
                    // select option carrying that key gives an empty list.
                    OptionKey.Program.code -> {
                        when (component) {
                            is ApplianceOption -> createProgramsGroups(
                                option = component,
                                resources = resources,
                                reduced = reduced,
                            )

                            else -> emptyList()
                        }
                    }

                    OptionKey.HumidityTarget.code, OptionKey.DrynessValue.code -> {
                        // component is non-null whenever its key matched, so this maps exactly one
                        // option to exactly one group.
                        listOfNotNull(component).map { option ->
                            if (option is ApplianceOption) {
                                // Unsupported values are removed before the section is looked up
                                // and the values are updated.
                                val filtered = option.filterValues { value -> value.isSupported }
                                val section = getCategory(itemId = option.key)
                                val updated = filtered.updateValues({ value -> value.isSelected }, false)
                                // In a reduced view the items are built from the disabled copy
                                // returned by disabled().
                                if (reduced) {
                                    updated.disabled()
                                }
                                ProgramGroup(
                                    items = (if (reduced) updated.disabled() else updated).toOptionItems(resources),
                                    sectionType = section,
                                )
                            } else {
                                // A non-ApplianceOption with these keys still yields one group,
                                // with no items, rather than no group at all.
                                ProgramGroup(items = emptyList())
                            }
                        }
                    }

                    // AntiCrease and DryingTime share createDurationItem. Only select options
                    // produce a group, and any other type gives an empty list.
                    OptionKey.AntiCrease.code -> {
                        when (component) {
                            is ApplianceSelectOption -> createDurationItem(
                                option = component,
                                resources = resources,
                                reduced = reduced,
                            )

                            else -> emptyList()
                        }
                    }

                    OptionKey.DryingTime.code -> {
                        when (component) {
                            is ApplianceSelectOption -> createDurationItem(
                                option = component,
                                resources = resources,
                                reduced = reduced,
                            )

                            else -> emptyList()
                        }
                    }

                    // StartTime uses the estimated-time model instead of the duration model. Like
                    // the duration keys, it needs an ApplianceSelectOption.
                    OptionKey.StartTime.code -> {
                        when (component) {
                            is ApplianceSelectOption -> createEstimatedTimeItem(
                                option = component,
                                resources = resources,
                                reduced = reduced,
                            )

                            else -> emptyList()
                        }
                    }

                    else -> createGroupedOptions(
                        options = programOptions,
                        resources = resources,
                        reduced = reduced,
                        programs = programs,
                        applianceIdentifier = applianceIdentifier,
                    )
                }
            }
        }.unmodifiable()
    }

    private fun createProgramsGroups(
        option: ApplianceOption,
        resources: MelroZaModel,
        reduced: Boolean,
    ): List<ProgramGroup> {
        // Only values marked available are kept. When reduced is set, the whole filtered option is
        // disabled before it becomes items, and exactly one group is returned.
        val programs = option.filterValues { value -> value.isAvailable }
        val section = getCategory(itemId = option.key)
        val items =
            programs.let { if (reduced) it.disabled() else it }.toOptionItems(resources)
        return listOf(
            ProgramGroup(
                items = items,
                sectionType = section,
            ),
        )
    }

    private fun createDurationItem(
        option: ApplianceSelectOption,
        resources: MelroZaModel,
        reduced: Boolean,
    ): List<ProgramGroup> {
        // The duration model is built from the resolved option, disabled first when reduced is
        // set. The group's section comes from the key: AntiCrease goes to Options and DryingTime
        // to Controls.
        val program = option.resolved()
        val item =
            PelroVoScreens.buildDurationModel(program.let { if (reduced) it.disabled() else it }, resources)
        return listOf(
            ProgramGroup(
                item.title,
                listOf(item),
                item.summary,
                getCategory(itemId = option.key),
            ),
        )
    }

    private fun createEstimatedTimeItem(
        option: ApplianceSelectOption,
        resources: MelroZaModel,
        reduced: Boolean,
    ): List<ProgramGroup> {
        // Same group shape as createDurationItem. StartTime is not among the Controls keys, so
        // this group always lands in Options.
        val program = option.resolved()
        val item =
            ShoppingCartUi.createEstimatedTimeModel(program.let { if (reduced) it.disabled() else it }, resources)
        return listOf(
            ProgramGroup(
                item.title,
                listOf(item),
                item.summary,
                getCategory(itemId = option.key),
            ),
        )
    }

    /**
     * Create grouped options for normal operations.
     *
     * Options are grouped by category, each category becomes one group.
     */
    private fun createGroupedOptions(
        options: List<Any>,
        resources: MelroZaModel,
        reduced: Boolean,
        programs: List<Any>?,
        applianceIdentifier: PresenceCheck,
    ): List<ProgramGroup> {
        // During the anti-crease phase only the child lock is shown
        val filter =
            resources.operatingState.status == MelroZa.Running &&
                    resources.componentData.phase == CyclePhase.ANTICREASE

        // Entries in options that are not EcpApplianceComponentFacade are dropped here.
        val components = options.filterIsInstance<EcpApplianceComponentFacade>()
        val status = resources.operatingState.status
        val connection = resources.operatingState.connection

        // The anti-crease case is checked first, so ChildLock is shown as it is even when reduced
        // or disconnected. Example: Running outside that phase with ChildLock, AntiCrease and
        // SteamValue yields ChildLock enabled, AntiCrease disabled and SteamValue dropped.
        // Offline, Disconnected or reduced disables every option.
        val activeOptions =
            if (filter) {
                components.filter { option -> option.key == OptionKey.ChildLock.code }
            } else if (status != MelroZa.Offline && connection != FeedItem.Disconnected && !reduced) {
                // Only Paused, Running and DelayedStart narrow the list. Any other reachable
                // status keeps all options unchanged.
                when (status) {
                    MelroZa.Paused,
                    MelroZa.Running,
                    MelroZa.DelayedStart,
                    -> components.filter { c -> c.key in runningStateKeys }
                        .map { option -> if (option.key in enabledWhileRunningKeys) option else option.disabled() }

                    else -> components
                }
            } else {
                components.map { component -> component.disabled() }
            }

        // Checked over the state-filtered options, so an economy option removed above cannot count
        // as selected. It decides how economy PlainItems are rendered.
        val hasEconomyMode =
            activeOptions.filter { OptionKey.isEconomyMode(it.component.name) }.isAnySelected()

        // Group by category and sort each category independently
        val groups =
            activeOptions
                .groupBy { getCategory(itemId = it.key) }
                .mapValues { (_, categoryOptions) ->
                    categoryOptions
                        .sortedBy { if (it.key == OptionKey.NetworkInterfaceAlwaysOn.code) 1 else 0 }
                        .mapNotNull { option ->
                            when (option) {
                                is ApplianceOption -> when (OptionKey.fromCode(option.key)) {
                                    // SteamValue uses its own item builder; every ApplianceOption
                                    // key not matched here falls back to toOptionModel.
                                    OptionKey.SteamValue -> buildSteamItem(option, resources)

                                    OptionKey.HumidityTarget -> {
                                        // The humidity item that also takes programs is used only
                                        // when applianceIdentifier reports presence. Otherwise the
                                        // plain option model is used.
                                        if (applianceIdentifier.isPresent()) {
                                            buildHumidityItem(option, resources, programs)
                                        } else {
                                            option.toOptionModel(resources = resources)
                                        }
                                    }

                                    else -> option.toOptionModel(resources = resources)
                                }

                                is PlainItem ->
                                    if (OptionKey.isEconomyMode(option.component.name) && !hasEconomyMode) {
                                        // An economy PlainItem with no economy option selected
                                        // shows only its first converted item. If conversion
                                        // yields none, mapNotNull drops it.
                                        option.toOptionItems(resources).firstOrNull()
                                    } else {
                                        // Other PlainItems take their title and description from
                                        // resources.getOptionValue for their key, with
                                        // OptionKey.None as the default.
                                        val data =
                                            resources.getOptionValue(
                                                componentKey = option.key,
                                                defaultValue = OptionKey.None,
                                            )
                                        OptionItem(
                                            data.title,
                                            data.description,
                                            option,
                                            -1,
                                        )
                                    }

                                is ApplianceSelectOption -> when (option.key) {
                                    // Only AntiCrease and DryingTime select options appear among
                                    // the grouped options. Others, such as StartTime, return null
                                    // and are dropped by mapNotNull.
                                    OptionKey.AntiCrease.code, OptionKey.DryingTime.code -> option.toOptionModel(resources)
                                    else -> null
                                }
                            }
                        }.buildSection(applianceIdentifier, resources)
                }

        // Convert to ProgramGroup list with category labels
        return groups.map { entry ->
            buildGroup(entry, applianceIdentifier) { section -> section == ApplianceSection.Controls }
        }.sortedBy { it.sectionType }
    }

    // Options shown while the dryer is paused, running or waiting for a delayed start
    private val runningStateKeys = setOf(
        OptionKey.AntiCrease.code,
        OptionKey.ChildLock.code,
        OptionKey.Program.code,
        OptionKey.DrynessValue.code,
        OptionKey.HumidityTarget.code,
        OptionKey.DryingTime.code,
    )

    // Options that stay enabled in those states
    private val enabledWhileRunningKeys = setOf(OptionKey.ChildLock.code)
}
