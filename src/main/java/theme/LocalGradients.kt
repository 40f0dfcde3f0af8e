package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The theme's gradients for the composition, as [LocalColors] gives its colours. */
val LocalGradients: ProvidableCompositionLocal<ThemeGradients> = staticCompositionLocalOf { AppTheme.gradients }

/** The gradient behind a panel: the low power mode's background gradient. */
val ThemeGradients.panel: Brush
    get() = lowGradient

/** The colour of content drawn on the surface. */
val ThemeColors.surfaceContent: Color
    get() = contentColor
