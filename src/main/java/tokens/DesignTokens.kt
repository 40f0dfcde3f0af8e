package tokens

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing tokens of the screens. */
class DesignSpacing {
    /** The space between a screen's edge and its content. */
    fun screenEdge(): Dp = 16.dp

    /** The space below a screen's content. */
    fun bottomSpacing(): Dp = 24.dp
}

/** The design tokens the screens read. */
object DesignTokens {
    val spacing: State<DesignSpacing> = mutableStateOf(DesignSpacing())
}
