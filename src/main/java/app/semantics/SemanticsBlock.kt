package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics blocks that capture nothing, remembered once per row by the compiled screens. Kind 28
 * (the only one built: a dehumidifier reading row of app.country.select.ReadingsBridge) goes on a
 * modifier that already merges the row's texts into one node, so it adds no property: the row
 * reads out its title and value as they are.
 */
class SemanticsBlock(@JvmField val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}
