package app.modes

import app.api.Keys
import app.care.CareWasherDryerResources
import app.commands.ConnectionData
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.internal.MelroZaModel3
import app.viewmapper.CardModel
import app.viewmapper.CardOption
import app.viewmapper.ToggleCard
import appliance.config.TimeUnit
import appliance.state.MelroZa
import componentvalue.OptionKey
import componentvalue.id
import options.ApplianceOption
import options.ApplianceOption2
import options.ApplianceSelectOption
import options.PlainItem

/*
 * The rows of the washer-dryer's option list (OptionItemBuilder), built from the options and the
 * texts of the care model (app.care.CareWasherDryerResources, a MelroZaModel3).
 */

/** The appliance's status in the connection data of the care model. */
val ConnectionData.melroZa: MelroZa get() = status

/** The title and icon of an option card: the option's own label, its id as the icon name. */
data class OptionValue(val title: String, val icon: String?)

/** The title and icon of the option [id] ([fallback] where the id is empty). */
fun CareWasherDryerResources.getOptionValue(id: String, fallback: OptionKey): OptionValue {
    val key = id.ifEmpty { fallback.id() }
    return OptionValue(resolveLabel(Keys.keyOf(key)), key)
}

/** The formatter of times and dates of the care model. */
val MelroZaModel3.dateTimeFormatter: TimeFormatter get() = TimeFormatter()

/** The texts of the care model. */
val MelroZaModel3.stringResources: LabelResolver get() = formatter

/** [value] in [inputTimeUnit] as [outputTimeUnit] (as app.internal.MelroZaModel.convertTimeUnit). */
fun MelroZaModel3.convertTimeUnit(value: Long, inputTimeUnit: TimeUnit, outputTimeUnit: TimeUnit): Long =
    (inputTimeUnit.factor * value / outputTimeUnit.factor).toLong()

/** The confirm button of an option's picker: "set" for start and stop time, "save" for the others. */
fun MelroZaModel3.getOptionButtonLabel(optionId: String): String? =
    if (optionId != OptionKey.StartTime.id() && optionId != OptionKey.StopTime.id()) {
        resolveLabel(Keys.keyOf("Save_Button"))
    } else {
        resolveLabel(Keys.keyOf("SetUse_Button"))
    }

/** The card of one option: a toggle for an on/off option, else its choices with the current one selected. */
fun optionCard(option: ApplianceOption2, resources: MelroZaModel3): CardModel {
    val title = resources.resolveLabel(Keys.keyOf(option.id()))
    return when (option) {
        is PlainItem -> ToggleCard(option.id(), title, isToggledOn = option.value == true, enabled = option.isEnabled())
        is ApplianceOption -> CardOption(
            option.id(),
            title,
            choices = option.keys,
            labels = option.keys.map { resources.resolveLabel(Keys.keyOf(it)) },
            selectedId = option.keys.indexOf(option.value).coerceAtLeast(0),
            enabled = option.isEnabled()
        )
        is ApplianceSelectOption -> CardOption(
            option.id(),
            title,
            choices = option.options.map { it.toString() },
            labels = option.options.map { it.toString() },
            selectedId = option.options.indexOf(option.value).coerceAtLeast(0),
            enabled = option.isEnabled()
        )
    }
}

/** A card of an on/off option under its own title and icon. */
class OptionCardModel(val title: String, val icon: String?, val option: PlainItem, val kind: Int) : CardModel {
    override fun isEnabled(): Boolean = option.isEnabled()
}

/** The quick-select and humidity rows of the option list. */
object QuickSelectRows {
    /** The quick-select card. */
    fun quickSelectItem(option: ApplianceOption, resources: CareWasherDryerResources, allOptions: List<Any>?): CardModel =
        optionCard(option, resources)

    /** The humidity target card. */
    fun humidityItem(option: ApplianceOption, resources: CareWasherDryerResources, allOptions: List<Any>?): CardModel =
        optionCard(option, resources)
}

/** The groups of the option list in order, with the next free index after them. */
object GroupIndexing {
    fun reindexNodes(startIndex: Int, groups: List<Any?>): Pair<List<Any?>, Int> = groups to startIndex + groups.size
}
