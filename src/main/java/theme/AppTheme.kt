package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's design tokens: colour roles, the size scale, text styles, corner radii, borders and
 * gradients. There is one light set of tokens; screens read them as AppTheme.colors.X,
 * AppTheme.spacing.X, AppTheme.typography.X and so on.
 *
 * Code written against earlier shapes of the theme reaches the same tokens through another step
 * (AppTheme.defaults.spacing, AppTheme.tokens.typography, AppTheme.current.dimens ...): each of
 * those names is this object again. Spacing, dimens and dimensions are one size scale.
 * The functions taking a Composer are the forms that hand-compiled composables call.
 */
object AppTheme {
    @JvmField val colors: ThemeColors = ThemeColors()
    @JvmField val spacing: ThemeDimensions = ThemeDimensions()
    @JvmField val dimens: ThemeDimensions = spacing
    @JvmField val dimensions: ThemeDimensions = spacing
    @JvmField val typography: ThemeTypography = ThemeTypography()
    @JvmField val shapes: ThemeShapes = ThemeShapes()
    @JvmField val borders: ThemeBorders = ThemeBorders(colors)
    @JvmField val gradients: ThemeGradients = ThemeGradients()

    // Other names for the token groups above.
    val color: ThemeColors get() = colors
    val outlineColors: ThemeColors get() = colors
    val textStyle: ThemeTypography get() = typography
    val textStyles: ThemeTypography get() = typography
    val headerStyles: ThemeTypography get() = typography
    val theme: ThemeTypography get() = typography
    val corners: ThemeShapes get() = shapes
    val radii: ThemeShapes get() = shapes
    val strokes: ThemeBorders get() = borders

    /** Radius of the drag handles on the robot map. */
    @JvmField val handleSize: HandleSize = HandleSize(radius = 12.dp)

    /** The size scale, for code that reads it through a holder. */
    @JvmField val dimensHolder: Holder<ThemeDimensions> = Holder(spacing)

    /** Alpha of disabled content: high while something loads, low otherwise. */
    const val disabledAlphaHigh: Float = 0.6f
    const val disabledAlphaLow: Float = 0.38f

    // The theme itself under the names that older callers use for it.
    @JvmField val defaults: AppTheme = this
    @JvmField val tokens: AppTheme = this
    @JvmField val current: AppTheme = this
    @JvmField val values: AppTheme = this
    @JvmField val appTheme: AppTheme = this
    @JvmField val instance: AppTheme = this
    @JvmField val styles: AppTheme = this
    @JvmField val defaultConstraints: AppTheme = this
    @JvmField val TOKENS: AppTheme = this
    @JvmField val AppThemeDefaults: AppTheme = this
    val INSTANCE: AppTheme get() = this

    /** The theme and its size scale under the short names that hand-compiled screens use (AppTheme.a.d). */
    @JvmField val a: AppTheme = this
    val d: ThemeDimensions get() = spacing

    fun colors(): ThemeColors = colors
    fun typography(): ThemeTypography = typography
    fun defaultDimens(): ThemeDimensions = dimens

    /** The theme settings a subtree is given (ThemeConfig's defaults where none is provided). */
    @JvmField val LocalThemeConfig = androidx.compose.runtime.staticCompositionLocalOf { app.design.ThemeConfig() }

    @JvmStatic fun colors(composer: Composer): ThemeColors = colors
    @JvmStatic fun current(composer: Composer): ThemeColors = colors
    @JvmStatic fun extendedColors(composer: Composer): ThemeColors = colors
    @JvmStatic fun typography(composer: Composer): ThemeTypography = typography
    @JvmStatic fun borders(composer: Composer): ThemeBorders = borders
    @JvmStatic fun gradients(composer: Composer): ThemeGradients = gradients

    /**
     * The theme around [content] with [darkMode], in the compiled form that
     * app.device.ui.FlagDispatchLambda calls (the changed flags first, the flag last).
     */
    @JvmStatic
    fun Content(changed: Int, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, darkMode: Boolean) =
        CompiledContent.themed(changed, content, composer, darkMode)

    class HandleSize(val radius: Dp)

    /** A value that code reads as `.current`. */
    class Holder<T>(@JvmField val current: T)
}

/**
 * Gives [content] the Material theme built from [AppTheme]'s colour roles and text styles.
 */
@Composable
fun AppTheme(darkMode: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val c = AppTheme.colors
    val scheme = if (darkMode) {
        darkColorScheme(primary = c.primary, onPrimary = c.onPrimary, error = c.error)
    } else {
        lightColorScheme(
            primary = c.primary, onPrimary = c.onPrimary, secondary = c.secondary,
            background = c.background, onBackground = c.onBackground, surface = c.surface,
            onSurface = c.onSurface, surfaceVariant = c.surfaceVariant,
            onSurfaceVariant = c.onSurfaceVariant, outline = c.outline, error = c.error
        )
    }
    MaterialTheme(colorScheme = scheme, content = content)
}
