package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.ui5.InsetsProvider

/** The usual space a scaffold keeps around its content: the screen's side padding. */
object DefaultScaffoldInsets : InsetsProvider() {
    override fun resolveInsets(composer: Composer): PaddingValues = PaddingValues(horizontal = 16.dp)
}

/** The scaffold's own insets: the usual ones. */
object ScaffoldInsets : InsetsProvider() {
    override fun resolveInsets(composer: Composer): PaddingValues = DefaultScaffoldInsets.resolveInsets(composer)

    /** The panels' default padding, by the name the robot screens give it. */
    val Default: InsetsProvider get() = app.ui5.DefaultInsets.INSTANCE
}
