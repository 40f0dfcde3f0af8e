/*
 * Turns a list of user option selections for one appliance into SelectionSummary rows for display.
 * selectionSummaries looks up the appliance by id, picks a branch by its concrete type and walks
 * the selections. Some keys get a row of their own, such as program, temperature, spin, drying
 * time and humidity. The rest go into parallel title, key and value lists that summaryOf joins
 * into one options row, added after the other rows. All localized text goes through
 * languageService, which resolves a LabelResolver from the default service registry on first use.
 * The companion functions are static helpers shared by the branches.
 */
package app.reducers

import app.api.Keys
import app.api.TextKey
import capability.ApplianceCode
import ids.ItemId
import app.appliance.config.SpinSpeed
import app.appliance.config.TimeManagerLevel
import app.appliance.config.TimeSaveKind
import app.appliance.config.TimeSaveOptions
import app.appliance.model.ApplianceType
import app.appliance.settings.SelectionSummary
import app.appliance.settings.UserSelection
import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import app.appliance13.TumbleDryerAppliance
import app.appliance13.WasherDryerAppliance
import app.appliances.WashingMachineAppliance
import app.common.alternateDryLevelIcon
import app.common.defaultRegistry
import app.common.dryLevelIcon
import app.common.dryLevelTitle
import app.common.programComponents
import app.core.Deserializer
import app.di.ServiceRegistry
import app.dishwasher.DishwasherIconResolver
import app.display.DisplayItem
import app.display.OptionDisplay
import app.dryer.DryerIconResolver
import app.drying.DryLevel
import app.drying.WasherProgram
import app.format.formatArgs
import app.graph.AppComponent
import app.internal.MelroZaModel
import app.internal.DefaultTexts
import app.internal.IconResolver
import app.connectivity2.LabelResolver
import app.text.resolveText
import app.steam.ApplianceOption
import app.steam.ApplianceRangeOption
import app.steam.ApplianceSelectOption
import app.steam.ApplianceStepOption
import app.steam.SteamLevel
import app.ui11.ApplianceFields.findComponent
import app.appliance6.capabilities
import app.support.usesAlternateDryLevelIcons
import app.connectivity2.label
import app.viewmodel2.FlowViewModel
import app.washer.WasherIconResolver
import app.washerdryer.CombinedIconResolver
import appliance.config.CookerHoodFilter2 as CookerHoodFilter
import componentvalue.ArrayValue
import componentvalue.BooleanValue
import componentvalue.ChoiceValue
import componentvalue.OptionKey
import componentvalue.id
import componentvalue.OptionsSelector
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger
import componentvalue.Text

/**
 * Builds the summary rows shown for the options a user selected on an appliance.
 */
class ApplianceOptionsMapper(val dataSource: FlowViewModel) : Deserializer, CookerHoodFilter {

