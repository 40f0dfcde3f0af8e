// Stands in for Compose's drawPath with default arguments, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package drawing

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** Draw calls in the form the merged lambdas make them ([mask]: which arguments take their defaults). */
object DrawOps {
    fun drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawPath(path, brush, if (mask and 4 != 0) 1f else alpha, style ?: Fill)
    }
}
