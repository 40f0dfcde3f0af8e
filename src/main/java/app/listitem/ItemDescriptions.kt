@file:JvmName("ItemDescriptions")

package app.listitem

import app.ui10.SupportingContent

/**
 * [description] as the supporting content that app.ui10's list tiles (renderTile) take: its text,
 * in the caption style that app/ui11/TankModeTiles.kt shows a tile's description in; null when
 * there is no description. For the Java screens that build an [ItemDescription] for such a tile.
 */
fun supportingContentOf(description: ItemDescription?): SupportingContent? =
    description?.let { SupportingText(it.text) }
