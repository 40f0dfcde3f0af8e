/*
 * Builds the grouped option rows (ProgramGroup lists) for a washer-dryer screen from the
 * appliance's option entries and its connection data. buildItems has two paths. If one option is
 * given, it builds that option's own groups, using the rinse-hold, night-cycle and schedule
 * helpers. If none is given, it takes every program option, filters it by steam mode and machine
 * state, and disables rows by connection and layout. It then buckets the rows by categoryOf, turns
 * them into items and orders the sections. Both paths end in one reindexing pass that keeps only
 * ProgramGroup nodes.
 */
package app.modes

import app.api.Keys
import appliance.config.TimeUnit as VolumeUnit
import app.appliance13.PresenceCheck
import app.appliance.model.ConnectionState
import appliance.state.MelroZa
import app.model5.ComposerHost
import app.care.CareWasherDryerResources
import commands.CommandEntry
import app.internal.MelroZaModel3 as MelroZaModel
import app.items.DayOptions
import app.items.DurationItems
import app.items.HourOptions
import app.items.ListIndex
import app.items.OptionBuilderDelegates
import app.items.OptionItemLists
import app.items.OptionItems
import app.items.OptionLookup
import app.modes.QuickSelectRows as ProgramMapper
import app.keys.OptionId
import options.ApplianceOption
import options.ApplianceOption2
import options.ApplianceSelectOption
import options.PlainItem
import app.ui11.ProgramType
import app.schedule.TimeBoundary
import app.scheduling.ScheduleOptionsFactory
import app.modes.GroupIndexing as NavHostScreens
import app.status.MelroZaChecks
import app.connectivity2.ResourceStrings
import app.text.StringComposables
import co.DayOption
import co.HourOption
import app.viewmapper.ApplianceSection
import app.modes.OptionCardModel as CardModel
import app.viewmapper.ProgramGroup
import app.viewmapper.TimePickerItem
import app.viewmapper.TimePickerState
import app.viewmapper.ViewMapperOptionAdapter
import componentvalue.OptionKey
import componentvalue.id

internal object OptionItemBuilder : ComposerHost(3) {

    /**
     * Used as a whitelist in the full-list path. While the machine is Paused, Running or
     * DelayedStart, only options with these three ids stay in the list.
     */
    val pausedVisibleKeys = setOf(
        OptionKey.ChildLock.id(),
        OptionKey.EWX1493AAntiCreaseNoSteam.id(),
        OptionKey.Program.id()
    )

    /**
     * Used in the full-list path while the machine is running: only these two ids stay enabled.
     * Program is not here, so a running machine shows Program disabled.
     */
    val offlineVisibleKeys = setOf(
        OptionKey.ChildLock.id(),
        OptionKey.EWX1493AAntiCreaseNoSteam.id()
    )

    /**
     * Used while the machine is paused or in delayed start: only these ids stay enabled, so
     * Program is disabled in those states as well.
     */
    val dryingVisibleKeys = setOf(
        OptionKey.ChildLock.id(),
        OptionKey.EWX1493AAntiCreaseNoSteam.id()
    )

    val delegate = OptionBuilderDelegates.create(this)

    /**
     * Passed to excludeComponents before the steam filter. Besides the two listed keys, it
     * includes whatever the inherited container value holds.
     */
    val steamOptionKeys = listOf(OptionKey.ExtraRinse, OptionKey.EWX1943ASteamMode) + container

    /**
     * Returns four fixed option ids in a set order: temperature, spin speed, humidity target and
     * drying time.
     */
    override fun getChartKeys(): List<OptionId> {
        return listOf(
            OptionKey.AnalogTemperature.id(),
            OptionKey.AnalogSpinSpeed.id(),
            OptionKey.HumidityTarget.id(),
            OptionKey.DryingTime.id()
        )
    }

