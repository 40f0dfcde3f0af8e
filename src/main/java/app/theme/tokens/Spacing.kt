package app.theme.tokens

import androidx.compose.ui.unit.Dp

/**
 * Sizes as Spacing callers see them: AppTheme.spacing, .dimens and .dimensions are cast to it.
 * ThemeDimensions implements it; functions that return Float give the size in dp as a plain number.
 */
interface Spacing {
    fun bodyPadding(): Dp
    fun bottomSpacing(): Dp
    fun buttonGap(): Dp
    fun buttonSpacing(): Dp
    fun contentHorizontal(): Dp
    fun contentOverlap(): Dp
    fun contentSpacing(): Dp
    val end: Float
    fun extraLarge(): Dp
    fun extraSmall(): Dp
    fun headerOverlap(): Dp
    fun iconTextSpacing(): Dp
    fun itemGap(): Dp
    fun itemSpacing(): Dp
    fun large(): Dp
    val large: Dp
    fun medium(): Dp
    fun rowGap(): Dp
    fun screenEdge(): Dp
    fun screenPadding(): Dp
    fun sectionBottom(): Dp
    fun sectionGap(): Dp
    fun sectionSpacing(): Dp
    fun sectionTop(): Dp
    fun small(): Dp
    fun spacerHeight(): Dp
    val start: Float
    fun textTop(): Dp
    fun topSpacing(): Dp
}
