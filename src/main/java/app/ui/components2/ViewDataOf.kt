package app.ui.components2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The image [drawableId] in [tintColor], drawn [inset] dp inside its container, with [modifier]
 * (none: a plain one), as the timeline icons build it.
 */
fun ImageViewData(drawableId: Int, inset: Int, tintColor: Color, modifier: Modifier?): ImageViewData =
    ImageViewData(image = drawableId, tint = tintColor, modifier = (modifier ?: Modifier).padding(inset.dp))

/**
 * [text] in [textStyle] and the colour [fontColor] (none: the style's own), as the timeline step
 * icons build it. The nullable colour keeps a positional call on the constructor.
 */
fun TextViewData(text: String, textStyle: TextStyle, fontColor: Color?): TextViewData =
    TextViewData(text = text, textStyle = textStyle, textColor = fontColor ?: Color.Unspecified)
