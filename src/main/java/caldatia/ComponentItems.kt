package caldatia

import app.api.Keys
import app.internal.MelroZaModel
import app.viewmapper.CardModel
import app.viewmapper.CardOption
import app.viewmapper.ToggleCard
import componentvalue.EcpApplianceComponent
import options.ApplianceOption
import options.ApplianceOption2
import options.ApplianceSelectOption
import options.PlainItem

/** The component's current value as text; empty when it has no value ([ComponentValues.getStringOrEmpty]). */
fun EcpApplianceComponent.getStringOrEmpty(): String = ComponentValues.getStringOrEmpty(this)

/**
 * The card of one option, titled by the option's label: a toggle for an on/off option, else its
 * choices with the current one selected (as app.modes.optionCard builds the washer-dryer's cards).
 */
fun ApplianceOption2.toOptionModel(resources: MelroZaModel): CardModel {
    val title = resources.resolveLabel(Keys.keyOf(id())).orEmpty()
    return when (this) {
        is PlainItem -> ToggleCard(id(), title, isToggledOn = value == true, enabled = isEnabled())
        is ApplianceOption -> CardOption(
            id(),
            title,
            choices = keys,
            labels = keys.map { resources.resolveLabel(Keys.keyOf(it)).orEmpty() },
            selectedId = keys.indexOf(value).coerceAtLeast(0),
            enabled = isEnabled(),
        )
        is ApplianceSelectOption -> CardOption(
            id(),
            title,
            choices = options.map { it.toString() },
            labels = options.map { it.toString() },
            selectedId = options.indexOf(value).coerceAtLeast(0),
            enabled = isEnabled(),
        )
    }
}

/**
 * The rows of one option: a selector gives one row per choice (on for the current one), any other
 * option its one card.
 */
fun ApplianceOption2.toOptionItems(resources: MelroZaModel): List<CardModel> =
    if (this is ApplianceOption) {
        keys.map { choice ->
            ToggleCard(
                choice,
                resources.resolveLabel(Keys.keyOf(choice)).orEmpty(),
                isToggledOn = choice == value,
                enabled = isEnabled(),
            )
        }
    } else {
        listOf(toOptionModel(resources))
    }

/** Whether any of these options is switched on. */
fun List<ApplianceOption2>.isAnySelected(): Boolean = any { it.value == true }

/**
 * The humidity target's card. [programs] are the programs that offer a humidity target; the card
 * itself is the option's own.
 */
fun buildHumidityItem(option: ApplianceOption, resources: MelroZaModel, programs: List<Any>?): CardModel =
    option.toOptionModel(resources)
