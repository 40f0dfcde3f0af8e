package textfield

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui11.EmptyCardComposables

// What TextInputScreen calls under these names: the field's border and its tap.

/** The field's border: [width] wide, in [color], around [shape]. */
internal fun EmptyCardComposables.border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier =
    modifier.border(width, color, shape)

/** The tap on the field: it takes the focus. */
@Suppress("FunctionName")
fun PointerFocusHandler(focusRequester: FocusRequester): FlowCollectLambda = FlowCollectLambda(focusRequester)
