/*
 * Holds what one icon-bar entry shows: an optional base drawable and an image reference, each with
 * a tint, plus alt text, a label, a divider flag and an announce flag.
 */
package app.bravilin

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

public data class IconBarItem(
    @param:DrawableRes public val baseImage: Int? = null,
    public val baseImageColor: Color? = null,
    public val image: Int?,
    public val imageAltText: String = "",
    public val imageColor: Color? = null,
    public val text: String = "",
    public val showDivider: Boolean = false,
    public val shouldAnnounce: Boolean = false,
)
