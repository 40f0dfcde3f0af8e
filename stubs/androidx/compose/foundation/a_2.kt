// Adapter, not library code: the code names Compose's background modifier (BackgroundKt) by the
// R8-merged form androidx.compose.foundation.a_2; b(modifier, color, shape) hands on to
// modifier.background(color, shape), as .ci/library-names.md settles it.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
}
