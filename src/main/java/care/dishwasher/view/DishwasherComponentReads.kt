package care.dishwasher.view

import app.api.Keys
import app.appliance.model.ConnectionState
import app.appliance.operating.OperatingState
import app.connectivity2.ResourceStrings
import app.internal.MelroZaModel
import app.viewmapper.ApplianceSection
import appliance.state.MelroZa
import componentvalue.OptionKey
import options.ApplianceOption
import options.ApplianceOption2
import app.viewmapper.ProgramGroup as OptionGroup

// What the dishwasher's option builder reads under the names it uses.

/** Where the appliance stands: its operating state. */
val MelroZaModel.applianceState: OperatingState
    get() = getOperatingState()

/** The appliance's state (running, paused ...). */
val OperatingState.state: MelroZa
    get() = status

/** The appliance's connection. */
val OperatingState.connection: ConnectionState
    get() = connectionState

/** The option, read-only: its disabled form. */
fun ApplianceOption2.asReadOnly(): ApplianceOption2 = disabled()

/** The option as [transform] gives it. */
fun ApplianceOption.transform(transform: (ApplianceOption) -> ApplianceOption): ApplianceOption = transform(this)

/** The place of the option in [section]: the position of its key among the option keys; unknown keys go last. */
@Suppress("UNUSED_PARAMETER")
fun ApplianceOption2.orderIn(section: ApplianceSection): Int =
    OptionKey.entries.indexOfFirst { it.key == key }.let { if (it < 0) Int.MAX_VALUE else it }

/** The label and the value text of one option row. */
data class OptionDisplay(val label: String, val value: String)

/**
 * The label and value the appliance shows for the option [key]: the label is the key's text (its
 * text key is the key), the value the appliance's picker value for the option
 * ([fallback] where the key names no option).
 */
fun MelroZaModel.displayValue(key: String, fallback: OptionKey): OptionDisplay {
    val option = OptionKey.entries.firstOrNull { it.key == key } ?: fallback
    return OptionDisplay(ResourceStrings.getString2(Keys.keyOf(key)), getOptionPickerValue(option, null).orEmpty())
}

/** A group of one section ([id]) with its [items] and the programs it singles out ([specialPrograms]). */
fun ProgramGroup(items: List<Any?>, id: ApplianceSection, specialPrograms: List<Any?>): OptionGroup =
    OptionGroup(items = items, category = id, relatedItems = specialPrograms)

/** The group's place: its section's position. */
val OptionGroup.order: Int
    get() = category?.ordinal ?: Int.MAX_VALUE
