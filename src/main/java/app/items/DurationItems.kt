package app.items

import app.api.Keys
import app.internal.MelroZaModel3
import app.viewmapper.CardModel
import options.ApplianceSelectOption

/** A duration setting of the option list (the drying time): its title, description and option. */
data class DurationItem(val title: String?, val description: String?, val option: ApplianceSelectOption) : CardModel {
    override fun isEnabled(): Boolean = option.isEnabled()
}

object DurationItems {
    /** The duration row of [option], titled by the option's own label. */
    fun create(option: ApplianceSelectOption, resources: MelroZaModel3): DurationItem =
        DurationItem(resources.resolveLabel(Keys.keyOf(option.id())), null, option)
}