    /**
     * Sorts an option id into a screen section. The checks run top to bottom and the first match
     * wins. For example, DrynessValue falls into Dry, EWX1493APod into Pods, and any id not listed
     * falls into Options.
     */
    override fun categoryOf(id: OptionId): ApplianceSection {
        if (id == OptionKey.Program.id()) {
            return ApplianceSection.Controls
        }
        if (id == OptionKey.DryMode.id() || id == OptionKey.EWX1943DryMode.id() || id == OptionKey.HumidityTarget.id() || id == OptionKey.DrynessValue.id() || id == OptionKey.DryingTime.id()) {
            return ApplianceSection.Dry
        }
        if (id == OptionKey.WetMode.id() || id == OptionKey.EWX1943WetMode.id() || id == OptionKey.AnalogTemperature.id() || id == OptionKey.QuickSelect.id() || id == OptionKey.AnalogSpinSpeed.id()) {
            return ApplianceSection.Wash
        }
        if (id == OptionKey.PelrovoTankAReserveState.id() || id == OptionKey.PelrovoTankAState.id() || id == OptionKey.PelrovoTankAConfiguration.id() || id == OptionKey.PelrovoTankADetergentStandardDose.id() || id == OptionKey.PelrovoTankBState.id() || id == OptionKey.PelrovoTankBConfiguration.id() || id == OptionKey.PelrovoTankBReserveState.id() || id == OptionKey.PelrovoTankBElnetoStandardDose.id() || id == OptionKey.PelrovoTankBDetergentStandardDose.id() || id == OptionKey.PelrovoFineTuning.id()) {
            return ApplianceSection.Pelrovo
        }
        return if (id == OptionKey.EWX1493APod.id()) ApplianceSection.Pods else ApplianceSection.Options
    }

