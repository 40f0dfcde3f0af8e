/*
 * Pairs a category type with an optional translation key and image token.
 */
package app.appliance23

import app.api.TextKey

data class ApplianceCategory(
    val type: ApplianceCategory2,
    @JvmField val translationKey: TextKey?,
    @JvmField val imageToken: String?
)
