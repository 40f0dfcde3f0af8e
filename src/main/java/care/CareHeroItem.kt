package care

import androidx.compose.ui.graphics.Color

/**
 * One item of a care hero row: its image ([imageRes], tinted [imageColor]) over an optional base
 * image ([baseImageRes], tinted [baseImageColor]), its [text], whether it is highlighted and
 * whether a divider follows it. A null colour takes the theme's icon colour.
 */
data class CareHeroItem(
    val imageRes: Long,
    val text: String,
    val baseImageRes: Long? = null,
    val imageColor: Color? = null,
    val baseImageColor: Color? = null,
    val isHighlighted: Boolean = false,
    val showDivider: Boolean = false,
)