    /**
     * Returns the section groups for either one focused option or, when visibleComponents is null,
     * the whole option list. useLandscapeLayout and showDivider only make rows disabled; they
     * never remove them.
     */
    fun buildItems(
        resources: CareWasherDryerResources,
        programOptions: List<CommandEntry>,
        visibleComponents: ApplianceOption2?,
        useLandscapeLayout: Boolean,
        showDivider: Boolean,
        applianceIdentifier: PresenceCheck,
        isCompositionEligible: Boolean,
        allOptions2: List<Any>?
    ): List<ProgramGroup> {
        val state = resources.applianceConnectionData
        // At end of cycle nothing is rebuilt. The inherited current value is returned, cast to a
        // list of groups.
        if (state.melroZa == MelroZa.EndOfCycle) {
            return current as List<ProgramGroup>
        }
        // Here null means "build the full list". A focused option whose key matches no branch
        // yields an empty list, which is not null, so the full-list fallback is skipped and the
        // result is empty.
        val source: List<Any>?
        if (visibleComponents != null) {
            val key = visibleComponents.id()

            if (key == OptionKey.AnalogSpinSpeed.id()) {
                source = if (visibleComponents is ApplianceOption) {
                    val instruction = visibleComponents
                    // Spin speed counts as visible unless its value is exactly "DISABLED". This
                    // flag is passed to optionItems, where true forces the night-cycle and
                    // rinse-hold items to the value false.
                    val isVisible = instruction.value != "DISABLED"
                    val category = categoryOf(instruction.id())
                    // The spin speed is passed through the host's adjustment before any landscape
                    // disabling, so the disabled copy keeps the adjusted values.
                    val spinSpeed = ComposerHost.adjustSpinSpeed(instruction)
                    val shownSpinSpeed = if (useLandscapeLayout) spinSpeed.disabled() else spinSpeed
                    val list = OptionItemLists.itemsFor(shownSpinSpeed, resources)
                    val nightCycleItems = optionItems(programOptions, OptionKey.NightCycle.id(), resources, isVisible)
                    val ewxNightCycleItems = optionItems(programOptions, OptionKey.EWX1943ANightCycle.id(), resources, isVisible)
                    val part = list + nightCycleItems + ewxNightCycleItems
                    val group1 = ProgramGroup(items = part, category = category)

                    // This is the same lookup as category above, so both groups land in the spin
                    // speed's section.
                    val category2 = categoryOf(instruction.id())
                    val rinseHoldItems = optionItems(programOptions, OptionKey.RinseHold.id(), resources, isVisible)
                    val ewxRinseHoldItems = optionItems(programOptions, OptionKey.EWX1943ARinseHold.id(), resources, isVisible)
                    val rinseItems = rinseHoldItems + ewxRinseHoldItems
                    val group2 = ProgramGroup(items = rinseItems, category = category2)

                    listOf(group1, group2)
                } else {
                    emptyList()
                }
            } else if (key == OptionKey.AnalogTemperature.id()) {
                source = if (visibleComponents is ApplianceOption) {
                    val instruction = visibleComponents
                    // Drops every "DISABLED" value before sorting. Temperature passes true as the
                    // sort flag, while humidity passes false.
                    val temperature = instruction.filterValues { value -> value != "DISABLED" }.sortValues({ value -> value }, true)
                    val shownTemperature = if (useLandscapeLayout) temperature.disabled() else temperature
                    val items = OptionItemLists.itemsFor(shownTemperature, resources)
                    val category = categoryOf(instruction.id())
                    listOf(ProgramGroup(items = items, category = category))
                } else {
                    emptyList()
                }
            } else if (key == OptionKey.RinseHold.id()) {
                // The plain and EWX1943A variants of rinse hold and night cycle go to the same two
                // helpers. Each helper returns an empty list unless the option is a PlainItem.
                source = rinseHoldGroups(resources, programOptions, visibleComponents, useLandscapeLayout)
            } else if (key == OptionKey.NightCycle.id()) {
                source = nightCycleGroups(resources, programOptions, visibleComponents, useLandscapeLayout)
            } else if (key == OptionKey.EWX1943ARinseHold.id()) {
                source = rinseHoldGroups(resources, programOptions, visibleComponents, useLandscapeLayout)
            } else if (key == OptionKey.EWX1943ANightCycle.id()) {
                source = nightCycleGroups(resources, programOptions, visibleComponents, useLandscapeLayout)
            } else if (key == OptionKey.Program.id()) {
                source = if (visibleComponents is ApplianceOption) {
                    var program: ApplianceOption = visibleComponents
                    if (useLandscapeLayout) { program = program.disabled() }
                    val items = OptionItemLists.itemsFor(program, resources)
                    val category = categoryOf(visibleComponents.id())
                    // Only the Program group gets related items, which are its own items merged
                    // with the inherited defaultKeys.
                    val list = listOf(ProgramGroup(items = items, category = category, relatedItems = ComposerHost.mergeItemLists(items, defaultKeys)))
                    list
                } else {
                    emptyList()
                }
            } else if (key == OptionKey.StartTime.id()) {
                // The landscape flag becomes the schedule builder's disable flag, and the boundary
                // is fixed to StartAt.
                source = buildScheduleItems(resources, useLandscapeLayout, visibleComponents, TimeBoundary.StartAt)
            } else if (key == OptionKey.HumidityTarget.id()) {
                // Humidity always produces exactly one group. If the option is not an
                // ApplianceOption, that group has no items and no category.
                val conv = if (visibleComponents is ApplianceOption) {
                    val instruction = visibleComponents
                    val filtered = instruction.filterValues { value -> value != "DISABLED" }
                    val category = categoryOf(instruction.id())
                    val humidity = filtered.sortValues({ value -> value }, false)
                    val shownHumidity = if (useLandscapeLayout) humidity.disabled() else humidity
                    val items = OptionItemLists.itemsFor(shownHumidity, resources)
                    ProgramGroup(items = items, category = category)
                } else {
                    ProgramGroup(items = emptyList())
                }
                source = listOf(conv)
            } else if (key == OptionKey.DryingTime.id() && visibleComponents is ApplianceSelectOption) {
                val instruction = visibleComponents
                var duration = instruction.normalized()
                if (useLandscapeLayout) { duration = duration.disabled() }
                val durationItem = DurationItems.create(duration, resources)
                val category = categoryOf(instruction.id())
                val opts = listOf(durationItem)
                // The group takes its title and description from the duration item it holds.
                source = listOf(ProgramGroup(durationItem.title, opts, durationItem.description, category))
            } else {
                source = emptyList()
            }
        } else {
            source = null
        }
        // Full-list path: it runs only when no single option was given.
        val result = source ?: run {
            val options = programOptions.filterIsInstance<ApplianceOption2>()
            val list = ComposerHost.excludeComponents(options, steamOptionKeys)
            // While steam mode is on, only steam mode, program and child lock stay visible.
            val rs = ComposerHost.replaceSteamValues(
                list.filter {
                    val present = it as ApplianceOption2
                    // Steam mode counts as on only when its value is the Boolean true. A missing
                    // entry, a null value or a non-Boolean value all count as off, and then
                    // nothing is filtered out here.
                    val steamMode = programOptions.firstOrNull { (it as ApplianceOption2).id() == OptionKey.EWX1943ASteamMode.id() }
                    val v = steamMode?.value
                    (v as? Boolean) != true || present.id() == OptionKey.EWX1943ASteamMode.id() || present.id() == OptionKey.Program.id() || present.id() == OptionKey.ChildLock.id()
                }
            )
            val status = state.melroZa
            val whiteList = listOf(MelroZa.Paused, MelroZa.Running, MelroZa.DelayedStart)
            // For example, with status Running and options ChildLock, Program and
            // AnalogTemperature, the filter below keeps ChildLock and Program.
            val contains = whiteList.contains(status)
            val filtered = rs.filter { option ->
                val optionKey = option.id()
                if (contains) {
                    pausedVisibleKeys.contains(optionKey)
                } else {
                    true
                }
            }
            // If the machine is offline or disconnected, or either layout flag is set, every
            // remaining option is disabled, whatever its key.
            val contains2 = status == MelroZa.Offline || state.connectionState == ConnectionState.Disconnected || useLandscapeLayout || showDivider

            val enabledList = filtered.map { option ->
                val optionKey = option.id()
                val running = MelroZaChecks.isRunning(status)
                val delayed = MelroZaChecks.isDelayedStart(status)
                val pausedOrDelayed = (MelroZaChecks.isPaused(status) || MelroZaChecks.isDelayedStart(status))
                // Running checks the running set, and paused or delayed start checks the other
                // set. In any other state, delayed is already false, so the expression is true and
                // the option stays enabled. For example, Program while Running gives false and is
                // disabled.
                val contains3 = if (running) offlineVisibleKeys.contains(optionKey) else if (pausedOrDelayed) dryingVisibleKeys.contains(optionKey) else !delayed || dryingVisibleKeys.contains(optionKey)
                var op = option
                if (contains2 || !contains3) { op = op.disabled() }
                op
            }

            val grouped = enabledList.groupBy { categoryOf(it.id()) }
            // Inside each section, options are sorted by their OptionKey ordinal. Ids with no
            // OptionKey get a null ordinal, and compareBy puts nulls first.
            val mapped = grouped.mapValues { entry ->
                val items = entry.value.sortedWith(compareBy { option -> OptionKey.fromId(option.id())?.ordinal }).mapNotNull { option ->
                    when (option) {
                        is ApplianceOption -> {
                            when (OptionKey.fromId(option.id())) {
                                OptionKey.QuickSelect -> {
                                    // When composition is allowed, a QuickSelect whose value
                                    // equals the undefined program value is dropped, because
                                    // mapNotNull discards the null.
                                    if (option.value == ProgramType.UNDEFINED.value() && isCompositionEligible) {
                                        null
                                    } else {
                                        ProgramMapper.quickSelectItem(option, resources, allOptions2)
                                    }
                                }
                                OptionKey.TimeManagerLevel -> { ComposerHost.timeManagerItem(option, resources) }
                                OptionKey.SteamValue -> { ComposerHost.steamValueItem(option, resources) }
                                OptionKey.HumidityTarget -> {
                                    // The program mapper's humidity item is used only when the
                                    // presence check reports present. Otherwise humidity gets the
                                    // generic item.
                                    if (applianceIdentifier.isPresent()) {
                                        ProgramMapper.humidityItem(option, resources, allOptions2)
                                    } else {
                                        OptionItems.create(option, resources)
                                    }
                                }
                                else -> { OptionItems.create(option, resources) }
                            }
                        }
                        is ApplianceSelectOption -> {
                            // Of the select options, only drying time becomes a row. Any other
                            // select option maps to null and is dropped.
                            if (option.id() == OptionKey.DryingTime.id()) { OptionItems.create(option, resources) } else { null }
                        }
                        is PlainItem -> {
                            val plainKey = option.id()
                            // The four dry and wet mode keys are wrapped in the adapter. Every
                            // other plain item becomes a card whose title and icon come from
                            // resources, with OptionKey.None as the fallback key and -1 as the
                            // index.
                            if (plainKey == OptionKey.DryMode.id() || plainKey == OptionKey.WetMode.id() || plainKey == OptionKey.EWX1943WetMode.id() || plainKey == OptionKey.EWX1943DryMode.id()) {
                                ViewMapperOptionAdapter(option)
                            } else {
                                val custom = resources.getOptionValue(option.id(), OptionKey.None)
                                val title = custom.title
                                val icon = custom.icon
                                val card = CardModel(title, icon, option, -1)
                                card
                            }
                        }
                    }
                }
                // The value stored for each section is what insertDryingRows returns, not the
                // sorted list itself.
                ComposerHost.insertDryingRows(items, applianceIdentifier, resources)
            }

            // The Pelrovo section is replaced by composeConstants. Sections are then ordered by
            // category, and entries that are not ProgramGroup sort first with a null key.
            val category = mapped.entries.map { entry ->
                if (entry.key == ApplianceSection.Pelrovo) {
                    // The lambdas passed here and to buildCategoryCard are empty, so no callback
                    // is attached.
                    ComposerHost.composeConstants(resources) { }
                } else {
                    buildCategoryCard(entry, applianceIdentifier) { }
                }
            }.sortedWith(compareBy { (it as? ProgramGroup)?.category })
            category
        }

        // Nodes are renumbered from 0 across all groups. Any reindexed node that is not a
        // ProgramGroup is then dropped from the returned list.
        val (indexed, _) = NavHostScreens.reindexNodes(0, result)
        return indexed.mapNotNull { it as? ProgramGroup }
    }

