/*
 * Immutable value holder for the page text, naming and image data of one appliance; among the
 * nullable fields, only imageUrl has no default, so callers must always pass it, even as null.
 */
package app.setup

import app.api.TextKey
import app.appliance.model.Appliance

data class AppliancePageModel(
    val bodyTextKey: TextKey,
    val defaultName: String,
    val imageToken: String? = null,
    val appliance: Appliance,
    val shouldShowApplianceName: Boolean,
    val headerText: String? = null,
    val bodyTexts: List<TextKey>? = null,
    val imageUrl: String?,
    val imageAltTextStringKey: TextKey? = null
)
