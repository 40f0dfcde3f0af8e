// Stands in for a panel's state; the merged lambda app.ui.SwitchLambda2 names it here.

package panels

import androidx.compose.ui.Modifier

/** A panel's modifier and whether it scrolls. */
class PanelState(val modifier: Modifier = Modifier, val scrollable: Boolean = false)