    /**
     * Builds one time-picker group for a start or end boundary. It returns an empty list unless
     * the option is an ApplianceSelectOption. When showDivider is true, the picker starts from a
     * disabled copy.
     */
    fun buildScheduleItems(
        resources: MelroZaModel,
        showDivider: Boolean,
        option: ApplianceOption2,
        type: TimeBoundary
    ): List<ProgramGroup> {
        return if (option is ApplianceSelectOption) {
            val normalized = option.normalized()
            val selected = if (showDivider) normalized.disabled() else normalized
            // These are placeholder day and hour values. They stay as they are when the value is
            // unset and the schedule offers no days.
            var day = DayOption(0, "", "")
            var hour = HourOption()
            val extras = emptyMap<Any, Any>()
            var seconds: Int = selected.value
            val scheduleOptions = ScheduleOptionsFactory.create(resources.dateTimeFormatter, selected.timeRange())
            // The values -1 and 0 both mean no time is chosen. Any other value is raised to the
            // schedule minimum first; for example, 600 seconds with a minimum of 1800 becomes
            // 1800. It is then converted to whole hours to pick the day.
            if (selected.value != -1 && selected.value != 0) {
                val minimum = scheduleOptions.minimumSeconds()
                if (seconds < minimum) { seconds = minimum }
                day = DayOptions.fromHours(resources.convertTimeUnit(seconds.toLong(), VolumeUnit.SECOND, VolumeUnit.HOUR).toInt(), 0, 3)
                hour = HourOptions.forSeconds(resources, seconds, day)
            } else {
                // With no value chosen, the picker starts on the first offered day and that day's
                // first hour. If that day has no hours, the default hour is kept.
                val firstDay = scheduleOptions.days().firstOrNull()
                if (firstDay != null) {
                    hour = scheduleOptions.hoursFor(firstDay).firstOrNull() ?: hour
                    day = firstDay
                }
            }
            // The day is used as a map key here. If the day is not in hoursByDay, ListIndex.of
            // receives null for the hour list.
            val hourIndex = ListIndex.of(scheduleOptions.hoursByDay[day], hour)
            val dayIndex = ListIndex.of(scheduleOptions.hoursByDay.keys, day)
            val stringResources = resources.stringResources
            val title: String
            val description: String
            // Only StartAt uses the start-later texts. Every other boundary gets the end-later
            // header and the delay-end body.
            if (type == TimeBoundary.StartAt) {
                title = StringComposables.text(stringResources, "StartLater_Header")
                description = ResourceStrings.resolve(Keys.keyOf("StartLater_Body_New"))
            } else {
                title = StringComposables.text(stringResources, "EndLater_Header")
                description = ResourceStrings.resolve(Keys.keyOf("DelayEnd_Body"))
            }
            val enabled = selected.isEnabled()
            val label = resources.getOptionButtonLabel(selected.id())
            val pickerState = TimePickerState(title, description, enabled, selected, scheduleOptions, day, dayIndex, hour, hourIndex, label, extras)
            val pickerItem = TimePickerItem(pickerState, scheduleOptions, type)
            val category = categoryOf(option.id())
            val items = listOf(pickerItem)
            listOf(ProgramGroup(title, items, description, category))
        } else {
            emptyList()
        }
    }

