package background

import androidx.compose.ui.graphics.Brush
import theme.AppTheme

/** The gradient behind a full-screen appliance view: the screen background fading into the card colour. */
val GradientBackground: Brush
    get() = Brush.verticalGradient(listOf(AppTheme.colors.cardOnSurface, AppTheme.colors.cardOnBackground))
