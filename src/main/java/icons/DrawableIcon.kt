// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package icons

import androidx.compose.ui.graphics.Color

/** An icon from a drawable [id], drawn in [tint] (null: its own colours). */
data class DrawableIcon(val id: Int, val tint: Color?)