    /**
     * Looks up spin speed and forces its value to "DISABLED" before adjusting it, so these rows
     * always show spin speed in that state. If there is no spin speed entry, it returns an empty
     * list.
     */
    private fun spinSpeedItems(allOptions: List<CommandEntry>, dataModel: CareWasherDryerResources, showDivider: Boolean): List<Any> {
        val spinSpeed = OptionLookup.find(allOptions, OptionKey.AnalogSpinSpeed.id())
        return if (spinSpeed != null) {
            val adjusted = ComposerHost.adjustSpinSpeed((spinSpeed as ApplianceOption).withValue("DISABLED"))
            val shownAdjusted = if (showDivider) adjusted.disabled() else adjusted
            OptionItemLists.itemsFor(shownAdjusted, dataModel)
        } else {
            emptyList()
        }
    }

    /**
     * For a focused rinse hold, the first group holds spin speed and both night-cycle variants,
     * the night cycles forced to false. The second group holds the rinse hold option itself. Both
     * groups use the rinse hold's section.
     */
    private fun rinseHoldGroups(
        dataModel: CareWasherDryerResources,
        allOptions: List<CommandEntry>,
        option: ApplianceOption2?,
        showDivider: Boolean
    ): List<Any> {
        return if (option is PlainItem) {
            val instruction = option
            val category = categoryOf(instruction.id())
            val spinItems = spinSpeedItems(allOptions, dataModel, showDivider)
            val nightCycleItems = optionItems(allOptions, OptionKey.NightCycle.id(), dataModel, true)
            val ewxNightCycleItems = optionItems(allOptions, OptionKey.EWX1943ANightCycle.id(), dataModel, true)
            val part = spinItems + nightCycleItems + ewxNightCycleItems
            val group1 = ProgramGroup(items = part, category = category)

            val category2 = categoryOf(instruction.id())
            val rinseItems = OptionItemLists.itemsFor(option, dataModel)
            listOf(group1, ProgramGroup(items = rinseItems, category = category2))
        } else {
            emptyList()
        }
    }

