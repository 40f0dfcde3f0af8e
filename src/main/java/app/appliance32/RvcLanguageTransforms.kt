package app.appliance32

import app.appliance.model.Appliance
import applianceutils.updateRvc
import wellbeing.WellbeingStateBase

/**
 * The robot's language change as SaveLanguageAction applies it to the store's robot (its import
 * names this object ApplianceMapper, the tree's way for such transforms: PurifierTransforms,
 * UiLightTransforms).
 */
object RvcLanguageTransforms {
    /** [model] with the language [languageOverride] gives (the robot's own where it gives none). */
    fun applyApplianceTransformWithDefaults(model: WellbeingStateBase, languageOverride: () -> String?): Appliance =
        updateRvc(model, midasUpdate = { it.copy(language = languageOverride() ?: it.language) })
}
