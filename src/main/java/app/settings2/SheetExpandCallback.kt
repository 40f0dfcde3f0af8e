/*
 * Reacts to a bottom sheet state by selecting one fridge item, then requesting a new sheet state;
 * the incoming state is not read.
 */
package app.settings2

import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState

class SheetExpandCallback(
    private val onItemSelected: (Any?) -> Unit,
    private val onExpandedReached: (Any?) -> Unit,
    private val variant: Int,
) : Function1<ModalBottomSheetState, Unit> {

    override fun invoke(it: ModalBottomSheetState) {
        // Variant 0 selects GalriRix and requests Expanded with skipHalfExpand false; any other
        // variant selects PMLeadingMode and requests HalfExpanded with skipHalfExpand true.
        when (variant) {
            0 -> {
                onItemSelected(FridgeAppliance.GalriRix)
                onExpandedReached(ModalBottomSheetState(type = SheetState.Expanded, skipHalfExpand = false))
            }
            else -> {
                onItemSelected(FridgeAppliance.PMLeadingMode)
                onExpandedReached(ModalBottomSheetState(type = SheetState.HalfExpanded, skipHalfExpand = true))
            }
        }
    }
}
