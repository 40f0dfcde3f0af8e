package app.reducers

import app.appliance13.ApplianceModel
import app.display.DisplayItem
import app.display.OptionDisplay
import app.graph.AppComponent
import app.internal.MelroZaModel
import app.viewmodel2.FlowViewModel
import capability.ApplianceCode
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import ids.ItemId

// What the option summaries read of displays, components, appliances and the app's state.

/** The item's text as a summary row shows it (its title). */
val DisplayItem.label: String get() = title

/** The kind of value the component takes. */
val EcpApplianceComponent.type: ComponentValue? get() = value

/** The option key of the component id [id]. */
fun OptionKey.Companion.fromId(id: ItemId): OptionKey = fromId(id.value)

/** The appliance's status model (its capabilities' status). */
fun ApplianceModel.statusModel(): MelroZaModel = capabilities.status

/** The app's state, as the option summaries look appliances up in it. */
fun FlowViewModel.current(): AppComponent = AppComponent(getState())

/**
 * Finds how an option's value shows. No file gives a table of option displays, so [find] knows
 * none and [fallback] shows the value code itself with no icon (placeholders).
 */
class OptionDisplayProvider {
    fun find(code: ApplianceCode, key: OptionKey): DisplayItem? = null

    fun fallback(code: ApplianceCode, key: OptionKey): DisplayItem = DisplayItem(title = code.value)
}

/** How the model's option values show. */
fun MelroZaModel.displayProvider(): OptionDisplayProvider = OptionDisplayProvider()

/** How the option [code]'s [value] shows: the value as its text and description, no icon. */
fun MelroZaModel.displayFor(code: ApplianceCode, value: String, number: Int?): OptionDisplay =
    OptionDisplay(valueText = value, description = value)

/** How the humidity target [id] (an ItemId or the option's code) shows: its value as the title. */
fun MelroZaModel.humidityDisplay(id: Any, key: OptionKey): DisplayItem =
    DisplayItem(
        title = when (id) {
            is ItemId -> id.value
            is ApplianceCode -> id.value
            else -> id.toString()
        }
    )
