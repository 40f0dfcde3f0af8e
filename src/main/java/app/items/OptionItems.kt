package app.items

import app.internal.MelroZaModel3
import app.modes.optionCard
import app.viewmapper.CardModel
import options.ApplianceOption2

object OptionItems {
    /** The card of one option of the option list. */
    fun create(option: ApplianceOption2, resources: MelroZaModel3): CardModel = optionCard(option, resources)
}
