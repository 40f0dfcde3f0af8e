@file:JvmName("OptionUtils")
package widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.ui.components2.ButtonShape
import app.ui.components2.ImageViewData
import app.ui.components2.TextViewData

/**
 * [label] in the packed colour [color] (the compiled form that app.compose.ComposableTextCall
 * restarts: label, colour, modifier, Composer, changed, default mask).
 */
@Composable
fun drawText(label: String, color: Long, modifier: Modifier = Modifier) {
    Text(text = label, color = Color(color.toULong()), modifier = modifier)
}

/**
 * A button's face: the [leading] image and the [trailing] text side by side, faded in to [alpha]
 * over [duration] milliseconds, with [padding] around it (the compiled form that
 * app.compose.ComposableCall restarts). [shape] is the button's shape kind, which has no members
 * to draw by.
 */
@Composable
@JvmName("drawButton")
fun drawButton(
    leading: ImageViewData,
    trailing: TextViewData,
    @Suppress("UNUSED_PARAMETER") shape: ButtonShape,
    duration: Long,
    alpha: Float,
    padding: Dp? = null,
) {
    val shown by animateFloatAsState(alpha, tween(duration.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()), label = "buttonAlpha")
    Row(
        modifier = Modifier.alpha(shown).let { if (padding != null) it.padding(padding) else it },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(leading.image),
            contentDescription = leading.contentDescription,
            tint = leading.tint,
            modifier = leading.modifier,
        )
        Text(text = trailing.text, style = trailing.textStyle, color = trailing.textColor)
    }
}
