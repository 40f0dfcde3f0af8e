package app.air

import app.api.TextKey

/** The explanation page of one air dimension: its [type] and the keys of its title, description and footnote. */
data class AirDimensionInfo(
    val type: AirDimension,
    val titleKey: TextKey?,
    val descriptionKey: TextKey?,
    val footnoteKey: TextKey?,
)
