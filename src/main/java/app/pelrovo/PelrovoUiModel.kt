/*
 * Holds an optional cards configuration and an optional tank labels map, both null by default.
 */
package app.pelrovo

import autodosecards.ItemData

data class PelrovoUiModel(
    val pelrovoCardsConfiguration: ItemData? = null,
    val tankLabels: Map<*, *>? = null,
)
