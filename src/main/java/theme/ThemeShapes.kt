/*
 * Gives out the theme's corner radii as fixed dp constants, each through a field, a getter or an
 * interface override, so callers reach them through Radii, ShapeTokens, Shapes or ShapeScale.
 */
package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tokens.ShapeScale
import tokens.ShapeTokens
import tokens.Shapes

/**
 * Corner radii: small 4 dp, medium 8 dp, large 16 dp.
 */
open class ThemeShapes : ShapeTokens, Radii, Shapes, ShapeScale {
    val buttonCorner: Dp = 8.dp
    /**
     * card (16 dp) and cardCorner (8 dp) are different sizes, so choose by the value, not by the
     * name.
     */
    val card: Dp = 16.dp
    fun card(): Dp = card
    val cardCorner: Dp = 8.dp
    override fun cardCorner(): Dp = cardCorner
    fun corner(): Dp = 8.dp
    val cornerMedium: Dp = 8.dp
    val cornerRadius: Dp = 8.dp
    override fun cornerRadius(): Dp = cornerRadius
    override fun cornerSize(): Dp = 8.dp
    val cornerSmall: Dp = 4.dp
    /** Corners of dialogs (AlertDialog). */
    val dialog: Dp = 16.dp
    fun labelCornerRadius(): Dp = 8.dp
    val large: Dp = 24.dp
    val medium: Dp = 16.dp
    fun medium(): Dp = medium
    fun selector(): Dp = 16.dp
    val small: Dp = 8.dp
}
