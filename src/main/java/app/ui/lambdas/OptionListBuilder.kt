/*
 * Builds the ProgramGroup sections shown for an appliance's options from its command entries and
 * model state. buildOptions either builds the groups for one selected context option, or, when no
 * context option is given, turns the whole command list into sections: it filters by operating
 * state, reduces entries, groups them with categoryOf and maps each entry to a card. The companion
 * functions use the shared instance for categoryOf, base items, end-of-cycle items and group
 * building. The hold and spin pair builders on the instance call back into the companion's
 * spinSpeedOptions and optionsFor.
 */
package app.ui.lambdas

import appliance.state.MelroZa
import capability.ApplianceCode
import commands.CommandEntry
import componentvalue.OptionKey
import app.appliance.model.ConnectionState
import grouping.wrapList
import optionmapping.ComposerHost
import options.ApplianceOption
import options.ApplianceOption2
import options.ApplianceSelectOption
import program.CyclePhase
import options.ItemGroup
import options.PlainItem
import app.ui11.PelroVoScreens
import app.ui11.ProgramMapper
import optionui.excludeCurrent
import optionui.findEntry
import optionui.toOptionItems
import optionui.toOptionModel
import ordering.EntryComparator
import app.appliance24.UiStateReducer
import app.internal.MelroZaModel
import transforms.ItemGroupTransform
import viewmapper.ApplianceOptionItem
import app.viewmapper.ApplianceSection
import viewmapper.CardMapper
import app.viewmapper.ProgramGroup

class OptionListBuilder(id: Int) : ComposerHost(id) {