    /**
     * Mirrors rinseHoldGroups with the roles swapped. The first group holds spin speed and the
     * focused night cycle. The second holds both rinse-hold variants, forced to false.
     */
    private fun nightCycleGroups(
        dataModel: CareWasherDryerResources,
        allOptions: List<CommandEntry>,
        option: ApplianceOption2?,
        showDivider: Boolean
    ): List<Any> {
        return if (option is PlainItem) {
            val instruction = option
            val category = categoryOf(instruction.id())
            val spinItems = spinSpeedItems(allOptions, dataModel, showDivider)
            val nightItems = OptionItemLists.itemsFor(option, dataModel)
            val part = spinItems + nightItems
            val group1 = ProgramGroup(items = part, category = category)

            val category2 = categoryOf(instruction.id())
            val rinseHoldItems = optionItems(allOptions, OptionKey.RinseHold.id(), dataModel, true)
            val ewxRinseHoldItems = optionItems(allOptions, OptionKey.EWX1943ARinseHold.id(), dataModel, true)
            val rinseItems = rinseHoldItems + ewxRinseHoldItems
            listOf(group1, ProgramGroup(items = rinseItems, category = category2))
        } else {
            emptyList()
        }
    }

    /**
     * Returns the items for one plain option found by id, with its value set to false when
     * dividerEnabled is true. A missing entry, or one that is not a PlainItem, gives an empty
     * list.
     */
    private fun optionItems(allOptions: List<CommandEntry>, id: OptionId, dataModel: CareWasherDryerResources, dividerEnabled: Boolean): List<Any> {
        val entry = OptionLookup.find(allOptions, id)
        val result = if (entry != null && entry is PlainItem) {
            val adjusted = if (dividerEnabled) {
                    entry.withValue(false)
                } else {
                    entry
                }
            OptionItemLists.itemsFor(adjusted, dataModel)
        } else {
            null
        }
        return result ?: emptyList()
    }

}
