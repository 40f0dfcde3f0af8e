package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import buttons.IconButtonSize
import buttons.IconButtonType

/** An icon button showing the drawable [icon] at [size], in the colours of [type]; runs [onClick]. */
@Composable
fun AppIconButton(
    modifier: Modifier = Modifier,
    icon: Int,
    type: IconButtonType = IconButtonType.CUSTOM,
    size: IconButtonSize = IconButtonSize.MEDIUM,
    onClick: () -> Unit,
) {
    val colors = type.colors
    IconButton(
        onClick = onClick,
        modifier = modifier.size(size.size).background(colors?.background ?: Color.Transparent, CircleShape),
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(size.iconSize),
            tint = colors?.content ?: Color.Unspecified,
        )
    }
}

/** Marks a text input's field: the field's own modifier, unchanged. */
fun Modifier.inputField(): Modifier = this

/** The colour of a border drawn in one solid colour; unspecified for a gradient border. */
val androidx.compose.foundation.BorderStroke.color: Color
    get() = (brush as? androidx.compose.ui.graphics.SolidColor)?.value ?: Color.Unspecified

/** The code of an option, by which its texts are looked up: its name on the wire ([key]). */
data class OptionCode(val key: String)

/** The code of this option (its component's name on the wire). */
fun options.ApplianceOption2.code(): OptionCode = OptionCode(key)
