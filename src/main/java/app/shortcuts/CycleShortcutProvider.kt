/*
 * Turns an appliance's cycle memory slots into shortcut templates and builds or sends the commands
 * for them. resolve gathers components whose names contain one of three cycle memory keys and
 * renames them to the user-selections source. Each slot then becomes either a bare template, when
 * its program is the hidden test program, or a template whose settings come from the appliance
 * resolver and the type's favorite resolver. collectItems, listItems and listOptions build
 * ControlCommand lists, and localize rewrites their ids from the user-selections source to the
 * slot's key. dispatch and reset launch GlobalScope coroutines that send components through the
 * controller and then post an UpdateApplianceFromModel action to the view model.
 */
package app.shortcuts

import app.alerts.BooleanComponent
import app.alerts.ComponentLookup
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.ListComponent
import app.alerts.ReportComponent
import app.alerts.StringComponent
import app.alerts.UIntegerComponent
import app.appliance.command.ApplianceController
import app.appliance.model.Appliance
import app.appliance.settings.ApplianceSetting
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import kotlinx.coroutines.GlobalScope as CloudFactory
import kotlinx.coroutines.launch
import app.core2.UpdateApplianceFromModel
import app.editor.ProgramTemplate
import app.favorite.Favorite
import app.flow2.PreSendCommandData
import app.flow2.ScreenHandler
import app.sync.ui.isRunning
import app.ui10.ApplianceUtils
import app.ui10.RemoteScreens
import app.viewmodel2.FlowViewModel
import settings.ApplianceSettingsRepository
import componentvalue.DataSource
import componentvalue.OptionKey
import app.ui11.ApplianceFields
import app.ui11.createApplianceView
import caldatia.createApplianceViewModel
import caldatia.getIntOrZero
import app.ui11.hasComponents
import app.ui11.hasShortcutProgramList
import app.ui11.hasShortcutWithoutList
import app.ui11.isCycleMemoryOnly
import ids.ItemId as VehicleId
import programs.ProgramId

