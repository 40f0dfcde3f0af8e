package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import app.ui11.PickerScrollState

/** Fades the top and bottom edges of a picker's list, so that its items fade in and out. */
fun Modifier.fadingEdges(state: PickerScrollState): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            drawRect(
                brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black, Color.Black, Color.Transparent)),
                blendMode = BlendMode.DstIn,
            )
        }
