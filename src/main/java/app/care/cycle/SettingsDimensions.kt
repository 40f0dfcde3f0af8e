package app.care.cycle

import androidx.compose.ui.unit.Dp
import theme.ThemeDimensions

/** The spacing between two tips (as the theme's item spacing). */
internal val ThemeDimensions.tipSpacing: Dp
    get() = itemSpacing

/** The padding around a segment of values (as the theme's horizontal padding). */
internal val ThemeDimensions.segmentPadding: Dp
    get() = horizontalPadding

/** The spacing between a control and what is next to it (as the theme's small spacing). */
internal val ThemeDimensions.controlSpacing: Dp
    get() = smallSpacing