    companion object {
        /**
         * Shared builder that every companion function uses. It is declared before ignoredOptions,
         * whose initializer reads instance.ignoredKeys, so this order must be kept or that read
         * would find no instance yet.
         */
        @JvmField val instance = OptionListBuilder(3)

        /**
         * Only entries whose key is in this set stay in the generic list while the appliance is
         * Running, DelayedStart or Paused. All other entries are dropped in those states.
         */
        @JvmField val runningStateKeys: Set<ApplianceCode> = setOf(
            OptionKey.AntiCreaseNoSteam.flag(), OptionKey.EWX1493AAntiCreaseNoSteam.flag(),
            OptionKey.ChildLock.flag(), OptionKey.Program.flag(),
            OptionKey.AnalogTemperature.flag(), OptionKey.AnalogSpinSpeed.flag(),
            OptionKey.WashLevel.flag(), OptionKey.Rinse.flag(),
            OptionKey.TurboAgitation.flag(), OptionKey.TurboDrying.flag()
        )

        /**
         * In those running states, entries in this set are kept as they are and every other kept
         * entry is reduced. This set applies when reduceSubgroups is false.
         */
        @JvmField val antiCreaseKeys: Set<ApplianceCode> = setOf(
            OptionKey.ChildLock.flag(), OptionKey.EWX1493AAntiCreaseNoSteam.flag()
        )

        /**
         * Replaces antiCreaseKeys as the set of unreduced keys when reduceSubgroups is true. With
         * this set, Rinse stays full while Program is reduced.
         */
        @JvmField val reducedKeys: Set<ApplianceCode> = setOf(
            OptionKey.ChildLock.flag(), OptionKey.WashLevel.flag(),
            OptionKey.Rinse.flag(), OptionKey.TurboAgitation.flag(),
            OptionKey.TurboDrying.flag()
        )

        // Options left out of the generic option list
        @JvmField val ignoredOptions: List<Any> = listOf(
            OptionKey.EWX1943ARinseHold, OptionKey.EWX1943ANightCycle, OptionKey.MemoryId,
            OptionKey.PhaseAdvance, OptionKey.WaterReuse
        ) + instance.ignoredKeys

        @JvmStatic
        fun buildOptions(
            resources: MelroZaModel,
            commands: ArrayList<CommandEntry>,
            contextKey: ApplianceOption2?,
            reduceAll: Boolean,
            hasAnticrease: Boolean,
            reduceSubgroups: Boolean,
            quickSelectItems: List<Any>
        ): List<ProgramGroup> {
            val semanticsResult: List<ProgramGroup>? = contextKey?.let { key ->
                val code = key.flag()
                when {
                    // Always yields two groups. The first holds the spin speed items plus the
                    // night cycle items from whichever night cycle variant is found first. The
                    // second holds the rinse hold items, or an empty group with no category when
                    // no hold entry exists.
                    code == OptionKey.AnalogSpinSpeed.flag() && key is ApplianceOption -> {
                        // show is passed to optionsFor as its reduceAll flag. As a result, the
                        // night cycle and hold entries lose their label whenever spin speed is not
                        // "DISABLED".
                        val show = key.value != "DISABLED"
                        val category = instance.categoryOf(key.flag())
                        val reducedOption = ComposerHost.copyOption(key)
                        if (reduceAll) reducedOption.reduce()
                        val items = buildList<Any> {
                            addAll(reducedOption.toOptionItems(resources))
                            // Every command is cast to ApplianceOption2 while it is searched for
                            // either night cycle key.
                            commands.firstOrNull { (it as ApplianceOption2).flag() == OptionKey.EWX1943ANightCycle.flag() || it.flag() == OptionKey.NightCycle.flag() }
                                ?.let { addAll(optionsFor(commands, (it as ApplianceOption2).flag(), resources, show)) }
                        }
                        val primary = ProgramGroup(items = items, category = category)
                        val holdEntry = commands.firstOrNull { (it as ApplianceOption2).flag() == OptionKey.EWX1943ARinseHold.flag() || it.flag() == OptionKey.RinseHold.flag() }
                        // The hold group takes the spin speed key's category, not the hold entry's
                        // own category.
                        val holdGroup = holdEntry?.let { ProgramGroup(items = optionsFor(commands, (it as ApplianceOption2).flag(), resources, show), category = instance.categoryOf(key.flag())) }
                            ?: ProgramGroup(items = emptyList())
                        listOf(primary, holdGroup)
                    }
                    code == OptionKey.AnalogTemperature.flag() && key is ApplianceOption -> {
                        val category = instance.categoryOf(key.flag())
                        // The temperature option is mapped and transformed before reduction; the
                        // result is a single group in the temperature category.
                        val mapped = key.mapValues(UiStateReducer(29)).applyLambda(LambdaDispatcher(0), true)
                        if (reduceAll) mapped.reduce()
                        val items = mapped.toOptionItems(resources)
                        listOf(ProgramGroup(items = items, category = category))
                    }
                    // The RinseHold and NightCycle keys are handled as mirrored pairs. Each has a
                    // plain variant and an EWX1943A variant. A hold key pairs with the night cycle
                    // key of the same variant, and the reverse holds too. The paired key is passed
                    // as the first argument.
                    code == OptionKey.RinseHold.flag() ->
                        instance.buildHoldGroups(OptionKey.NightCycle.flag(), resources, commands, key, reduceAll)
                    code == OptionKey.EWX1943ARinseHold.flag() ->
                        instance.buildHoldGroups(OptionKey.EWX1943ANightCycle.flag(), resources, commands, key, reduceAll)
                    code == OptionKey.NightCycle.flag() ->
                        instance.buildSpinGroups(OptionKey.RinseHold.flag(), resources, commands, key, reduceAll)
                    code == OptionKey.EWX1943ANightCycle.flag() ->
                        instance.buildSpinGroups(OptionKey.EWX1943ARinseHold.flag(), resources, commands, key, reduceAll)
                    code == OptionKey.Program.flag() ->
                        when (key) {
                            is ApplianceOption -> {
                                // Here the reduced copy returned by reduce() is the one turned
                                // into items. The base items attached to the group come from the
                                // instance.
                                val processed = if (reduceAll) key.reduce() else key
                                val items = processed.toOptionItems(resources)
                                listOf(ProgramGroup(
                                    items = items,
                                    category = instance.categoryOf(key.flag()),
                                    baseItems = ComposerHost.withBaseItems(items, instance.baseItems)
                                ))
                            }
                            else -> emptyList()
                        }
                    // Only a select option gets a group. Its normalized form feeds the duration
                    // model, and the model's title and subtitle become the group's header.
                    code == OptionKey.StartTime.flag() ->
                        when (key) {
                            is ApplianceSelectOption -> {
                                val normalized = key.normalized()
                                val pm = PelroVoScreens.buildDurationModel(if (reduceAll) normalized.reduce() else normalized, resources)
                                listOf(ProgramGroup(
                                    items = listOf(pm),
                                    category = instance.categoryOf(key.flag()),
                                    title = pm.title,
                                    subtitle = pm.subtitle
                                ))
                            }
                            else -> emptyList()
                        }
                    // This branch has the same shape as the Program branch: it produces one group
                    // with the items and the base items.
                    code == OptionKey.WashLevel.flag() ->
                        when (key) {
                            is ApplianceOption -> {
                                if (reduceAll) key.reduce()
                                val items = key.toOptionItems(resources)
                                listOf(ProgramGroup(
                                    items = items,
                                    category = instance.categoryOf(key.flag()),
                                    baseItems = ComposerHost.withBaseItems(items, instance.baseItems)
                                ))
                            }
                            else -> emptyList()
                        }
                    else -> emptyList()
                }
            }

            // No context key was given, so the output depends on operating state. EndOfCycle
            // returns the instance's fixed items. Any other state builds sections from all
            // ApplianceOption2 commands once the ignored options have been removed.
            val entries: List<Any> = if (semanticsResult != null) {
                semanticsResult
            } else {
                when (resources.operatingState.melroZa) {
                    MelroZa.EndOfCycle -> instance.endOfCycleItems
                    else -> {
                    val allOptions: List<ApplianceOption2> = commands.filterIsInstance<ApplianceOption2>()
                    var selectedCommands: List<ApplianceOption2> = ComposerHost.excludeIgnored(allOptions, ignoredOptions)
                    selectedCommands = ComposerHost.normalize(selectedCommands)
                    // During the anti-crease phase of a running cycle, ChildLock is the only entry
                    // kept, and it is not reduced.
                    val isAntiCrease: Boolean = resources.operatingState.melroZa == MelroZa.Running && resources.componentData.cyclePhase() == CyclePhase.ANTICREASE
                    val finalCommands = if (isAntiCrease) {
                        selectedCommands.filter { it.flag() == OptionKey.ChildLock.flag() }
                    } else {
                        val isOffline = resources.operatingState.melroZa == MelroZa.Offline || resources.operatingState.connectionState == ConnectionState.Disconnected
                        // In the offline, disconnected or shouldReduce cases every entry is
                        // reduced. The running states instead filter to runningStateKeys and keep
                        // the unreduced set untouched. For example, when Running with
                        // reduceSubgroups false, commands Program, ChildLock, Rinse and SteamValue
                        // become a reduced Program, an unchanged ChildLock and a reduced Rinse,
                        // while SteamValue is dropped.
                        val shouldReduce = reduceAll || (reduceSubgroups && hasAnticrease)
                        if (!isOffline && !shouldReduce) {
                            val ac = if (reduceSubgroups) reducedKeys else antiCreaseKeys
                            when (resources.operatingState.melroZa) {
                                MelroZa.Running, MelroZa.DelayedStart, MelroZa.Paused -> {
                                    val matched = selectedCommands.filter { it.flag() in runningStateKeys }
                                    matched.map { if (it.flag() in ac) it else it.reduce() }
                                }
                                else -> selectedCommands
                            }
                        } else selectedCommands.map { it.reduce() }
                    }
                    // Sections come from categoryOf, and each section's entries are sorted before
                    // they are mapped to cards. Entries that map to null are dropped by
                    // mapNotNull.
                    val grouped = finalCommands.groupBy { instance.categoryOf(it.flag()) }
                    val withCards = grouped.mapValues { entry ->
                        entry.value.sortedWith(EntryComparator(entry, 3)).mapNotNull { cmd ->
                            when (cmd) {
                                is ApplianceSelectOption -> null
                                is ApplianceOption -> {
                                    when (OptionKey.fromId(cmd.flag())) {
                                        OptionKey.SteamValue -> ComposerHost.steamCard(cmd, resources)
                                        OptionKey.TimeManagerLevel -> {
                                            // Hidden while sensor wash is switched on
                                            val sensorWash = commands.find { (it as ApplianceOption2).flag().equals(OptionKey.SensorWash.flag()) }?.value == true
                                            val card = ComposerHost.timeManagerCard(cmd, resources)
                                            if (!sensorWash) card
                                            else null
                                        }
                                        OptionKey.ExtraRinse -> {
                                            val items = cmd.items()
                                            // If no group can be formed from the items, the let
                                            // returns null and the ExtraRinse card is dropped
                                            // entirely.
                                            val group = ItemGroup.fromItems(items)
                                            group?.let {
                                                val updated = cmd.applyLambda(ItemGroupTransform(15, it), false)
                                                val title = it.titleKey().text()
                                                val subtitle = it.subtitleKey().text()
                                                // The title and subtitle come from the group's keys.
                                                // The label lists are built from the group's items
                                                // returned by excludeCurrent(), resolved through the
                                                // model's string resources.
                                                val currentTitles = it.excludeCurrent().map { item -> resources.stringResources.getString(item.primaryKey) }
                                                val currentSubs = it.excludeCurrent().map { item -> resources.stringResources.getString(item.secondKey) }
                                                CardMapper.create(updated, resources, title, subtitle, currentTitles, currentSubs)
                                            }
                                        }
                                        OptionKey.QuickSelect -> ProgramMapper.buildQuickSelectItem(cmd, resources, quickSelectItems)
                                        else -> cmd.toOptionModel(resources)
                                    }
                                }
                                is PlainItem -> {
                                    val opt = resources.getOptionValue(cmd.flag(), OptionKey.None)
                                    ApplianceOptionItem(opt.primary, opt.secondary, cmd, -1)
                                }
                            }
                        }
                    }
                    // The pelrovo section is replaced by one dedicated card; the entries built
                    // for it above are not used.
                    withCards.entries.map { entry ->
                        if (entry.key == ApplianceSection.Pelrovo) ComposerHost.pelrovoCard(resources, LambdaDispatcher(1))
                        else instance.buildGroup(entry, null, LambdaDispatcher(2))
                    }.sortedWith(GroupComparator(1))
                    }
                }
            }

            // After wrapping, only ProgramGroup items are returned; any other entry type in
            // entries is dropped here.
            return wrapList(0, entries).items.filterIsInstance<ProgramGroup>()
        }

        @JvmStatic
        fun spinSpeedOptions(commands: ArrayList<CommandEntry>, resources: MelroZaModel, reduceAll: Boolean): List<Any> {
            val existing = commands.findEntry(OptionKey.AnalogSpinSpeed.flag())
            return if (existing != null) {
                val disabled = (existing as ApplianceOption).withValue("DISABLED")
                val copy = ComposerHost.copyOption(disabled)
                if (reduceAll) copy.reduce()
                copy.toOptionItems(resources)
            } else emptyList()
        }

        @JvmStatic
        fun optionsFor(commands: ArrayList<CommandEntry>, key: ApplianceCode, resources: MelroZaModel, reduceAll: Boolean): List<Any> {
            val result = commands.findEntry(key)
                ?.let { it as? PlainItem }
                ?.let { if (reduceAll) it.withoutLabel(false) else it }
                ?.toOptionItems(resources)
            return result ?: emptyList<Any>()
        }
    }