    /**
     * Resolved at most once, on the first languageService call, and guarded by a lock so
     * concurrent first calls share one LabelResolver; every label and text lookup in this class
     * goes through it.
     */
    val languageLazy: Lazy<LabelResolver> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Uses serviceRegistry(), which returns defaultRegistry(), so the resolver comes from
            // the process-wide registry rather than from dataSource.
            serviceRegistry().get(LabelResolver::class)
        }

    companion object {
        /**
         * Reads a flag from the selections: the first selection whose id matches the key decides,
         * and its value must be exactly "true" or "false". A missing selection, "TRUE" or any
         * other text all count as false, because toBooleanStrictOrNull gives null and the elvis
         * turns that into false.
         */
        @JvmStatic
        fun isOptionEnabled(option: OptionKey, selections: List<UserSelection>): Boolean {
            // Only the first match is used, so a duplicate selection for the same key later in the
            // list is ignored.
            val selection = selections.firstOrNull { it.selection == option.id() }
            return selection?.value?.toBooleanStrictOrNull() ?: false
        }

        /**
         * Looks up the icon and label for one selection in the state model's display provider. The
         * lookup code is built from the selection's value and the item from its key; the fallback
         * uses the key for both.
         */
        @JvmStatic
        fun buildDisplayItem(selection: UserSelection, stateModel: MelroZaModel): DisplayItem {
            val displayProvider =
                stateModel.displayProvider()
            val applianceCode = ApplianceCode(selection.value)
            val key = selection.selection
            val itemId = ItemId(key)
            val displayItem =
                displayProvider.find(
                    applianceCode,
                    OptionKey.fromId(itemId),
                )
            // Falls back to a display derived from the option key itself
            return displayItem
                ?: stateModel.displayProvider().fallback(
                    ApplianceCode(key),
                    OptionKey.fromId(ItemId(key)),
                )
        }
    }

    /**
     * Combines the collected options into a single summary row, or returns null when there is nothing to show.
     */
    fun summaryOf(
        programHeader: Boolean = false,
        icon: String = "iconFilteringSorting",
        titles: List<String>,
        keys: List<String>,
        values: List<String>,
        extras: List<String> = emptyList(),
    ): SelectionSummary? {
        // Declared without a value and assigned on exactly one branch below, so the compiler
        // checks that both branches set it.
        val summary: SelectionSummary?
        if (!titles.isEmpty() && !values.isEmpty()) {
            // joinToString uses its default ", " separator, so titles ["Steam (High)",
            // "Anti-crease"] become "Steam (High), Anti-crease"; keys, values and extras are
            // joined the same way and stay index-aligned with the titles.
            val title = titles.joinToString { it }
            val key = keys.joinToString { it }
            val value = values.joinToString { it }
            // Only the washer-dryer program row passes true here; every other caller gets the
            // "Remote_Options" header.
            val header = if (programHeader) {
                languageService().label("Programs_Header")
            } else {
                languageService().label("Remote_Options")
            }
            // With the default empty extras this yields an empty string, which is what the washing
            // machine, washer-dryer and dishwasher branches pass on.
            val extra = extras.joinToString { it }
            summary = SelectionSummary(icon, title, key, value, header, extra)
        } else {
            summary = null
        }
        return summary
    }

    /**
     * Emits a spin-section row for rinse hold, night cycle (in either the EWX1943 or plain key
     * form) or the analog spin speed. Any other key emits nothing. The callers route only those
     * five keys here, so each of them ends up either with its own row or with none.
     */
    fun addSpinItem(selection: UserSelection, onItem: (SelectionSummary) -> Unit) {
        val key = selection.selection
        // Rinse hold and night cycle show a fixed title; the raw selection value is only carried
        // along in the row.
        if (key == OptionKey.EWX1943ARinseHold.id() || key == OptionKey.RinseHold.id()) {
            val title = text(Keys.of("Care_RinseHold_Title"))
            val header = languageService().label("SpinSpeed_Title")
            onItem(SelectionSummary("iconSpin", title, selection.selection, selection.value, header = header))
        } else if (key == OptionKey.EWX1943ANightCycle.id() || key == OptionKey.NightCycle.id()) {
            val title = text(Keys.of("SpinSpeed_Silent"))
            val header = languageService().label("SpinSpeed_Title")
            onItem(SelectionSummary("iconSpin", title, selection.selection, selection.value, header = header))
        } else if (key == OptionKey.AnalogSpinSpeed.id()) {
            val value = selection.value
            // For the analog speed the title depends on the value. NO_SPIN shows the "none" label,
            // and anything else is formatted with the rpm units text, so a value "1200" is passed
            // as the format argument of "rpm_units".
            val spinSpeed = SpinSpeed.fromValue(value)
            val title = when (spinSpeed) {
                SpinSpeed.NO_SPIN -> languageService().label("SpinSpeed_None")
                else -> languageService().format(Keys.of("rpm_units"), formatArgs(value))
            }
            val header = languageService().label("SpinSpeed_Title")
            onItem(SelectionSummary("iconSpin", title, selection.selection, selection.value, header = header))
        }
    }

    /**
     * The literal value "COLD" gets its own text, and every other value is formatted into the
     * degrees text as is. For example, "40" becomes the "Temp_DegreesOnly" string filled with 40.
     */
    fun temperatureText(selection: UserSelection): String {
        val value = selection.value
        return if (value == "COLD") {
            text(Keys.of("Care_Temp_Cold"))
        } else {
            languageService().format(Keys.of("Temp_DegreesOnly"), formatArgs(value))
        }
    }

    /**
     * Starts from the state model's display for the option key. The value is also passed as an
     * integer when it parses, for example "40" gives 40 and "COLD" gives null. Then the value text
     * is replaced for the three keys whose raw value needs formatting.
     */
    fun optionDisplay(selection: UserSelection, stateModel: MelroZaModel): OptionDisplay {
        val key = selection.selection
        val code = ApplianceCode(key)
        val value = selection.value
        var display = stateModel.displayFor(code, value, value.toIntOrNull())
        if (key == OptionKey.AnalogTemperature.id()) {
            display = OptionDisplay.withValueText(
                display,
                languageService().format(Keys.of("Temp_DegreesOnly"), formatArgs(value)),
            )
        } else if (key == OptionKey.AnalogSpinSpeed.id()) {
            display = OptionDisplay.withValueText(
                display,
                languageService().format(Keys.of("rpm_units"), formatArgs(value)),
            )
        } else if (key == OptionKey.HumidityTarget.id()) {
            // Built before the check below; it is used only when the value is non-empty, and an
            // empty value falls back to the key's own code.
            val itemId = ItemId(value)
            display = OptionDisplay.withValueText(
                display,
                stateModel.humidityDisplay(if (value.length != 0) itemId else code, OptionKey.None).label,
            )
        }
        return display
    }

    /**
     * Builds the drying-time row. Its icon comes from a resolver matched to the appliance type,
     * and its title is the time-dry text with the formatted value in parentheses.
     */
    fun dryingTimeItem(
        applianceType: ApplianceType,
        selection: UserSelection,
        stateModel: MelroZaModel,
    ): SelectionSummary {
        val display = optionDisplay(selection, stateModel)
        // Each appliance type gets its own icon set; the washer-dryer combines the dryer and
        // washer resolvers, and unlisted types use the dryer resolver.
        val iconResolver: IconResolver = when (applianceType) {
            ApplianceType.TumbleDryer -> DryerIconResolver(null)
            ApplianceType.WashingMachine -> WasherIconResolver(7)
            ApplianceType.WasherDryer -> {
                val dryerIcons = DryerIconResolver(null)
                val washerIcons = WasherIconResolver(7)
                CombinedIconResolver(dryerIcons, washerIcons, false)
            }
            ApplianceType.Dishwasher -> DishwasherIconResolver(6)
            else -> DryerIconResolver(null)
        }
        // A key the resolver has no icon for yields an empty icon string instead of failing.
        val icon = iconResolver.iconFor(OptionKey.fromId(ItemId(selection.selection))) ?: ""
        // The detail is the valueText from optionDisplay, so with a display valueText of "60 min"
        // the title reads "<time-dry text> (60 min)".
        val title = withDetail(Keys.of("DrynessLevel_TimeDry"), display.valueText)
        return SelectionSummary(
            icon,
            title,
            selection.selection,
            selection.value,
            description = display.description,
        )
    }

    /**
     * Builds the dry-level row for a humidity-target selection. The raw value is mapped to a
     * DryLevel, which picks both the title and the icon.
     */
    fun humidityItem(appliance: ApplianceModel, selection: UserSelection): SelectionSummary {
        val dryLevel = DryLevel.fromValue(selection.value)
        // The appliance decides which of the two icon sets is used for the same dry level.
        val icon = if (usesAlternateDryLevelIcons(appliance)) {
            alternateDryLevelIcon(dryLevel)
        } else {
            dryLevelIcon(dryLevel)
        }
        val title = text(dryLevelTitle(dryLevel))
        val header = languageService().label("SensorDryLevel_Header")
        return SelectionSummary(icon, title, selection.selection, selection.value, header = header)
    }

    /**
     * Every call goes through the lazy holder, so the first caller pays for the registry lookup.
     */
    override fun languageService(): LabelResolver {
        return languageLazy.value
    }

    override fun text(key: TextKey?): String {
        return languageService().resolveText(key)
    }

    /**
     * Produces "title (detail)": with a key resolving to "Extra rinse" and detail "2", the result
     * is "Extra rinse (2)". The detail is inserted as given, even when empty.
     */
    fun withDetail(key: TextKey, detail: String): String {
        return text(key) + " (" + detail + ")"
    }

    /**
     * Derives the steam title from the program's own steam component. When the component is a
     * select option, its entries choose the title key through SteamLevel. In every other case the
     * generic steam title is used with the label appended.
     */
    fun steamTitle(appliance: ApplianceModel, programId: String, label: String): String {
        // The component is found by the steam option's id among the components of the given
        // program, so an empty or unknown program id leaves it null.
        val component = appliance.capabilities().componentsFor(programId)[OptionKey.SteamValue.id()]
        var option: ApplianceOption? = null
        if (component != null) {
            val type = component.type
            if (type != null) {
                // Only the three option-like component types are wrapped; the remaining listed
                // kinds leave option null and fall through to the generic title.
                when (type) {
                    is OptionsSelector -> option = ApplianceSelectOption(component)
                    is StepRangeInteger -> option = ApplianceRangeOption(0, true, component)
                    is StepRangeDouble -> option = ApplianceStepOption(component)
                    is BooleanValue, is Text, is ArrayValue<*>, is ChoiceValue, is StepRangeUInteger -> {}
                }
            }
        }
        val title: String
        if (option is ApplianceSelectOption) {
            val titleKey = SteamLevel.titleKey(option.entries())
            // A single-level steam option needs no detail, so the bare title is shown; otherwise
            // the option label is added in parentheses.
            title = if (SteamLevel.isSingleLevel(option.entries())) text(titleKey) else withDetail(titleKey, label)
        } else {
            title = withDetail(Keys.of("Option_Care_SteamLevel_Title"), label)
        }
        return title
    }

    /**
     * Builds "steam title (level text)" by looking up the raw value in SteamLevel's level table;
     * this is used by the tumble dryer branch, which has no program id to inspect components with.
     */
    fun steamText(value: String): String {
        val languageService = languageService()
        val title = languageService.resolveText(Keys.of("Option_Care_SteamLevel_Title"))
        // An unlisted value gives a null info, and resolveText is then called with a null key.
        val info = SteamLevel.levelInfo()[value]
        return title + " (" + languageService.resolveText(info?.textKey) + ")"
    }

    /**
     * The single source for services here; languageLazy depends on it.
     */
    override fun serviceRegistry(): ServiceRegistry {
        return defaultRegistry()
    }

    /**
     * Reports a time-save selection through the collector as (title, key, value). It does so only
     * when the program's time-manager component is a select option and the selected level differs
     * from that option's default level, so default levels produce no entry.
     */
    fun addTimeSaveOption(
        appliance: ApplianceModel,
        programId: String,
        selection: UserSelection,
        collector: (String, String, String) -> Unit,
    ) {
        val capabilities = appliance.capabilities()
        // Looks up the time-manager component among the program's components; a missing program id
        // or component leaves the option null and nothing is reported.
        val component = findComponent(capabilities.programComponents(programId), OptionKey.TimeManagerLevel)
        val option: ApplianceOption?
        if (component != null) {
            val type = component.type
            if (type != null) {
                option = when (type) {
                    is OptionsSelector -> ApplianceSelectOption(component)
                    is StepRangeInteger -> ApplianceRangeOption(0, true, component)
                    is StepRangeDouble -> ApplianceStepOption(component)
                    is BooleanValue, is Text, is ArrayValue<*>, is ChoiceValue, is StepRangeUInteger -> null
                }
            } else {
                option = null
            }
        } else {
            option = null
        }
        val timeSaveOptions = if (option is ApplianceSelectOption) {
            // Only a select option reaches here, and its entries are read.
            TimeSaveOptions.from(option.entries())
        } else {
            null
        }
        val value = selection.value
        // The raw value is parsed into a level so it can be compared with the default and searched
        // in the levels list.
        val level = TimeManagerLevel.fromValue(value)
        // A default-level selection is skipped, so an option left at its default adds nothing to
        // the grouped row.
        if (timeSaveOptions != null && level != timeSaveOptions.defaultLevel()) {
            val titleKey = Keys.of("Option_Care_TimeSave_Title")
            val detail: String?
            if (timeSaveOptions.kind() != TimeSaveKind.SLIDER) {
                // For non-slider kinds the detail is the text of the level's own entry; a level
                // not in the list gives a null key, which is passed to DefaultTexts.text as it is.
                val resourceKey = timeSaveOptions.levels().firstOrNull { it.first == level }?.second?.textKey
                detail = DefaultTexts.text(resourceKey)
            } else {
                // Slider positions are shifted by one when the options have no "none" default
                val levels = timeSaveOptions.levels().map { it.first }
                // Worked example: levels [A, B, C] with B selected give index 1. The shown number
                // is "2" when the default is NONE and "1" otherwise. A level absent from the list
                // has index -1.
                detail = (levels.indexOf(level) + (if (timeSaveOptions.defaultLevel() != TimeManagerLevel.NONE) 0 else 1)).toString()
            }
            // A null detail becomes an empty string, so the title still gets the "title ()" shape
            // from withDetail.
            collector(withDetail(titleKey, detail ?: ""), selection.selection, value)
        }
    }

    /**
     * Entry point that produces all summary rows for one appliance. It returns an empty list when
     * no appliance is found for the id, when the found object is not an ApplianceModel, or when
     * its type has no branch below.
     */
    fun selectionSummaries(applianceId: String, userSelections: List<UserSelection>): List<SelectionSummary> {
        // The current component of dataSource is cast to AppComponent to reach the appliance
        // repository; the safe cast applies only to the repository result.
        val appliance = (dataSource.current() as AppComponent).applianceComponent.applianceRepository
            .findAppliance(applianceId) as? ApplianceModel
            ?: return emptyList()
        return when (appliance) {
            is TumbleDryerAppliance -> {
                // Each branch keeps its own parallel lists; titles, keys and values (and extras
                // here) must grow together so the joined strings in summaryOf stay aligned.
                val stateModel = appliance.statusModel()
                val titles = ArrayList<String>()
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                val summaries = ArrayList<SelectionSummary>()
                val extras = ArrayList<String>()
                // Sorting by key string makes the row order independent of the order the
                // selections arrived in.
                for (selection in userSelections.sortedWith { first, second -> first.selection.compareTo(second.selection) }) {
                    val display = buildDisplayItem(selection, stateModel)
                    val key = selection.selection
                    // Each of the four keys below gets its own row and continues, so none of them
                    // can also land in the grouped row.
                    if (key == OptionKey.DrynessValue.id()) {
                        // The dryness row repeats the label as its description.
                        summaries.add(
                            SelectionSummary(
                                display.icon,
                                display.label,
                                selection.selection,
                                selection.value,
                                description = display.label,
                            ),
                        )
                        continue
                    }
                    if (key == OptionKey.Program.id()) {
                        val header = languageService().label("Programs_Header")
                        summaries.add(
                            SelectionSummary(display.icon, display.label, selection.selection, selection.value, header = header),
                        )
                        continue
                    }
                    if (key == OptionKey.HumidityTarget.id()) {
                        summaries.add(humidityItem(appliance, selection))
                        continue
                    }
                    if (key == OptionKey.DryingTime.id()) {
                        summaries.add(dryingTimeItem(ApplianceType.TumbleDryer, selection, stateModel))
                        continue
                    }
                    val value = selection.value
                    // Anti-crease is always grouped, whatever its value, and its description is
                    // kept as the extra text.
                    if (key == OptionKey.AntiCrease.id()) {
                        val optionDisplay = optionDisplay(selection, stateModel)
                        titles.add(withDetail(Keys.of("Anticrease_Header"), optionDisplay.valueText))
                        keys.add(key)
                        values.add(value)
                        extras.add(optionDisplay.description)
                        continue
                    }
                    if (key == OptionKey.SteamValue.id()) {
                        // Steam is grouped only when it is not switched off; the same steam text
                        // fills both the title and the extra.
                        if (value != SteamLevel.STEAM_OFF.id()) {
                            titles.add(steamText(value))
                            keys.add(key)
                            values.add(value)
                            extras.add(steamText(value))
                        }
                        continue
                    }
                    // Remaining options are grouped only when their value reads as true; toBoolean
                    // ignores case, so "True" counts and every other value is dropped.
                    if (value.toBoolean()) {
                        val optionLabel = display.label
                        titles.add(optionLabel)
                        keys.add(key)
                        values.add(value)
                        extras.add(optionLabel)
                    }
                }
                // The grouped row, if any, is added last, after all rows that were added one by
                // one.
                summaryOf(titles = titles, keys = keys, values = values, extras = extras)?.let { summaries.add(it) }
                summaries
            }
            is WashingMachineAppliance -> {
                val stateModel = appliance.statusModel()
                val titles = ArrayList<String>()
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                val summaries = ArrayList<SelectionSummary>()
                // The program id is needed by steamTitle and addTimeSaveOption to find
                // program-specific components; with no program selection it is an empty string.
                val programId = userSelections.firstOrNull { it.selection == OptionKey.Program.id() }?.value ?: ""
                for (selection in userSelections.sortedWith { first, second -> first.selection.compareTo(second.selection) }) {
                    val display = buildDisplayItem(selection, stateModel)
                    val key = selection.selection
                    // Program and quick-select each get their own row with a header, so they never
                    // reach the grouped row.
                    if (key == OptionKey.Program.id()) {
                        val header = languageService().label("Programs_Header")
                        summaries.add(
                            SelectionSummary(display.icon, display.label, selection.selection, selection.value, header = header),
                        )
                    } else if (key == OptionKey.QuickSelect.id()) {
                        val header = languageService().label("SmartSelect_Wash")
                        summaries.add(
                            SelectionSummary(display.icon, display.label, selection.selection, selection.value, header = header),
                        )
                    } else if (key != OptionKey.EWX1943ARinseHold.id() && key != OptionKey.RinseHold.id() &&
                        key != OptionKey.NightCycle.id() && key != OptionKey.EWX1943ANightCycle.id() &&
                        key != OptionKey.AnalogSpinSpeed.id()
                    ) {
                        // Temperature takes its icon from optionDisplay but its title from
                        // temperatureText.
                        if (key == OptionKey.AnalogTemperature.id()) {
                            val optionDisplay = optionDisplay(selection, stateModel)
                            val temperature = temperatureText(selection)
                            val header = languageService().label("Temperature")
                            summaries.add(
                                SelectionSummary(optionDisplay.icon, temperature, selection.selection, selection.value, header = header),
                            )
                        } else {
                            val optionLabel = display.label
                            val value = selection.value
                            // The extra-rinse label is shown as the detail of the fixed
                            // extra-rinse title.
                            if (key == OptionKey.ExtraRinse.id()) {
                                titles.add(withDetail(Keys.of("Option_Care_ExtraRinse"), optionLabel))
                                keys.add(key)
                                values.add(value)
                            } else if (key == OptionKey.SteamValue.id()) {
                                titles.add(steamTitle(appliance, programId, optionLabel))
                                keys.add(key)
                                values.add(value)
                            } else if (key == OptionKey.TimeManagerLevel.id()) {
                                // The time-save option may add nothing, so its three list entries
                                // are added together inside the callback.
                                addTimeSaveOption(appliance, programId, selection) { title, optionKey, optionValue ->
                                    titles.add(title)
                                    keys.add(optionKey)
                                    values.add(optionValue)
                                }
                            } else if (value.toBooleanStrictOrNull() != null) {
                                titles.add(optionLabel)
                                keys.add(key)
                                values.add(value)
                            }
                        }
                    } else {
                        // Only the five spin-related keys reach here, and addSpinItem gives each
                        // its own row.
                        addSpinItem(selection) { summaries.add(it) }
                    }
                }
                summaryOf(titles = titles, keys = keys, values = values)?.let { summaries.add(it) }
                summaries
            }
            is WasherDryerAppliance -> {
                val stateModel = appliance.statusModel()
                val titles = ArrayList<String>()
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                val summaries = ArrayList<SelectionSummary>()
                // Read once before the loop, since steam and time-save titles depend on the
                // selected program.
                val programId = userSelections.firstOrNull { it.selection == OptionKey.Program.id() }?.value ?: ""
                for (selection in userSelections.sortedWith { first, second -> first.selection.compareTo(second.selection) }) {
                    val display = buildDisplayItem(selection, stateModel)
                    // The mode flags below are derived from the whole selection list and are the
                    // same on every pass of the loop.
                    val dryModeKey = OptionKey.EWX1943DryMode
                    // EWX1943 appliances report their wash and dry modes under their own keys
                    val hasEwxModes = isOptionEnabled(dryModeKey, userSelections) ||
                        isOptionEnabled(OptionKey.EWX1943WetMode, userSelections)
                    // With EWX1943 modes present, only the EWX1943 keys count; otherwise only the
                    // plain DryMode and WetMode keys do.
                    val dryEnabled = if (hasEwxModes) {
                        isOptionEnabled(dryModeKey, userSelections)
                    } else {
                        isOptionEnabled(OptionKey.DryMode, userSelections)
                    }
                    val washEnabled = if (hasEwxModes) {
                        isOptionEnabled(OptionKey.EWX1943WetMode, userSelections)
                    } else {
                        isOptionEnabled(OptionKey.WetMode, userSelections)
                    }
                    // These ids are stored in the program row, so it carries the keys of the mode
                    // family that was actually used.
                    val wetModeId = if (hasEwxModes) OptionKey.EWX1943WetMode.id() else OptionKey.WetMode.id()
                    val dryModeId = if (hasEwxModes) dryModeKey.id() else OptionKey.DryMode.id()
                    val bothEnabled = dryEnabled && washEnabled
                    val key = selection.selection
                    // The four mode keys produce no row of their own; they are shown only inside
                    // the program row.
                    if (key != dryModeKey.id() && key != OptionKey.DryMode.id() &&
                        key != OptionKey.EWX1943WetMode.id() && key != OptionKey.WetMode.id()
                    ) {
                        val optionLabel = display.label
                        val value = selection.value
                        if (key == OptionKey.Program.id()) {
                            val programTitles = ArrayList<String>()
                            val programKeys = ArrayList<String>()
                            val programValues = ArrayList<String>()
                            // With neither mode on, the program gets a plain row without a header.
                            if (!washEnabled && !dryEnabled) {
                                summaries.add(
                                    SelectionSummary(display.icon, display.label, selection.selection, selection.value),
                                )
                            } else {
                                // Builds the mode text: wash only gives the wash header, dry only
                                // gives the dry header, and both give "wash & dry" with " & "
                                // between the two.
                                val builder = StringBuilder()
                                if (washEnabled) {
                                    builder.append(text(Keys.of("Wash_Header")))
                                    programKeys.add(wetModeId)
                                    programValues.add(washEnabled.toString())
                                }
                                if (bothEnabled) {
                                    builder.append(" & ")
                                }
                                if (dryEnabled) {
                                    builder.append(text(Keys.of("Dry_Header")))
                                    programKeys.add(dryModeId)
                                    programValues.add(dryEnabled.toString())
                                }
                                // With both modes on, the program titles become ["<wash> & <dry>",
                                // "<program label>"], which summaryOf joins into "<wash> & <dry>,
                                // <program label>". The keys are [wet mode id, dry mode id,
                                // Program] and the values are ["true", "true", program value].
                                programTitles.add(builder.toString())
                                programTitles.add(optionLabel)
                                programKeys.add(key)
                                programValues.add(value)
                                // Passing true selects the "Programs_Header" header and keeps the
                                // program's own icon rather than the default one.
                                summaryOf(
                                    true,
                                    display.icon,
                                    programTitles,
                                    programKeys,
                                    programValues,
                                )?.let { summaries.add(it) }
                            }
                        } else if (key != OptionKey.EWX1943ARinseHold.id() && key != OptionKey.RinseHold.id() &&
                            key != OptionKey.NightCycle.id() && key != OptionKey.EWX1943ANightCycle.id() &&
                            key != OptionKey.AnalogSpinSpeed.id()
                        ) {
                            // Drying time and humidity only apply when drying is on, and
                            // temperature only when washing is on; each is dropped otherwise.
                            if (key == OptionKey.DryingTime.id()) {
                                if (dryEnabled) {
                                    summaries.add(dryingTimeItem(ApplianceType.WasherDryer, selection, stateModel))
                                }
                            } else if (key == OptionKey.HumidityTarget.id()) {
                                if (dryEnabled) {
                                    summaries.add(humidityItem(appliance, selection))
                                }
                            } else if (key == OptionKey.AnalogTemperature.id()) {
                                if (washEnabled) {
                                    val optionDisplay = optionDisplay(selection, stateModel)
                                    val temperature = temperatureText(selection)
                                    val header = languageService().label("Temperature")
                                    summaries.add(
                                        SelectionSummary(optionDisplay.icon, temperature, selection.selection, selection.value, header = header),
                                    )
                                }
                            } else if (key == OptionKey.AntiCrease.id()) {
                                val optionDisplay = optionDisplay(selection, stateModel)
                                titles.add(withDetail(Keys.of("Anticrease_Header"), optionDisplay.valueText))
                                keys.add(key)
                                values.add(value)
                            } else if (key == OptionKey.ExtraRinse.id()) {
                                titles.add(withDetail(Keys.of("Option_Care_ExtraRinse"), optionLabel))
                                keys.add(key)
                                values.add(value)
                            } else if (key == OptionKey.SteamValue.id()) {
                                titles.add(steamTitle(appliance, programId, optionLabel))
                                keys.add(key)
                                values.add(value)
                            } else if (key == OptionKey.TimeManagerLevel.id()) {
                                addTimeSaveOption(appliance, programId, selection) { title, optionKey, optionValue ->
                                    titles.add(title)
                                    keys.add(optionKey)
                                    values.add(optionValue)
                                }
                            } else if (key == OptionKey.QuickSelect.id()) {
                                val header = languageService().label("SmartSelect_Wash")
                                summaries.add(
                                    SelectionSummary(display.icon, display.label, selection.selection, selection.value, header = header),
                                )
                            } else if (value.toBooleanStrictOrNull() != null) {
                                titles.add(optionLabel)
                                keys.add(key)
                                values.add(value)
                            }
                        } else if (washEnabled || programId == WasherProgram.ElnetoRinse.id() ||
                            programId == WasherProgram.SpinPrDrainSpin.id()
                        ) {
                            addSpinItem(selection) { summaries.add(it) }
                        }
                    }
                }
                summaryOf(titles = titles, keys = keys, values = values)?.let { summaries.add(it) }
                summaries
            }
            is DishwasherAppliance -> {
                val stateModel = appliance.statusModel()
                val titles = ArrayList<String>()
                val keys = ArrayList<String>()
                val values = ArrayList<String>()
                val summaries = ArrayList<SelectionSummary>()
                // The dishwasher iterates the selections in their given order, so rows follow the
                // input order.
                for (selection in userSelections) {
                    val display = buildDisplayItem(selection, stateModel)
                    val key = selection.selection
                    // The program row here carries no header.
                    if (key == OptionKey.Program.id()) {
                        summaries.add(
                            SelectionSummary(display.icon, display.label, selection.selection, selection.value),
                        )
                        continue
                    }
                    val value = selection.value
                    // Other options are grouped only when their value reads as true, ignoring
                    // case.
                    if (value.toBoolean()) {
                        titles.add(display.label)
                        keys.add(key)
                        values.add(value)
                    }
                }
                // The dishwasher has no per-option rows besides the program, so the result is the
                // program row (if any) followed by one grouped row.
                summaryOf(titles = titles, keys = keys, values = values)?.let { summaries.add(it) }
                summaries
            }
            else -> emptyList()
        }
    }
}