internal class CycleShortcutProvider(
    private val eventSink: FlowViewModel,
    private val repository: ApplianceController,
    val settingsStore: ApplianceSettingsRepository,
) : ScreenHandler {

    /**
     * The order of these keys fixes the slot order in resolve whenever no sort is applied, and
     * resolve strips each of them from component names in turn.
     */
    private val cycleMemoryKeys = listOf(
        OptionKey.CycleMemory1.optionName(),
        OptionKey.CycleMemory2.optionName(),
        OptionKey.CycleMemory3.optionName(),
    )

    override fun collectItems(
        appliance: Appliance,
        shortcutSetting: ProgramTemplate,
        favorite: Favorite,
    ): List<ControlCommand> {
        // Any appliance that is not an ApplianceModel yields no commands at all.
        val model = appliance as? ApplianceModel ?: return emptyList()
        val items = mutableListOf<ControlCommand>()
        // The memory id and nickname commands are appended after the resolved favorite items, so
        // they come last; here the nickname is added unconditionally, unlike in listItems.
        items.add(ControlCommand(OptionKey.MemoryId.optionName(), shortcutSetting.memoryId))
        items.add(
            ControlCommand(
                OptionKey.FavoriteCycleNickname.optionName(),
                nameSafe(favorite.favoriteName),
            ),
        )
        // The favorite's stored settings are converted to user selections and parsed into
        // commands, which are then resolved against the slot key.
        val commands = RemoteScreens.parseItems(
            favorite.applianceSettings.toUserSelections()
        )

        val resolved = createApplianceViewModel(model).resolveItems(commands, shortcutSetting.key)

        // translateNames rewrites every id, including those of the memory id and nickname
        // commands.
        return translateNames(resolved + items, shortcutSetting.key)
    }

    override fun listItems(
        appliance: Appliance,
        shortcutSetting: ProgramTemplate,
        favorite: Favorite,
    ): List<ControlCommand> {
        val model = appliance as? ApplianceModel ?: return emptyList()
        // A model that supports only cycle memory always gets memory id 1, whatever memoryId the
        // template carries.
        val memoryConfig = if (model.isCycleMemoryOnly()) {
            ControlCommand(OptionKey.MemoryId.optionName(), 1)
        } else {
            ControlCommand(OptionKey.MemoryId.optionName(), shortcutSetting.memoryId)
        }
        // createNickname returns null unless the model has a shortcut program list, so the
        // nickname is only sometimes appended.
        val nickname = createNickname(model, favorite.favoriteName, null)
        val commands = RemoteScreens.parseItems(
            favorite.applianceSettings.toUserSelections()
        )
        val items = createApplianceViewModel(model).resolveItems(commands, shortcutSetting.key) + memoryConfig
        if (nickname == null) return translateNames(items, shortcutSetting.key)
        return translateNames(items + nickname, shortcutSetting.key)
    }


    override fun listOptions(
        appliance: Appliance,
        shortcutSetting: ProgramTemplate,
        favorite: Favorite,
    ): List<ControlCommand> {
        // These ids are localized directly rather than through translateNames, since the option
        // names are built here.
        val key = shortcutSetting.key
        val options = mutableListOf<ControlCommand>()
        options.add(
            ControlCommand(
                localize(OptionKey.Program.optionName(), key),
                "MACHINE_SETTINGS_HIDDEN_TEST",
            )
        )
        options.add(
            ControlCommand(
                localize(OptionKey.MemoryId.optionName(), key),
                shortcutSetting.memoryId,
            )
        )
        // The nickname option is listed only for models that have a shortcut program list.
        if (isComplete(appliance)) {
            options.add(
                ControlCommand(
                    localize(OptionKey.FavoriteCycleNickname.optionName(), key),
                    "null",
                )
            )
        }
        return options
    }

    private fun translateNames(list: List<ControlCommand>, key: OptionKey): List<ControlCommand> {
        // copy keeps each command's value and changes only its id.
        return list.map { it.copy(commandId = localize(it.commandId, key)) }
    }

    /**
     * Every occurrence of the user-selections source in the value is replaced with the key's
     * option name; ids that lack it come back unchanged.
     */
    fun localize(value: String, key: OptionKey): String = value.replace(DataSource.UserSelections.value, key.optionName())

    override fun dispatch(
        appliance: Appliance,
        shortcutSetting: ProgramTemplate,
        favorite: Favorite,
    ) {
        // launch returns at once, so the caller gets no result and no exception from
        // syncFavoritesAsync.
        CloudFactory.launch {
            syncFavoritesAsync(appliance, shortcutSetting, favorite)
        }

    }


    /**
     * The cast runs inside the coroutine, so a non-ApplianceModel throws ClassCastException there
     * rather than in the caller.
     */
    override fun reset(c: PreSendCommandData) {
        CloudFactory.launch {
            val command = c.appliance as ApplianceModel
            updateProgramSetting(
                command,
                c.shortcutSetting.key,
            )
        }
    }

    override fun isVisible(appliance: Appliance): Boolean {
        val model = appliance as? ApplianceModel ?: return false
        // Only remote models show this shortcut.
        return model.isRemote
    }

    override fun isEnabled(appliance: Appliance): Boolean {
        val model = appliance as? ApplianceModel ?: return false
        return model.isEnabled
    }

    override fun isActive(appliance: Appliance): Boolean {
        val model = appliance as? ApplianceModel ?: return false
        // The shortcut is active only while the model's status is not running.
        return !model.status2.isRunning()
    }

    override fun isReady(appliance: Appliance): Boolean {
        // Unlike the other checks, this casts directly, so a non-ApplianceModel throws
        // ClassCastException instead of returning false.
        return (appliance as ApplianceModel).hasComponents()
    }

    override fun isComplete(appliance: Appliance): Boolean {
        val model = appliance as? ApplianceModel ?: return false
        // The same check gates the nickname commands in listOptions and createNickname.
        return model.hasShortcutProgramList()
    }

    override suspend fun process(
        appliance: Appliance,
        key: OptionKey,
    ): ProgramTemplate {
        // first throws NoSuchElementException when no resolved slot has the key, for example when
        // that slot has no components.
        return resolve(appliance).first { it.key == key }
    }

    override suspend fun resolve(appliance: Appliance): List<ProgramTemplate> {
        val model = appliance as? ApplianceModel ?: return emptyList()

        // Group the components of each cycle memory slot, keeping only the slots that have any.
        val groupedComponents = cycleMemoryKeys.associateWith { key ->
            model.componentSet.components.filterKeys { it.contains(key) }.values.toList()
        }.filterValues { it.isNotEmpty() }

        // Each non-empty slot maps to exactly one template keyed by its cycle memory key.
        val shortcuts = groupedComponents.map { (memoryKey, components) ->
            // Replace the cycle memory prefix with the user selections source.
            val processedComponents = components.map { component ->
                val cleanName = cycleMemoryKeys.fold(component.name) { acc, s ->
                    acc.replace(s, DataSource.UserSelections.value)
                }
                // The details level is set to UserSelections, and null details stay null.
                component.copy(
                    name = cleanName,
                    details = component.details?.copy(level = DataSource.UserSelections),
                )
            }
            // If two components end up with the same cleaned name, associateBy keeps the last one.
            val map = processedComponents.associateBy { it.name }
            // A missing program name becomes the empty string and falls through to the else
            // branch.
            val programName = ApplianceFields.getProgramName(map).orEmpty()

            // A slot set to the hidden test program gets a template with empty settings, so
            // fetchResult does not count it.
            if (programName == ProgramId.MachineSettingsHiddenTests.value()) {
                val memoryId = ApplianceFields.getComponent(map, OptionKey.MemoryId).getIntOrZero()
                ProgramTemplate(
                    key = OptionKey.fromId(memoryKey),
                    memoryId = memoryId,
                    settings = emptyList<Any>(),
                )
            } else {
                // The program's full component set is the base, minus the memory id, so the memory
                // id is not passed to the resolver.
                val map3 = model.componentSet.componentsFor(programName)
                    .filterKeys { it != OptionKey.MemoryId.optionName() }
                    .toMutableMap()
                // The slot's own program component replaces the program set's entry.
                map[OptionKey.Program.optionName()]?.let {
                    map3[OptionKey.Program.optionName()] = it
                }
                // Only keys already in the program set take the slot's values, so slot components
                // outside the program are dropped; each kept component keeps its definition but
                // gets the slot's value.
                for ((key, value) in map) {
                    map3[key]?.let { c ->
                        map3[key] = c.copy(value = value.value)
                    }
                }
                // Let the appliance resolver complete the program's options.
                val resolved = model.resolver.resolveComponents(map3)
                // Each resolved name/value pair becomes one ApplianceSetting.
                val settings = resolved.map { (name, value) -> ApplianceSetting(selection = name, selectionValue = value) }
                // The favorite resolver is chosen by appliance type and given the model id, and
                // its settings become the template's settings.
                val favorite = ApplianceUtils.favoriteResolver(model.type)
                    .resolveFavorite(Favorite(applianceSettings = settings), model.id)

                // Take the memory id from the slot's own components.
                val memoryId = ApplianceFields.getComponent(map, OptionKey.MemoryId).getIntOrZero()
                ProgramTemplate(
                    key = OptionKey.fromId(memoryKey),
                    memoryId = memoryId,
                    settings = favorite.applianceSettings,
                )
            }

        }
        // Sorting by memory id happens only for models with a shortcut without list; otherwise
        // templates keep the key order. sortedBy is stable, so equal ids keep that order.
        return if (model.hasShortcutWithoutList()) {
            // Sort by memory id.
            shortcuts.sortedBy { it.memoryId }
        } else shortcuts

    }

    override suspend fun fetchResult(appliance: Appliance): Int {
        // Counts configured slots: with three slots, one of them on the hidden test program, the
        // result is at most 2.
        return resolve(appliance).count { it.settings.isNotEmpty() }
    }


    /**
     * A null key falls back to the default nickname option name.
     */
    fun createNickname(
        model: ApplianceModel,
        input: String,
        key: String?,
    ): ControlCommand? {
        // The model is widened to Appliance only to reuse isComplete.
        if (!isComplete(model as Appliance)) return null
        val safe = nameSafe(input)
        return ControlCommand(key ?: OptionKey.FavoriteCycleNickname.optionName(), safe)
    }

    /**
     * Removes surrogate pairs and keeps at most the first 12 characters.
     */
    private fun nameSafe(input: String): String {
        // Example: a name of a, b, one emoji stored as a surrogate pair, then c and d becomes
        // "abcd".
        val builder = StringBuilder()
        var i = 0
        while (i < input.length) {
            val char = input[i]
            // Skip a complete surrogate pair; lone surrogates are kept
            if (Character.isHighSurrogate(char) && i + 1 < input.length && Character.isLowSurrogate(input[i + 1])) {
                i += 2
                continue
            }
            builder.append(char)
            i++
        }
        // The 12-character cut counts UTF-16 units after removal, and kept lone surrogates count
        // too.
        return builder.toString().take(12)
    }

    private suspend fun syncFavoritesAsync(
        appliance: Appliance,
        shortcutSetting: ProgramTemplate,
        favorite: Favorite,
    ) {
        val model = appliance as ApplianceModel
        // Prepare the baseline components from the favorite
        val builder = createApplianceView(model)
        // Only ReportComponent entries built from the favorite's settings form the baseline.
        val baseline = builder.toArrayList(
            favorite.applianceSettings.toUserSelections()
        ).filterIsInstance<ReportComponent>()
        // The key derived from the baseline selects which program's component set supplies the
        // extra user selections.
        val selectionKey = ComponentLookup.toKey(baseline)
        // Add the program's user selections that the favorite does not cover
        val filtered = model.componentSet.componentsFor(selectionKey).values.filter { it.isUserSelections }
            .mapNotNull { RemoteScreens.toValueItem(it.currentValue, it.name) }
            .filterNot { item -> baseline.any { it.label == item.label } }
        // Baseline entries come first, and the filter above drops any extra entry whose label the
        // baseline already has.
        val merged = baseline + filtered
        val key = shortcutSetting.key
        // Each listed component type is renamed to its localized label; any other type is sent
        // under its original name.
        val afterSend = repository.sendCommands(
            model,
            merged.map { component ->
                val label = localize(component.label, key)
                when (component) {
                    is StringComponent -> component.copy(name = label)
                    is BooleanComponent -> component.copy(name = label)
                    is IntegerComponent -> component.copy(name = label)
                    is DoubleComponent -> component.copy(name = label)
                    is ListComponent -> component.copy(name = label)
                    is UIntegerComponent -> component.copy(name = label)
                    else -> component
                }
            },
        )
        // The appliance returned by the send is posted to the view model so the UI reflects the
        // new state.
        eventSink.onAction(UpdateApplianceFromModel(afterSend.appliance as Appliance))
    }

    suspend fun updateProgramSetting(
        model: ApplianceModel,
        key: OptionKey,
    ) {
        // Sends a single string component that sets the slot's program to the hidden test program,
        // using the slot key to localize the program option name.
        val afterSend = repository.sendCommands(
            model,
            listOf(
                StringComponent(
                    localize(OptionKey.Program.optionName(), key),
                    ProgramId.MachineSettingsHiddenTests.value(),
                    "",
                ),
            ),
        )
        // As in syncFavoritesAsync, the appliance returned by the send is posted to the view
        // model.
        eventSink.onAction(UpdateApplianceFromModel(afterSend.appliance as Appliance))
    }


}
