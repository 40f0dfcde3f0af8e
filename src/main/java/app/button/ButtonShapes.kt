package app.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The button's outline: its corners rounded by [radius] (the theme's corner radius). */
internal fun cornerShape(radius: Dp): Shape = RoundedCornerShape(radius)

/** [modifier] drawn at reduced opacity while the button is not [enabled], as the themed buttons do. */
internal fun applyDisabledAlpha(modifier: Modifier, enabled: Boolean): Modifier =
    modifier.alpha(if (enabled) 1.0f else 0.4f)
