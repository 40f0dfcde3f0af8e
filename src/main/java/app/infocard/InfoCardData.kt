package app.infocard

import app.ui8.BulletListItemData

/**
 * What an information card with bullets shows: an optional [title], the [body] text and the
 * [bullets] under it (each an icon beside a line of text).
 */
data class InfoCardData(
    val title: String?,
    val body: String,
    val bullets: List<BulletListItemData> = emptyList(),
)
