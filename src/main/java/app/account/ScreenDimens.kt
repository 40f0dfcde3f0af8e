// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package app.account

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.ThemeDimensions

// Sizes the account and setup screens name that the theme has under other names.

/** Space above a screen's first element (the theme's content top padding). */
val ThemeDimensions.spacingTop: Dp get() = contentTopPadding

/** Space under a screen's last element (the theme's body bottom). */
val ThemeDimensions.spacingBottom: Dp get() = bodyBottom

/** Space between sections. */
val ThemeDimensions.spacingSection: Dp get() = sectionSpacing

/** A screen's horizontal padding. */
val ThemeDimensions.paddingHorizontal: Dp get() = horizontalPadding

/** The wide horizontal padding (the theme's large horizontal padding). */
val ThemeDimensions.paddingHorizontalWide: Dp get() = horizontalPaddingLarge

/** The width of a setup step's animation: the height of the step's image box (280). */
val ThemeDimensions.animationSize: Dp get() = 280.dp
