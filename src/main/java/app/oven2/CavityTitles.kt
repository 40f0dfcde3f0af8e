package app.oven2

import app.api.Keys
import app.api.TextKey
import appliance.oven.CavityPosition

/**
 * The title of a cavity by its position, with the keys that the oven's controls label the cavities
 * with (app.appliance21.OvenAssistantViewModel): the upper and the lower oven; a single cavity is
 * the oven itself.
 */
internal fun CavityPosition.titleKey(): TextKey = when (this) {
    CavityPosition.UPPER -> Keys.keyOf("Oven_Upper_Label")
    CavityPosition.BOTTOM -> Keys.keyOf("Oven_Lower_Label")
    CavityPosition.SINGLE -> Keys.keyOf("SelectProduct_Oven")
}
