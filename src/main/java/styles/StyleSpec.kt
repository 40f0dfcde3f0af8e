// Stands in for a screen style; the merged lambda app.ui.SwitchLambda2 names it here.

package styles

import androidx.compose.ui.graphics.Color

/** A screen block's style: its background. */
class StyleSpec(val background: Color = Color.Unspecified)
