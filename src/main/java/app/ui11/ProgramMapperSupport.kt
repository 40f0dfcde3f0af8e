package app.ui11

import app.api.TextKey
import app.cooking.ui.ProgramIdCompanion
import app.internal.MelroZaModel
import app.internal.stringResources
import app.tracking.DrynessLevelUtil
import capability.ApplianceCode
import componentvalue.BooleanValue
import componentvalue.OptionKey
import componentvalue.OptionsSelector
import componentvalue.SelectorValue
import options.ApplianceOption
import options.ApplianceOption2

// What the program mapper (ProgramMapper.kt) and the program helpers read from the option
// classes, the component values and the appliance model, under the names they use.

/** The switch's current value. */
val BooleanValue.value: Boolean get() = currentValue

/**
 * The fields of a selector option that the mapper rewrites: the component [property], the picked
 * [value] and the offered [options] (value keys).
 */
data class OptionFields(
    val property: ApplianceCode,
    val value: String?,
    val options: List<String>,
)

private fun ApplianceOption.fields(): OptionFields = OptionFields(property, value, options)

private fun ApplianceOption.rebuilt(fields: OptionFields): ApplianceOption {
    val selector = component.value as? OptionsSelector
    val disabledKeys = selector?.options?.filter { it.isDisabled }?.map { it.key }?.toSet() ?: emptySet()
    val newSelector = OptionsSelector(
        options = fields.options.map { SelectorValue(it, it in disabledKeys) },
        currentValue = fields.value.orEmpty(),
        defaultValue = selector?.defaultValue ?: "",
    )
    return ApplianceOption(component.copy(name = fields.property.value, value = newSelector))
}

/**
 * This option with its fields rewritten by [transform]; with [keepDisabled] false, every offered
 * value may be picked again (none stays marked disabled).
 */
fun ApplianceOption.withOptions(transform: OptionFields.() -> OptionFields, keepDisabled: Boolean): ApplianceOption {
    val option = rebuilt(fields().transform())
    if (keepDisabled) return option
    val selector = option.component.value as? OptionsSelector ?: return option
    return ApplianceOption(option.component.copy(value = selector.copy(options = selector.options.map { it.copy(isDisabled = false) })))
}

/** This option with its fields rewritten by [transform]. */
fun ApplianceOption.updated(transform: OptionFields.() -> OptionFields): ApplianceOption = rebuilt(fields().transform())

/** The text of one option value as the program screens show it. */
data class OptionValueText(
    /** The option value's key (its wire name). */
    val name: String,
    /** The value's title. */
    val value: String,
    /** The value's info text; empty when it has none. */
    val infoText: String,
)

/**
 * The texts of the option value [key]; [optionKeyToFind] is the option it belongs to
 * ([OptionKey.None] for a program). The title key is the value's wire name, prefixed with the
 * option's key when an option is named; the info text key is the title key with "_Info".
 */
fun MelroZaModel.getOptionValue(key: ApplianceCode, optionKeyToFind: OptionKey): OptionValueText {
    val titleKey = if (optionKeyToFind == OptionKey.None) key.value else "${optionKeyToFind.key}_${key.value}"
    return OptionValueText(
        name = key.value,
        value = stringResources.translate(titleKey),
        infoText = stringResources.translate(titleKey + "_Info"),
    )
}

/** The position of [value] among the level keys [options]; -1 when it is not among them. */
fun DrynessLevelUtil.findLevelIndex(options: List<String>, value: String?): Int = options.indexOf(value)

/** The dryness levels by their option id. */
object CareType {
    /** The level whose option id is [id]; NotSet when none has it. */
    fun fromId(id: String?): ProgramIdCompanion = ProgramIdCompanion.fromValue(id)
}

/**
 * The quick-select option after the dryness card picked [value] (of type [drynessType], titled
 * [mainTitle]): the quick-select option holding that value, or the option unchanged when the value
 * is not one it offers.
 */
fun toggleDrynessAndQuickSelect(
    mainTitle: String,
    value: Any?,
    drynessType: Any?,
    quickSelectItem: ApplianceOption,
): ApplianceOption {
    val key = value?.toString() ?: return quickSelectItem
    return quickSelectItem.getOption(key) ?: quickSelectItem
}

/** The items the program screen shows for [components] (as ProgramMapper.kt's filterItems builds them). */
object ProgramMapper {
    @JvmStatic
    fun toItems(components: List<ApplianceOption2>): List<ApplianceOption2> =
        components.map { it.component }.filterItems()

    /** The items the screen shows for [components] (the appliance's components among them). */
    @JvmStatic
    fun filterItems(components: List<Any?>): ArrayList<Any?> =
        ArrayList(components.mapNotNull {
            when (it) {
                is ApplianceOption2 -> it.component
                is componentvalue.EcpApplianceComponent -> it
                else -> null
            }
        }.filterItems())
}
