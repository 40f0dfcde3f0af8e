package app.care.dryer

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ConnectionState
import app.appliance.operating.OperatingState
import app.internal.MelroZaModel
import app.viewmapper.ApplianceSection
import app.viewmapper.OptionItem
import app.viewmapper.ProgramGroup
import caldatia.toOptionModel
import componentvalue.OptionKey
import localization.translate
import componentvalue.id
import options.ApplianceOption
import options.ApplianceOption2
import options.ApplianceSelectOption
import program.CyclePhase
import selection.TimeSelectionModel

/*
 * What DryerComponentFactory reads from the models and helpers it uses, under the names and
 * parameters it gives them.
 */

/** The duration picker of a time option (app/ui11/PelroVoScreens.kt's buildDurationModel), under the name the factory calls it by. */
internal object DryerDurationScreens {
    fun buildDurationModel(option: ApplianceSelectOption, resources: MelroZaModel): TimeSelectionModel =
        app.ui11.buildDurationModel(SelectOptionView(option), resources)
}

/** A range option as the duration picker reads it; a time option doses nothing. */
private class SelectOptionView(private val option: ApplianceSelectOption) : appliance.ApplianceSelectOption {
    override val key: String
        get() = option.key

    override val value: Int
        get() = option.value

    override fun timeOptions(): IntProgression = option.timeOptions()

    override fun isSelected(): Boolean = option.isSelected()

    override fun isEnabled(): Boolean = option.isEnabled()

    override fun dose(): appliance.ApplianceSelectOption.Dose? = null
}

/** The appliance's connection to the cloud. */
internal val OperatingState.connection: ConnectionState
    get() = connectionState

/** The part of the appliance's data that the option groups read: the phase of the running cycle. */
internal data class DryerCycleData(val phase: CyclePhase?)

/** The cycle data of the appliance: [MelroZaModel] reports no cycle phase, so none. */
internal val MelroZaModel.componentData: DryerCycleData
    get() = DryerCycleData(phase = null)

/** The title and description of an option's row. */
internal data class DryerOptionValue(val title: String, val description: String?)

/** The title of the option [componentKey] (of [defaultValue] where the key is empty), by its label key; no description. */
internal fun MelroZaModel.getOptionValue(componentKey: String, defaultValue: OptionKey): DryerOptionValue =
    DryerOptionValue(resolveLabel(Keys.keyOf(componentKey.ifEmpty { defaultValue.id() })).orEmpty(), null)

/** The row of one option with its [title] and [description]; [index] is its place in a list (-1: none). */
internal data class DryerOptionItem(
    val title: String,
    val description: String?,
    val option: Any?,
    val index: Int,
) : OptionItem {
    override fun option(): Any? = option

    override fun isEnabled(): Boolean = (option as? ApplianceOption2)?.isEnabled() ?: true
}

/** The row of one option, as the factory builds it under the interface's name. */
internal fun OptionItem(title: String, description: String?, option: Any?, index: Int): OptionItem =
    DryerOptionItem(title, description, option, index)

/** The steam level's card. */
internal fun buildSteamItem(option: ApplianceOption, resources: MelroZaModel): Any =
    option.toOptionModel(resources)

/** A group of [items] in the section [sectionType]. */
internal fun ProgramGroup(items: List<Any?>, sectionType: ApplianceSection?): ProgramGroup =
    ProgramGroup(items = items, category = sectionType)

/** A group under the title of [title] (translated), with [items], [description] and [category]. */
internal fun ProgramGroup(title: TextKey?, items: List<Any?>, description: String?, category: ApplianceSection?): ProgramGroup =
    ProgramGroup(title = title?.let { translate(it) }, items = items, description = description, category = category)

/** The section of the group ([ProgramGroup.category]). */
internal val ProgramGroup.sectionType: ApplianceSection?
    get() = category

/** The duration's summary line ([TimeSelectionModel.description]). */
internal val TimeSelectionModel.summary: String?
    get() = description

/** Whether a value of an option is offered: every value but "DISABLED". */
internal val String.isSupported: Boolean
    get() = this != "DISABLED"

/** Whether a value of an option can be chosen: every value but "DISABLED". */
internal val String.isAvailable: Boolean
    get() = this != "DISABLED"

/** A value that [updateValues] hands its selector: the option's current value, so it is the selected one. */
internal val String.isSelected: Boolean
    get() = true

/**
 * This option with the selection state of its current value set to [selected] where [selector]
 * accepts it: with false the option keeps no current value.
 */
internal fun ApplianceOption.updateValues(selector: (String) -> Boolean, selected: Boolean): ApplianceOption {
    val current = value as? String ?: return this
    return if (selector(current) && !selected) withValue(null) else this
}
