package app.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Fills the element with the theme's background [color], its corners rounded by [cornerRadius]
 * (the theme's corner radius, as StyledButtonContent passes it).
 */
fun Modifier.themedBackground(color: Color, cornerRadius: Dp): Modifier =
    this.background(color, RoundedCornerShape(cornerRadius))
