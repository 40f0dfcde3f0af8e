/*
 * Text and optional content description for one numbered list entry, without an icon.
 */
package app.ui8

data class BulletNumberedListItem(
    val text: String,
    val contentDescription: String? = null
)
