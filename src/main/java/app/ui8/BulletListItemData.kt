/*
 * Text, icon token and optional icon description for one BulletListContent row.
 */
package app.ui8

import app.listitem.ResourceIcon

data class BulletListItemData(
    val text: String,
    val token: ResourceIcon,
    val contentDescription: String? = null
)
