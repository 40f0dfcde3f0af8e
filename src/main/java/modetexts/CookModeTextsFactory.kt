package modetexts

import app.api.TextKey
import app.appliance.model.CalneTec
import app.hood.ModelHandlerFactory
import app.units.UnitConverter

/**
 * The cooking mode texts of the oven described by [calneTec] (Koin builds it with the oven's
 * CalneTec as parameter): [create] picks the oven family's labels, as [ModelHandlerFactory] does.
 */
class CookModeTextsFactory(private val calneTec: CalneTec?) {
    fun create(): CookModeTexts = CookModeTexts(ModelHandlerFactory(calneTec).createHandler())
}

/** One oven family's cooking mode labels. */
class CookModeTexts(private val labels: UnitConverter) {
    /** The label key of the mode titled [title] on this oven family. */
    fun title(title: TextKey?): TextKey? = title?.let { labels.toUnit(it) }
}