    // First group: spin speed plus the selected option, second group: the paired option
    fun buildSpinGroups(
        reducedKey: ApplianceCode,
        resources: MelroZaModel,
        commands: ArrayList<CommandEntry>,
        contextKey: ApplianceOption2?,
        reduceAll: Boolean
    ): List<ProgramGroup> {
        // A context key that is not a PlainItem yields no groups. Both groups take the context
        // key's category, and the paired option is always built with reduceAll true.
        return if (contextKey is PlainItem) {
            val left = ProgramGroup(
                items = spinSpeedOptions(commands, resources, reduceAll) + contextKey.toOptionItems(resources),
                category = categoryOf(contextKey.flag())
            )
            val right = ProgramGroup(
                items = optionsFor(commands, reducedKey, resources, true),
                category = categoryOf(contextKey.flag())
            )
            listOf(left, right)
        } else emptyList()
    }

    // First group: spin speed plus the paired option, second group: the selected option
    fun buildHoldGroups(
        reducedKey: ApplianceCode,
        resources: MelroZaModel,
        commands: ArrayList<CommandEntry>,
        contextKey: ApplianceOption2?,
        reduceAll: Boolean
    ): List<ProgramGroup> {
        // This is the mirror of buildSpinGroups: the paired option joins spin speed in the first
        // group, and the context option stands alone in the second. A context key that is not a
        // PlainItem yields no groups.
        return if (contextKey is PlainItem) {
            val left = ProgramGroup(
                items = (spinSpeedOptions(commands, resources, reduceAll) + optionsFor(commands, reducedKey, resources, true)),
                category = categoryOf(contextKey.flag())
            )
            val right = ProgramGroup(
                items = contextKey.toOptionItems(resources),
                category = categoryOf(contextKey.flag())
            )
            listOf(left, right)
        } else emptyList()
    }

