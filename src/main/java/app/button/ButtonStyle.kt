package app.button

import androidx.compose.ui.graphics.Color
import theme.AppTheme
import theme.ThemePalette

/**
 * How a button is drawn. EMPHASIS is filled with the accent colour, SUBTLE is a light fill with
 * accent text, GHOST has no fill. The _OVERLAY styles sit on images and coloured backgrounds and
 * draw in white. OUTLINED has a border and no fill; LIGHT and DARK are plain fills for dark and
 * light surroundings; PRIMARY is the theme's primary button; CUSTOM takes its colours from a
 * [ShapeButtonCustomStyle].
 */
enum class ButtonStyle {
    EMPHASIS,
    SUBTLE,
    GHOST,
    EMPHASIS_OVERLAY,
    SUBTLE_OVERLAY,
    GHOST_OVERLAY,
    OUTLINED,
    LIGHT,
    DARK,
    PRIMARY,
    CUSTOM;

    /** Colour of the label and icon. */
    fun contentColor(): Color = when (this) {
        EMPHASIS, PRIMARY, DARK, EMPHASIS_OVERLAY, SUBTLE_OVERLAY, GHOST_OVERLAY -> ThemePalette.White
        SUBTLE, GHOST, OUTLINED -> AppTheme.colors.primary
        LIGHT, CUSTOM -> AppTheme.colors.onSurface
    }

    /** Colour of the edge: only the outlined styles draw one; the others get a clear edge. */
    fun borderColor(): Color = when (this) {
        OUTLINED -> AppTheme.colors.outline
        GHOST_OVERLAY -> ThemePalette.White
        else -> ThemePalette.Clear
    }
}