    /**
     * Keys not listed here fall into Options; this grouping decides both the section in the
     * generic list and the pelrovo card replacement.
     */
    override fun categoryOf(key: ApplianceCode): ApplianceSection {
        // Matching is done on the flag codes. For example, EWX1493APod maps to Pods, and any
        // unlisted key such as ChildLock maps to Options.
        return when (key) {
            OptionKey.Program.flag(), OptionKey.QuickSelect.flag(), OptionKey.AnalogTemperature.flag(),
            OptionKey.AnalogSpinSpeed.flag(), OptionKey.WashLevel.flag() -> ApplianceSection.Controls
            OptionKey.PelrovoTankAState.flag(), OptionKey.PelrovoTankAConfiguration.flag(),
            OptionKey.PelrovoTankADetergentStandardDose.flag(), OptionKey.PelrovoFineTuning.flag(),
            OptionKey.PelrovoTankBState.flag(), OptionKey.PelrovoTankBConfiguration.flag(),
            OptionKey.PelrovoTankBElnetoStandardDose.flag(), OptionKey.PelrovoTankBDetergentStandardDose.flag() ->
                ApplianceSection.Pelrovo
            OptionKey.EWX1493APod.flag() -> ApplianceSection.Pods
            else -> ApplianceSection.Options
        }
    }

    /**
     * These are the default keys reported to ComposerHost: temperature first, then spin speed.
     */
    override fun getDefaultOptions(): List<ApplianceCode> = listOf(
        OptionKey.AnalogTemperature.flag(),
        OptionKey.AnalogSpinSpeed.flag()
    )

}
